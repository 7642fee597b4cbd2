// Stand-in for the Minecraft server, not a real one: it keeps just the state the Troll plug-in reads and sets.
package standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A chest-style inventory of a size and a title; as a player's, it also has a helmet and a held slot. */
public class StandInInventory implements PlayerInventory {
	private final ItemStack[] items;
	private final String name;
	private ItemStack helmet;
	private int heldSlot;

	public StandInInventory(int size, String name) {
		items = new ItemStack[size];
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public int getSize() {
		return items.length;
	}

	@Override
	public ItemStack getItem(int index) {
		return items[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... added) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < added.length; i++) {
			int slot = 0;
			while (slot < items.length && items[slot] != null) {
				slot++;
			}
			if (slot < items.length) {
				items[slot] = added[i];
			} else {
				left.put(i, added[i]);
			}
		}
		return left;
	}

	@Override
	public ItemStack getHelmet() {
		return helmet;
	}

	@Override
	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	@Override
	public void setHeldItemSlot(int slot) {
		heldSlot = slot;
	}

	/** An empty hand holds air. */
	@Override
	public ItemStack getItemInHand() {
		return items[heldSlot] != null ? items[heldSlot] : new ItemStack(Material.AIR);
	}
}
