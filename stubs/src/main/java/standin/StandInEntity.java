// Stand-in for the Minecraft server, not a real one: it keeps just the state the Troll plug-in reads and sets.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class StandInEntity implements Entity {
	private final EntityType type;
	private Location location;
	private final List<EntityEffect> effects = new ArrayList<>();

	public StandInEntity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	@Override
	public EntityType getType() {
		return type;
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	/** Prints and keeps the effect. */
	@Override
	public void playEffect(EntityEffect effect) {
		System.out.println("[Server] " + type + " plays " + effect);
		effects.add(effect);
	}

	public List<EntityEffect> getEffects() {
		return effects;
	}
}
