package com.drabeto;

import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * The stand-in server with the plug-in loaded from plugin.yml and enabled, once for all tests, since
 * Bukkit's server is set once. Each test joins players under names of its own.
 */
final class Host {
	static final StandInServer SERVER = StandInServer.start();
	static final Main PLUGIN = load();

	private Host() {
	}

	private static Main load() {
		try {
			return (Main) SERVER.loadPlugin();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static PlayerInteractEvent rightClick(StandInPlayer player, Action action) {
		PlayerInteractEvent event = new PlayerInteractEvent(player, action);
		SERVER.callEvent(event);
		return event;
	}

	/** A click on a raw slot of what the player has open: its top inventory, then the player's own. */
	static InventoryClickEvent click(StandInPlayer player, int slot) {
		InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), slot);
		SERVER.callEvent(event);
		return event;
	}
}
