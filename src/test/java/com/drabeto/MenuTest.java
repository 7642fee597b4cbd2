/*
 * Exercises the troll menu end to end. A player joined as op runs /troll and right-clicks with the
 * item placed in hotbar slot 8 to open the menu, and Host.click then fires clicks on raw slots of
 * the open view. The shown helper reads items back as type:durability plus display name.
 * Assertions check side effects on the clicker, on other players, on the plug-in's builder list,
 * on the world's recorded explosions and on the commands the server dispatched. All tests share
 * one server, so each joins players under unique names and reads shared lists such as explosions
 * or commands from their end.
 */
package com.drabeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import standin.StandInEgg;
import standin.StandInPlayer;

class MenuTest {
	private static final String PREFIX = "§7[§cTroll§7] §r";
	/**
	 * A toggle slot shows an ink sack with durability 10 and a green label when on, and durability
	 * 8 and a grey label when off.
	 */
	private static final String ACTIVE = "INK_SACK:10 §aAktiviert";
	private static final String INACTIVE = "INK_SACK:8 §7Deaktiviert";

	/** An op who typed /troll and right-clicked with the item it got. */
	private static StandInPlayer openMenu(String name) {
		StandInPlayer player = Host.SERVER.join(name, true);
		Host.SERVER.dispatchCommand(player, "troll");
		// Holding slot 8 makes the comparator that /troll put there the item in hand for the
		// right-click that follows.
		player.getInventory().setHeldItemSlot(8);
		Host.rightClick(player, Action.RIGHT_CLICK_BLOCK);
		return player;
	}

	/** Each slot's item as type:durability and display name, "-" for an empty slot. */
	private static List<String> shown(Inventory inventory, int... slots) {
		List<String> items = new ArrayList<>();
		for (int slot : slots) {
			ItemStack item = inventory.getItem(slot);
			// A null slot gives "-". An item without a display name concatenates to "null", as the
			// mob items later show.
			items.add(item == null ? "-"
					: item.getType() + ":" + item.getDurability() + " " + item.getItemMeta().getDisplayName());
		}
		return items;
	}

	/**
	 * Reads from the top inventory of the player's current view, that is, the menu while it is
	 * open.
	 */
	private static List<String> shown(StandInPlayer player, int... slots) {
		return shown(player.getOpenInventory().getTopInventory(), slots);
	}

