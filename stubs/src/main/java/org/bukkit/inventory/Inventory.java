// Stand-in for the Bukkit API (1.8), not the real one: only what the Troll plug-in calls.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
	String getName();

	int getSize();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	/** Puts each item into the first empty slot; returns those that found none, by argument index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
