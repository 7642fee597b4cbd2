// Stand-in for the Bukkit API (1.8), not the real one: only what the Troll plug-in calls.
package org.bukkit.entity;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	EntityType getType();

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	void playEffect(EntityEffect type);
}
