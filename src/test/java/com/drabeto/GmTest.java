/*
 * Drives the gm command through the shared server in Host and checks the resulting game mode and
 * the exact chat lines each player received. Each test joins players under a name of its own, so
 * the state other tests leave on the one server does not collide. Players joined with true act as
 * ops here, while the player joined with false needs the troll.gn grant.
 */
package com.drabeto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.GameMode;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class GmTest {
	/**
	 * Every gm reply starts with this prefix, § colour codes included, so the assertions compare
	 * whole lines.
	 */
	private static final String PREFIX = "§8▎ §cGM §8▶ ";

	@Test
	void aNumberOrANameSetsTheSendersOwnMode() {
		StandInPlayer player = Host.SERVER.join("GmSelf", false);
		player.grant("troll.gn");
		// A number (1 gives CREATIVE) and a mode name (survival) are both accepted as the first
		// argument.
		Host.SERVER.dispatchCommand(player, "gm 1");
		assertEquals(GameMode.CREATIVE, player.getGameMode());
		Host.SERVER.dispatchCommand(player, "gm survival");
		assertEquals(GameMode.SURVIVAL, player.getGameMode());
		// getMessages holds every line in order, so this also proves that no other line was sent.
		assertEquals(Arrays.asList(PREFIX + "§7Dein Gamemode wurde zu §aCREATIVE §7geändert!",
				PREFIX + "§7Dein Gamemode wurde zu §aSURVIVAL §7geändert!"), player.getMessages());
	}

	@Test
	void aSecondArgumentSetsTheNamedPlayersMode() {
		StandInPlayer op = Host.SERVER.join("GmSender", true);
		StandInPlayer target = Host.SERVER.join("GmTarget", false);
		Host.SERVER.dispatchCommand(op, "gm 2 GmTarget");
		assertEquals(GameMode.ADVENTURE, target.getGameMode());
		// The sender keeps the SURVIVAL mode that a newly joined player has.
		assertEquals(GameMode.SURVIVAL, op.getGameMode());
		assertEquals(Arrays.asList(PREFIX + "§7Du hast den Gamemode von §cGmTarget§7 zu §aADVENTURE §7geändert!"),
				op.getMessages());
		assertEquals(Arrays.asList(PREFIX + "§7Dein Gamemode wurde zu §aADVENTURE §7geändert!"), target.getMessages());
	}

	@Test
	void withoutAModeNothingChanges() {
		StandInPlayer op = Host.SERVER.join("GmEmpty", true);
		Host.SERVER.dispatchCommand(op, "gm");
		assertEquals(GameMode.SURVIVAL, op.getGameMode());
		assertEquals(Arrays.asList(PREFIX + "§cDu musst einen Gamemode angeben!"), op.getMessages());
	}

	@Test
	void aTargetWhoIsNotOnlineIsNamedAsTyped() {
		StandInPlayer op = Host.SERVER.join("GmLonely", true);
		Host.SERVER.dispatchCommand(op, "gm 1 Nobody");
		assertEquals(GameMode.SURVIVAL, op.getGameMode());
		// The unknown name is echoed exactly as typed, between colour codes.
		assertEquals(Arrays.asList(PREFIX + "§cDer Spieler Nobody§c ist nicht online!"), op.getMessages());
	}

	@Test
	void withoutThePermissionNothingChangesAndNothingIsSaid() {
		StandInPlayer player = Host.SERVER.join("GmNobody", false);
		Host.SERVER.dispatchCommand(player, "gm 1");
		assertEquals(GameMode.SURVIVAL, player.getGameMode());
		// The refusal is silent: the list stays empty rather than holding an error line.
		assertEquals(Collections.emptyList(), player.getMessages());
	}
}
