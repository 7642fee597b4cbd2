// Stand-in for the Minecraft server, not a real one: it keeps just the state the Troll plug-in reads and sets.
package standin;

import org.bukkit.Location;
import org.bukkit.entity.Egg;
import org.bukkit.entity.EntityType;

public class StandInEgg extends StandInEntity implements Egg {
	public StandInEgg(Location location) {
		super(EntityType.EGG, location);
	}
}
