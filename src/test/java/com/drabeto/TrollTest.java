/*
 * Checks what enabling the plug-in wires up and what /troll hands out. It covers the listeners the
 * server holds, in registration order, the executors behind the troll and gm commands, and the
 * named comparator placed in hotbar slot 8, which is refused without permission.
 */
package com.drabeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import com.drabeto.commands.CMD_Troll;
import com.drabeto.listener.CMD_GM;
import com.drabeto.listener.Inv_Trolling;
import com.drabeto.listener.PlayerInteractListener;

import standin.StandInPlayer;

class TrollTest {
	@Test
	void enablingRegistersTheListenersAndCommands() {
		List<Class<?>> listeners = new ArrayList<>();
		for (Listener listener : Host.SERVER.getListeners()) {
			listeners.add(listener.getClass());
		}
		// assertEquals also fixes the order: PlayerInteractListener first, then Inv_Trolling, and
		// no other listener.
		assertEquals(Arrays.asList(PlayerInteractListener.class, Inv_Trolling.class), listeners);
		assertTrue(Host.PLUGIN.getCommand("troll").getExecutor() instanceof CMD_Troll);
		assertTrue(Host.PLUGIN.getCommand("gm").getExecutor() instanceof CMD_GM);
		// A name not declared in plugin.yml gives null rather than a command without an executor.
		assertNull(Host.PLUGIN.getCommand("undeclared"));
	}

	@Test
	void trollGivesAnOpTheMenuItemInTheLastHotbarSlot() {
		StandInPlayer op = Host.SERVER.join("TrollOp", true);
		Host.SERVER.dispatchCommand(op, "troll");
		ItemStack item = op.getInventory().getItem(8);
		assertEquals(Material.REDSTONE_COMPARATOR, item.getType());
		assertEquals("§bTrolling-Inventar", item.getItemMeta().getDisplayName());
	}

	@Test
	void trollWithoutPermissionGivesNothing() {
		StandInPlayer player = Host.SERVER.join("TrollNobody", false);
		Host.SERVER.dispatchCommand(player, "troll");
		// Slot 8 stays empty, and the refusal is the only line sent.
		assertNull(player.getInventory().getItem(8));
		assertEquals(Arrays.asList("§7[§cTroll§7] §r§cDu hast dazu keine Berechtigung!"), player.getMessages());
	}
}
