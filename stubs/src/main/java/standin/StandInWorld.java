// Stand-in for the Minecraft server, not a real one: it keeps just the state the Troll plug-in reads and sets.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;

/** A world that breaks nothing: it prints and keeps each explosion. */
public class StandInWorld implements World {
	private final List<String> explosions = new ArrayList<>();

	@Override
	public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		String explosion = "power " + power + " at " + x + " " + y + " " + z + ", fire " + setFire + ", breaks blocks "
				+ breakBlocks;
		System.out.println("[Server] Explosion of " + explosion);
		explosions.add(explosion);
		return true;
	}

	public List<String> getExplosions() {
		return explosions;
	}
}
