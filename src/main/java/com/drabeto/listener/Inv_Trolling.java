/*
 * Fills two shared static menu inventories whenever one of them is opened, choosing which by
 * comparing the opened inventory's title. For the main menu it lays out border panes, feature
 * icons and action items, plus markers reflecting the opener's flight permission, invisibility
 * effect and builder-list membership; for the mode menu it highlights the opener's current game
 * mode. The constructor registers the listener, so creating an instance in Main.onEnable is all
 * the wiring needed. Because both inventories are static, their contents show the state of whoever
 * opened them last.
 */
package com.drabeto.listener;

import com.drabeto.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;

public class Inv_Trolling implements Listener{
	public Main plugin;
	public Inv_Trolling(Main main){
		plugin = main;
		// Registration needs the plugin instance, which is also kept in the public plugin field.
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	/**
	 * Created once when the class is first initialized, which happens at the first new
	 * Inv_Trolling in Main.onEnable. 36 slots are four rows of nine, slot = row * 9 + column. The
	 * title must match the string tested in OpenInv, or the menu is never filled.
	 */
	public static Inventory TrollingInv = Bukkit.getServer().createInventory(null, 36, "§b§lTROLL §8| §7MENU");
	/**
	 * A single row of nine; its title must likewise match the comparison in OpenInv.
	 */
	public static Inventory GMInv = Bukkit.getServer().createInventory(null, 9, "§b§lTROLL §8| §7GM");
	
	@EventHandler
	public void OpenInv(InventoryOpenEvent e) {
		// Cast to Player to read flight, potion and game mode state of the opener.
		Player p = (Player)e.getPlayer();
		
		// Inactive and active markers share the material and differ only in durability and display
		// name, gray "Deaktiviert" versus green "Aktiviert".
		ItemStack N_Active = new ItemStack(Material.INK_SACK);
		ItemMeta N_Activename = N_Active.getItemMeta();
		N_Activename.setDisplayName("§7Deaktiviert");
		N_Active.setItemMeta(N_Activename);
		N_Active.setDurability((short) 8);
		
		ItemStack Active = new ItemStack(Material.INK_SACK);
		ItemMeta Activename = Active.getItemMeta();
		Activename.setDisplayName("§aAktiviert");
		Active.setItemMeta(Activename);
		Active.setDurability((short) 10);
		
		// Do and Open share a material and differ only by name.
		ItemStack Do = new ItemStack(Material.SULPHUR);
		ItemMeta Doname = Do.getItemMeta();
		Doname.setDisplayName("§aAusführen");
		Do.setItemMeta(Doname);
		
		ItemStack Open = new ItemStack(Material.SULPHUR);
		ItemMeta Openname = Open.getItemMeta();
		Openname.setDisplayName("§aÖffnen");
		Open.setItemMeta(Openname);
		
		// InventoryOpenEvent fires for every inventory, so any title other than these two falls
		// through and nothing is changed.
		if(e.getInventory().getName().equalsIgnoreCase("§b§lTROLL §8| §7MENU")) {
		ItemStack Platzhalter = new ItemStack(Material.STAINED_GLASS_PANE);
		Platzhalter.setDurability((short) 7);
		ItemMeta Platzhaltername = Platzhalter.getItemMeta();
		// Named with only a colour code so the pane shows no visible label.
		Platzhaltername.setDisplayName("§f");
		Platzhalter.setItemMeta(Platzhaltername);
		
		ItemStack Grenade = new ItemStack(Material.EGG);
		ItemMeta Grenadename = Grenade.getItemMeta();
		Grenadename.setDisplayName("§bGranate");
		Grenade.setItemMeta(Grenadename);
		
		// splash potion of invisibility (extended)
		ItemStack InvisPotion = new ItemStack(Material.POTION);
		InvisPotion.setDurability((short)16462);
		ItemMeta InvisPotionname = InvisPotion.getItemMeta();
		InvisPotionname.setDisplayName("§bUnsichtbarkeit");
		InvisPotion.setItemMeta(InvisPotionname);
		
		
		ItemStack Fly = new ItemStack(Material.FEATHER);
		ItemMeta Flyname = Fly.getItemMeta();
		Flyname.setDisplayName("§bFly");
		Fly.setItemMeta(Flyname);
				
		ItemStack Tpall = new ItemStack(Material.EMERALD);
		ItemMeta Tpallname = Tpall.getItemMeta();
		Tpallname.setDisplayName("§bTPAll");
		Tpall.setItemMeta(Tpallname);
				
		ItemStack Build = new ItemStack(Material.NETHER_BRICK_ITEM);
		ItemMeta Buildname = Build.getItemMeta();
		Buildname.setDisplayName("§bBuild");
		Build.setItemMeta(Buildname);
		
		ItemStack Mobs = new ItemStack(Material.MONSTER_EGG);
		ItemMeta Mobsname = Mobs.getItemMeta();
		Mobsname.setDisplayName("§bMobs");
		Mobs.setItemMeta(Mobsname);
		Mobs.setDurability((short) 52);
		
	
		ItemStack Invsee = new ItemStack(Material.EYE_OF_ENDER);
		ItemMeta Invseename = Invsee.getItemMeta();
		Invseename.setDisplayName("§bInvsee");
		Invsee.setItemMeta(Invseename);
		
		ItemStack Knockbackstick = new ItemStack(Material.STICK);
		ItemMeta Knockbackstickname = Knockbackstick.getItemMeta();
		Knockbackstickname.setDisplayName("§bRückstoßstab");
		Knockbackstick.setItemMeta(Knockbackstickname);
		
		ItemStack Gamemode = new ItemStack(Material.GRASS);
		ItemMeta GMName  = Gamemode.getItemMeta();
		GMName.setDisplayName("§bGamemode");
		Gamemode.setItemMeta(GMName);
			
		// Border panes sit in the first and last column of each row, r * 9 and r * 9 + 8; row 2
		// gives 18 and 26.
		TrollingInv.setItem(0, Platzhalter);
		TrollingInv.setItem(8, Platzhalter);
		TrollingInv.setItem(9, Platzhalter);
		TrollingInv.setItem(17, Platzhalter);
		TrollingInv.setItem(18, Platzhalter);
		TrollingInv.setItem(26, Platzhalter);
		TrollingInv.setItem(27, Platzhalter);
		TrollingInv.setItem(35, Platzhalter);
		
		// Top-row icons at slots 1 to 7; the slot nine below each (10 to 16) holds its marker or
		// action item, e.g. Fly at 3 gets its marker at 12 and TPAll at 4 gets Do at 13.
		TrollingInv.setItem(1, Grenade);
		TrollingInv.setItem(2, InvisPotion);
		TrollingInv.setItem(3, Fly);
		TrollingInv.setItem(4, Tpall);
		TrollingInv.setItem(5, Build);
		TrollingInv.setItem(6, Mobs);
		TrollingInv.setItem(7, Invsee);
	
		
		// Third-row icons at 21 and 22, with Do and Open directly below at 30 and 31.
		TrollingInv.setItem(21, Knockbackstick);
		TrollingInv.setItem(22, Gamemode);
		
		
		TrollingInv.setItem(30, Do);
		TrollingInv.setItem(31, Open);
		
	    // Each else-if tests the complement of its if, so exactly one marker is written to the
	    // slot on every open and stale state from an earlier opener is overwritten.
	    if(p.getAllowFlight()) {
		   TrollingInv.setItem(12, Active);
			}else if(!p.getAllowFlight()) {
			TrollingInv.setItem(12, N_Active);
			}
	   // Slot 11 sits under the invisibility potion and shows whether the opener currently has the
	   // effect.
	   if(p.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
		   TrollingInv.setItem(11, Active);
			}else if( !p.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
		   TrollingInv.setItem(11, N_Active);
			}
		   // Slot 14 sits under Build; membership is by exact player name in Main's list.
		   if(Main.getInstance().getBuilder().contains(p.getName())) {
		   TrollingInv.setItem(14, Active);
		   }else if(!Main.getInstance().getBuilder().contains(p.getName())) {
		   TrollingInv.setItem(14, N_Active);
		   }
				
		// Features without an on/off state get the Do item instead of a marker.
		TrollingInv.setItem(10, Do);
		TrollingInv.setItem(13, Do);
		TrollingInv.setItem(15, Do);
		TrollingInv.setItem(16, Do);
		
		
		
		
		}else if(e.getInventory().getName().equalsIgnoreCase("§b§lTROLL §8| §7GM")) {
			ItemStack Paper = new ItemStack(Material.PAPER);
			ItemMeta Papername = Paper.getItemMeta();
			Papername.setDisplayName("§aGamemodes");
			Paper.setItemMeta(Papername);
			
			// Paper header in the middle slot of the single row.
			GMInv.setItem(4, Paper);
		
			// Each mode has a green-named and a gray-named variant differing in durability, as
			// with the menu markers.
			ItemStack N_Spec = new ItemStack(Material.INK_SACK);
			ItemMeta N_Specname = N_Spec.getItemMeta();
			N_Specname.setDisplayName("§7Spectator");
			N_Spec.setItemMeta(N_Specname);
			N_Spec.setDurability((short) 8);
			
			ItemStack Spec = new ItemStack(Material.INK_SACK);
			ItemMeta Specname = Spec.getItemMeta();
			Specname.setDisplayName("§aSpectator");
			Spec.setItemMeta(Specname);
			Spec.setDurability((short) 10);
			
			ItemStack Survival = new ItemStack(Material.INK_SACK);
			ItemMeta Survivalname = Survival.getItemMeta();
			Survivalname.setDisplayName("§aSurvival");
			Survival.setItemMeta(Survivalname);
			Survival.setDurability((short) 10);
			
			ItemStack N_Survival = new ItemStack(Material.INK_SACK);
			ItemMeta N_Survivalname = N_Survival.getItemMeta();
			N_Survivalname.setDisplayName("§7Survival");
			N_Survival.setItemMeta(N_Survivalname);
			N_Survival.setDurability((short) 8);
			
			ItemStack Creative = new ItemStack(Material.INK_SACK);
			ItemMeta Creativename = Creative.getItemMeta();
			Creativename.setDisplayName("§aCreative");
			Creative.setItemMeta(Creativename);
			Creative.setDurability((short) 10);
			
			ItemStack N_Creative = new ItemStack(Material.INK_SACK);
			ItemMeta N_Creativename = N_Creative.getItemMeta();
			N_Creativename.setDisplayName("§7Creative");
			N_Creative.setItemMeta(N_Creativename);
			N_Creative.setDurability((short) 8);
			
			ItemStack Adventure = new ItemStack(Material.INK_SACK);
			ItemMeta Adventurename = Adventure.getItemMeta();
			Adventurename.setDisplayName("§aAdventure");
			Adventure.setItemMeta(Adventurename);
			Adventure.setDurability((short) 10);
			
			ItemStack N_Adventure = new ItemStack(Material.INK_SACK);
			ItemMeta N_Adventurename = N_Adventure.getItemMeta();
			N_Adventurename.setDisplayName("§7Adventure");
			N_Adventure.setItemMeta(N_Adventurename);
			N_Adventure.setDurability((short) 8);
			
			
			 // Only the opener's current mode gets the green variant at fixed slots 0 survival, 2
			 // spectator, 6 creative, 8 adventure; a player in adventure sees gray Survival,
			 // Spectator and Creative and green Adventure. Slots 1, 3, 5 and 7 stay empty.
			 if(p.getGameMode() == GameMode.CREATIVE) {
			GMInv.setItem(0, N_Survival);
			GMInv.setItem(2, N_Spec);
			GMInv.setItem(6, Creative);
			GMInv.setItem(8, N_Adventure);
			}else if(p.getGameMode() == GameMode.ADVENTURE) {
			GMInv.setItem(0, N_Survival);
			GMInv.setItem(2, N_Spec);
			GMInv.setItem(6, N_Creative);
			GMInv.setItem(8, Adventure);
			}else if(p.getGameMode() == GameMode.SPECTATOR) {
			GMInv.setItem(0, N_Survival);
			GMInv.setItem(2, Spec);
			GMInv.setItem(6, N_Creative);
			GMInv.setItem(8, N_Adventure);
			}else if(p.getGameMode() == GameMode.SURVIVAL) {
			GMInv.setItem(0, Survival);
			GMInv.setItem(2, N_Spec);
			GMInv.setItem(6, N_Creative);
			GMInv.setItem(8, N_Adventure);
			}
		}
		
		
	}

}