	@Test
	void theComparatorOpensTheMenuFilledWithTheOpenersState() {
		StandInPlayer player = openMenu("MenuOpener");
		assertEquals("§b§lTROLL §8| §7MENU", player.getOpenInventory().getTopInventory().getName());
		// These are the first and last column of each of four rows of nine, since the menu has 36
		// slots, and they are framed with grey panes.
		assertEquals(Collections.nCopies(8, "STAINED_GLASS_PANE:7 §f"), shown(player, 0, 8, 9, 17, 18, 26, 27, 35));
		// Each action button sits nine slots below its icon: the icons at 1 to 7 have buttons at
		// 10 to 16, and the icons at 21 and 22 have buttons at 30 and 31.
		assertEquals(Arrays.asList("EGG:0 §bGranate", "POTION:16462 §bUnsichtbarkeit", "FEATHER:0 §bFly",
				"EMERALD:0 §bTPAll", "NETHER_BRICK_ITEM:0 §bBuild", "MONSTER_EGG:52 §bMobs", "EYE_OF_ENDER:0 §bInvsee",
				"STICK:0 §bRückstoßstab", "GRASS:0 §bGamemode"), shown(player, 1, 2, 3, 4, 5, 6, 7, 21, 22));
		assertEquals(Arrays.asList("SULPHUR:0 §aAusführen", "SULPHUR:0 §aAusführen", "SULPHUR:0 §aAusführen",
				"SULPHUR:0 §aAusführen", "SULPHUR:0 §aAusführen", "SULPHUR:0 §aÖffnen"),
				shown(player, 10, 13, 15, 16, 30, 31));
		// Slots 11, 12 and 14 are the vanish, fly and build toggles, and a fresh op has none of
		// them on.
		assertEquals(Arrays.asList(INACTIVE, INACTIVE, INACTIVE), shown(player, 11, 12, 14));
		// A click on the frame pane is cancelled, so nothing can be lifted out of the menu.
		assertTrue(Host.click(player, 0).isCancelled());

		// Turning flight, invisibility and build mode on by hand and then reopening the menu
		// checks that the toggles are filled from the opener's current state each time.
		player.setAllowFlight(true);
		player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100, 1));
		Host.PLUGIN.getBuilder().add(player.getName());
		// With the comparator still held in slot 8, RIGHT_CLICK_AIR opens the menu as well as
		// RIGHT_CLICK_BLOCK does.
		Host.rightClick(player, Action.RIGHT_CLICK_AIR);
		assertEquals(Arrays.asList(ACTIVE, ACTIVE, ACTIVE), shown(player, 11, 12, 14));
	}

	@Test
	void theGrenadeEggExplodesWhereItLands() {
		StandInPlayer player = openMenu("MenuGrenadier");
		// The grenade button puts the egg into the player's first inventory slot.
		Host.click(player, 10);
		assertEquals(Arrays.asList("EGG:0 §bGranate"), shown(player.getInventory(), 0));

		// The throw event is fired directly with an egg at 5, 70, -3. The last recorded explosion
		// must be power 3 at exactly that point, with no fire and with block breaking.
		StandInEgg egg = new StandInEgg(new Location(Host.SERVER.getWorld(), 5, 70, -3));
		Host.SERVER.callEvent(new PlayerEggThrowEvent(player, egg));
		List<String> explosions = Host.SERVER.getWorld().getExplosions();
		assertEquals("power 3.0 at 5.0 70.0 -3.0, fire false, breaks blocks true", explosions.get(explosions.size() - 1));
		assertEquals(Arrays.asList(EntityEffect.FIREWORK_EXPLODE), egg.getEffects());
	}

	@Test
	void vanishHidesTheClickerFromEveryoneAndShowsItAgain() {
		StandInPlayer player = openMenu("MenuVanisher");
		StandInPlayer other = Host.SERVER.join("MenuWatcher", false);
		// The loop covers every online player from all tests, the clicker included, and none may
		// see the vanished player.
		Host.click(player, 11);
		for (Player online : Host.SERVER.getOnlinePlayers()) {
			assertFalse(online.canSee(player));
		}
		assertTrue(player.hasPotionEffect(PotionEffectType.INVISIBILITY));
		assertEquals(Arrays.asList(ACTIVE), shown(player, 11));

		// A second click reverses the hiding and the invisibility and turns the slot back to
		// inactive.
		Host.click(player, 11);
		assertTrue(other.canSee(player));
		assertFalse(player.hasPotionEffect(PotionEffectType.INVISIBILITY));
		assertEquals(Arrays.asList(INACTIVE), shown(player, 11));
		assertEquals(Arrays.asList(PREFIX + "§7Du hast den Vanish Modus §aaktiviert§7!",
				PREFIX + "§7Du hast den Vanish Modus §cdeaktiviert§7!"), player.getMessages());
	}

	@Test
	void eachToggleActsOnTheClickersOwnStateThoughTheMenuIsShared() {
		StandInPlayer first = openMenu("MenuFirst");
		StandInPlayer second = openMenu("MenuSecond");
		// The two players alternate clicks on the same slots. Each click must act on the clicker's
		// own state, so the second player ends with all three toggles on even though the first
		// player clicked just before.
		for (int slot : new int[] { 11, 12, 14 }) {
			Host.click(first, slot);
			Host.click(second, slot);
		}
		assertTrue(second.hasPotionEffect(PotionEffectType.INVISIBILITY));
		assertTrue(second.getAllowFlight());
		assertTrue(Host.PLUGIN.getBuilder().contains("MenuSecond"));
	}

	@Test
	void flySwitchesAllowFlightOnAndOff() {
		StandInPlayer player = openMenu("MenuFlyer");
		Host.click(player, 12);
		assertTrue(player.getAllowFlight());
		assertEquals(Arrays.asList(ACTIVE), shown(player, 12));
		Host.click(player, 12);
		assertFalse(player.getAllowFlight());
		assertEquals(Arrays.asList(INACTIVE), shown(player, 12));
		// Both lines must arrive in this order, one for each click.
		assertEquals(Arrays.asList(PREFIX + "§7Du hast Fly nun §aaktiviert§7!", PREFIX + "§7Du hast Fly nun §cdeaktiviert§7!"),
				player.getMessages());
	}

	@Test
	void tpAllBringsEveryOnlinePlayerToTheClicker() {
		StandInPlayer player = openMenu("MenuHost");
		Host.SERVER.join("MenuGuest", false);
		// The host is moved to 100, 70, -20 first, so the loop below only passes if everyone was
		// brought there.
		player.teleport(new Location(Host.SERVER.getWorld(), 100, 70, -20));
		Host.click(player, 13);
		for (Player online : Host.SERVER.getOnlinePlayers()) {
			// assertSame demands the very Location object the host reports, not just equal
			// coordinates.
			assertSame(player.getLocation(), online.getLocation());
		}
	}

	@Test
	void buildModeLetsOnlyBuildersPlaceAndBreak() {
		StandInPlayer player = openMenu("MenuBuilder");
		// Slot 14 adds the clicker's name to the builder set, and assertBuilding then expects both
		// block events to go through.
		Host.click(player, 14);
		assertTrue(Host.PLUGIN.getBuilder().contains("MenuBuilder"));
		assertEquals(Arrays.asList(ACTIVE), shown(player, 14));
		assertBuilding(true, player);

		Host.click(player, 14);
		assertFalse(Host.PLUGIN.getBuilder().contains("MenuBuilder"));
		assertEquals(Arrays.asList(INACTIVE), shown(player, 14));
		assertBuilding(false, player);
	}

	/**
	 * Fires one place event and one break event for the player. Both must be cancelled exactly
	 * when building is not allowed.
	 */
	private static void assertBuilding(boolean allowed, Player player) {
		BlockPlaceEvent place = new BlockPlaceEvent(player);
		BlockBreakEvent breaking = new BlockBreakEvent(player);
		Host.SERVER.callEvent(place);
		Host.SERVER.callEvent(breaking);
		assertEquals(!allowed, place.isCancelled());
		assertEquals(!allowed, breaking.isCancelled());
	}

	@Test
	void mobItemsFillTheHotbarAndSendTheirCommands() {
		StandInPlayer player = openMenu("MenuSummoner");
		// Slot 15 fills hotbar slots 0 to 6 and slot 8, leaves slot 7 empty, and gives the spawn
		// items no display name, hence "null".
		Host.click(player, 15);
		assertEquals(Arrays.asList("MONSTER_EGG:50 null", "MONSTER_EGG:90 null", "MONSTER_EGG:59 null",
				"MONSTER_EGG:51 null", "BLAZE_POWDER:0 null", "MONSTER_EGG:56 null", "DRAGON_EGG:0 null", "-",
				"FIREBALL:0 §cAlle Mobs entfernen"), shown(player.getInventory(), 0, 1, 2, 3, 4, 5, 6, 7, 8));

		// Right-clicks with the dragon egg, the blaze powder and the fireball, in that order. The
		// dragon egg click must also be cancelled.
		player.getInventory().setHeldItemSlot(6);
		assertTrue(Host.rightClick(player, Action.RIGHT_CLICK_AIR).isCancelled());
		player.getInventory().setHeldItemSlot(4);
		Host.rightClick(player, Action.RIGHT_CLICK_AIR);
		player.getInventory().setHeldItemSlot(8);
		Host.rightClick(player, Action.RIGHT_CLICK_AIR);
		// Only the last three vanilla commands are compared, because the list gathers the commands
		// sent by every test.
		List<String> sent = Host.SERVER.getVanillaCommands();
		assertEquals(Arrays.asList("summon EnderDragon", "summon Blaze", "kill @e[type=!Player]"),
				sent.subList(sent.size() - 3, sent.size()));
	}

	@Test
	void theInvseeEyeOpensTheClickedPlayersInventory() {
		StandInPlayer player = openMenu("MenuSpy");
		StandInPlayer target = Host.SERVER.join("MenuSpied", false);
		Host.click(player, 16);
		assertEquals(Arrays.asList("EYE_OF_ENDER:0 §bInvsee"), shown(player.getInventory(), 0));

		player.getInventory().setHeldItemSlot(0);
		// Right-clicking another player while holding the eye must show that player's own
		// inventory object as the top inventory.
		Host.SERVER.callEvent(new PlayerInteractEntityEvent(player, target));
		assertSame(target.getInventory(), player.getOpenInventory().getTopInventory());
		// A right-click with the eye in hand is cancelled.
		assertTrue(Host.rightClick(player, Action.RIGHT_CLICK_AIR).isCancelled());
	}

	@Test
	void theMenuAndInvseeNeedTheTrollPermission() {
		StandInPlayer player = Host.SERVER.join("MenuStranger", false);
		StandInPlayer target = Host.SERVER.join("MenuStrangersTarget", false);
		// This player was never made an op. Until troll.troll is granted, neither the comparator
		// nor the eye opens anything, so getOpenInventory stays null.
		player.getInventory().setItem(0, new ItemStack(Material.REDSTONE_COMPARATOR));
		Host.rightClick(player, Action.RIGHT_CLICK_AIR);
		player.getInventory().setItem(0, new ItemStack(Material.EYE_OF_ENDER));
		Host.SERVER.callEvent(new PlayerInteractEntityEvent(player, target));
		assertNull(player.getOpenInventory());

		player.grant("troll.troll");
		Host.SERVER.callEvent(new PlayerInteractEntityEvent(player, target));
		// After the grant, the same entity click opens the target's inventory.
		assertSame(target.getInventory(), player.getOpenInventory().getTopInventory());
	}

	@Test
	void theKnockbackStickHasKnockbackTen() {
		StandInPlayer player = openMenu("MenuKnocker");
		Host.click(player, 30);
		assertEquals(Arrays.asList("STICK:0 §bKnüppel"), shown(player.getInventory(), 0));
		// The enchantment map must hold KNOCKBACK at level 10 and nothing else.
		assertEquals(Collections.singletonMap(Enchantment.KNOCKBACK, 10),
				player.getInventory().getItem(0).getItemMeta().getEnchants());
	}

	@Test
	void theGameModeMenuMarksAndSetsTheMode() {
		StandInPlayer player = openMenu("MenuShifter");
		// Slot 31 opens a second menu. Its mode buttons sit at 0, 2, 6 and 8 around the paper at
		// 4, and only the current mode is lit.
		Host.click(player, 31);
		assertEquals("§b§lTROLL §8| §7GM", player.getOpenInventory().getTopInventory().getName());
		assertEquals(Arrays.asList("INK_SACK:10 §aSurvival", "INK_SACK:8 §7Spectator", "PAPER:0 §aGamemodes",
				"INK_SACK:8 §7Creative", "INK_SACK:8 §7Adventure"), shown(player, 0, 2, 4, 6, 8));

		// Slot 6 sets CREATIVE, is cancelled and relights the buttons. Slot 9 holds no button, so
		// the later click leaves the mode as it is.
		assertTrue(Host.click(player, 6).isCancelled());
		assertEquals(GameMode.CREATIVE, player.getGameMode());
		Host.click(player, 9);
		assertEquals(GameMode.CREATIVE, player.getGameMode());
		assertEquals(Arrays.asList("INK_SACK:8 §7Survival", "INK_SACK:8 §7Spectator", "INK_SACK:10 §aCreative",
				"INK_SACK:8 §7Adventure"), shown(player, 0, 2, 6, 8));
	}

	@Test
	void aCreeperHeadExplodesOnRightClick() {
		// The test uses a skull item with durability 4 as the creeper head. Worn as a helmet, a
		// right-click by a non-op without the menu must explode at the wearer's location, -7, 65,
		// 12.
		StandInPlayer player = Host.SERVER.join("MenuCreeper", false);
		ItemStack head = new ItemStack(Material.SKULL_ITEM);
		head.setDurability((short) 4);
		player.getInventory().setHelmet(head);
		player.teleport(new Location(Host.SERVER.getWorld(), -7, 65, 12));
		Host.rightClick(player, Action.RIGHT_CLICK_AIR);
		List<String> explosions = Host.SERVER.getWorld().getExplosions();
		assertEquals("power 3.0 at -7.0 65.0 12.0, fire false, breaks blocks true", explosions.get(explosions.size() - 1));
	}

	@Test
	void emptySlotsAndOtherInventoriesChangeNothing() {
		StandInPlayer player = openMenu("MenuIdler");
		// Slot 19 is an empty menu slot, so the click is cancelled and yields no item.
		assertTrue(Host.click(player, 19).isCancelled());
		assertNull(player.getInventory().getItem(0));
		// Raw slots from 36 on belong to the player's own inventory. 36 + 10 and 36 + 31 therefore
		// hit inventory slots 10 and 31, not the grenade and gamemode buttons, and neither gives
		// an item nor replaces the open menu.
		assertTrue(Host.click(player, 36 + 10).isCancelled());
		Host.click(player, 36 + 31);
		assertNull(player.getInventory().getItem(0));
		assertEquals("§b§lTROLL §8| §7MENU", player.getOpenInventory().getTopInventory().getName());

		// A plain chest holding the grenade button's item at the same slot is not treated as the
		// menu. The click is not cancelled and gives nothing.
		Inventory chest = Host.SERVER.createInventory(null, 36, "Kiste");
		chest.setItem(10, player.getOpenInventory().getTopInventory().getItem(10));
		player.openInventory(chest);
		assertFalse(Host.click(player, 10).isCancelled());
		assertNull(player.getInventory().getItem(0));
	}
}
