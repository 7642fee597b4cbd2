// Stand-in for the Bukkit API (1.8), not the real one: only what the Troll plug-in calls.
package org.bukkit.inventory.meta;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public interface ItemMeta {
	String getDisplayName();

	void setDisplayName(String name);

	Map<Enchantment, Integer> getEnchants();
}
