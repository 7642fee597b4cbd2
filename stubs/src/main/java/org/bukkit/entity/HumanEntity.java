// Stand-in for the Bukkit API (1.8), not the real one: only what the Troll plug-in calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends Entity {
	PlayerInventory getInventory();

	ItemStack getItemInHand();

	/** Fires InventoryOpenEvent, then the inventory counts as open. */
	InventoryView openInventory(Inventory inventory);

	InventoryView getOpenInventory();

	GameMode getGameMode();

	void setGameMode(GameMode mode);
}
