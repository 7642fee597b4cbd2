// Stand-in for the Minecraft server, not a real one: it keeps just the state the Troll plug-in reads and sets.
package standin;

import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Starts the stand-in server with the plug-in; an op types /troll and right-clicks with the item it got. */
public final class Example {
	private Example() {
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = StandInServer.start();
		server.loadPlugin();
		StandInPlayer player = server.join("Steve", true);
		player.performCommand("troll");
		player.getInventory().setHeldItemSlot(8);
		server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		Inventory menu = player.getOpenInventory().getTopInventory();
		System.out.println("Steve sees the menu " + menu.getName() + ":");
		for (int slot = 0; slot < menu.getSize(); slot++) {
			ItemStack item = menu.getItem(slot);
			if (item != null) {
				System.out.println("  slot " + slot + ": " + item.getType() + ":" + item.getDurability() + " "
						+ item.getItemMeta().getDisplayName());
			}
		}
		server.stop();
	}
}
