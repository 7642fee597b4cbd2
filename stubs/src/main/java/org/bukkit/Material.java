// Stand-in for the Bukkit API (1.8), not the real one: only what the Troll plug-in calls.
package org.bukkit;

public enum Material {
	AIR, BLAZE_POWDER, DRAGON_EGG, EGG, EMERALD, EYE_OF_ENDER, FEATHER, FIREBALL, GRASS, INK_SACK, MONSTER_EGG,
	NETHER_BRICK_ITEM, PAPER, POTION, REDSTONE_COMPARATOR, SKULL_ITEM, STAINED_GLASS_PANE, STICK, SULPHUR
}
