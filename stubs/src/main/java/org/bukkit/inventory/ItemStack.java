// Stand-in for the Bukkit API (1.8), not the real one: only what the Troll plug-in calls.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private short durability;
	private Meta meta = new Meta();

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** A copy: changes to it count once it is handed back to setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta.copy();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = ((Meta) itemMeta).copy();
		// This is always true here, whatever the item's type. Bukkit returns false when the meta
		// cannot be applied to the item's material.
		return true;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		meta.enchants.put(enchantment, level);
	}

	private static final class Meta implements ItemMeta {
		private String displayName;
		private final Map<Enchantment, Integer> enchants = new HashMap<>();

		@Override
		public String getDisplayName() {
			return displayName;
		}

		@Override
		public void setDisplayName(String name) {
			displayName = name;
		}

		@Override
		public Map<Enchantment, Integer> getEnchants() {
			return new HashMap<>(enchants);
		}

		Meta copy() {
			Meta copy = new Meta();
			copy.displayName = displayName;
			copy.enchants.putAll(enchants);
			return copy;
		}
	}
}
