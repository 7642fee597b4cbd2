// Stand-in for the Bukkit API (1.8), not the real one: only what the Troll plug-in calls.
package org.bukkit;

public interface World {
	boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks);
}
