// Stand-in for the Bukkit API (1.8), not the real one: only what the Troll plug-in calls.
package org.bukkit.entity;

public interface Egg extends Entity {
}
