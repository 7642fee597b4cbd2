// Stand-in for the Bukkit API (1.8), not the real one: only what the Troll plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a raw slot of the view: the top inventory's slots, then those of the player's own. */
public class InventoryClickEvent extends Event {
	private final InventoryView view;
	private final int rawSlot;

	public InventoryClickEvent(InventoryView view, int rawSlot) {
		this.view = view;
		this.rawSlot = rawSlot;
	}

	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}

	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public int getRawSlot() {
		return rawSlot;
	}

	/** The slot's index in the inventory that was clicked. */
	public int getSlot() {
		int topSize = view.getTopInventory().getSize();
		return rawSlot < topSize ? rawSlot : rawSlot - topSize;
	}

	public ItemStack getCurrentItem() {
		Inventory clicked = rawSlot < view.getTopInventory().getSize() ? view.getTopInventory()
				: view.getPlayer().getInventory();
		return clicked.getItem(getSlot());
	}
}
