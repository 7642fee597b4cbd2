/*
 * Turns held items and two chest menus into admin tools for a Minecraft server. Right-clicking
 * with a comparator opens the troll menu; its slots hand out items or toggle vanish, flight and
 * build rights, and one slot opens a game-mode menu. The handed-out items then act through the
 * other handlers: mob items summon or clear mobs, the eye opens another player's inventory, and
 * thrown eggs explode. Menu icon state is written into the inventories held by Inv_Trolling, and
 * build rights are the name list from getBuilder, which the place and break handlers check.
 */
package com.drabeto.listener;

import com.drabeto.Main;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerInteractListener implements Listener {
	
	 /**
	  * Kept only so the constructor can pass it to registerEvents; the handlers reach the plugin
	  * through Main.getInstance() instead.
	  */
	 public Main plugin;
	    
	    public PlayerInteractListener(Main main) {
	        this.plugin = main;

	       
	        // Must come after the field assignment, since registration uses this.plugin; without
	        // it none of the handlers below would ever fire.
	        Bukkit.getServer().getPluginManager().registerEvents(this, this.plugin);
	    }
	    
	    @EventHandler
	    public void onInteract(PlayerInteractEvent e) {
	    	Player p = e.getPlayer();
	    	// Only right-clicks reach these item checks; each check is a separate if, so one click
	    	// runs only the branch for the held item's type.
	    	if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
	    		// The permission check guards only the menu; the mob items below work for anyone
	    		// holding them.
	    		if(p.getItemInHand().getType() == Material.REDSTONE_COMPARATOR && (p.hasPermission("troll.troll") || p.isOp())) {
	    			p.openInventory(Inv_Trolling.TrollingInv);
	    		}
	    		if(p.getItemInHand().getType() == Material.DRAGON_EGG) {
	    			// Cancelling stops the held item's normal use, so the click only runs the
	    			// summon command.
	    			e.setCancelled(true);
	    			// Runs with the player as sender, so the mob appears where the player stands.
	    			// The dragon egg, blaze powder and fireball handled here are the items laid
	    			// out by the menu's mob kit in slot 15.
	    			Bukkit.dispatchCommand(p, "summon EnderDragon");
	    		}
	    		if(p.getItemInHand().getType() == Material.BLAZE_POWDER) {
	    			Bukkit.dispatchCommand(p, "summon Blaze");
	    		}
	    		if(p.getItemInHand().getType() == Material.FIREBALL) {
	    			// The selector matches every entity whose type is not Player, so it clears
	    			// mobs, dropped items and other entities alike.
	    			p.performCommand("kill @e[type=!Player]");
	    		}
	    		if(p.getItemInHand().getType() == Material.EYE_OF_ENDER) {
	    			// Cancelled so the eye used by the invsee tool is never thrown when
	    			// right-clicked.
	    			e.setCancelled(true);
	    		}
	    	}
	    		// Covers both left and right clicks, in air or on a block, so any swing or use
	    		// triggers the check below.
	    		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) {
	    			// The null check comes first because an empty helmet slot returns null.
	    			// Explosion arguments are power 3, no fire, and block breaking on, centred on
	    			// the wearer.
	    			if(p.getInventory().getHelmet() != null && p.getInventory().getHelmet().getType() == Material.SKULL_ITEM && p.getInventory().getHelmet().getDurability() == 4) {
	    				p.getWorld().createExplosion(p.getLocation().getX(), p.getLocation().getY(), p.getLocation().getZ(), 3f, false, true);
	    			}
	    		}
	    }
	    
	    @EventHandler
	    public void onInvClick(InventoryClickEvent e) {
	    	// The cast assumes only players click inventories.
	    	Player p = (Player) e.getWhoClicked();
	    	
	    	
	    	// The icons are rebuilt on every click; INK_SACK with durability 8 is the grey "off"
	    	// look and 10 the green "on" look, and the toggle slots swap between these two.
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
	    	
	    	ItemStack Do = new ItemStack(Material.SULPHUR);
	    	ItemMeta Doname = Do.getItemMeta();
	    	Doname.setDisplayName("§aAusführen");
	    	Do.setItemMeta(Doname);
	    	
	    	ItemStack Grenade = new ItemStack(Material.EGG);
	    	ItemMeta Grenadename = Grenade.getItemMeta();
	    	Grenadename.setDisplayName("§bGranate");
	    	Grenade.setItemMeta(Grenadename);
	    	
	    	ItemStack InvisPotion = new ItemStack(Material.POTION);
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
	    	
	    	// Knockbackstick - Start 
	    	ItemStack Knockbackstick = new ItemStack(Material.STICK);
	    	Knockbackstick.addUnsafeEnchantment(Enchantment.KNOCKBACK, 10);
	    	ItemMeta Knockbackstickname = Knockbackstick.getItemMeta();
	    	Knockbackstickname.setDisplayName("§bKnüppel");
	    	Knockbackstick.setItemMeta(Knockbackstickname);
	    	// Knockbackstick - End
	    							// TrollInv Methods - Start
	    	
	    	if(e.getInventory().getName().equalsIgnoreCase("§b§lTROLL §8| §7MENU")) {
	    		// Cancelling keeps the clicked icon in the menu instead of letting the player take
	    		// it out.
	    		e.setCancelled(true);
	    		
	    		if(e.getRawSlot() == 10) {
	    			// SULPHUR is the "run" icon; a slot only acts if it still shows the expected
	    			// type.
	    			if(e.getCurrentItem().getType() == Material.SULPHUR) {
	    				p.getInventory().addItem(Grenade);
	    				
	    			}
	    			
	    		} else
	    			if(e.getRawSlot() == 11) {
	    				if(e.getCurrentItem().getType() == Material.INK_SACK) {
	    					// The invisibility effect itself is the vanish flag: if it is absent,
	    					// vanish turns on, otherwise off.
	    					if(!p.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
	    						for(Player all : Bukkit.getOnlinePlayers()) {
	    							// Every online player, the clicker included, stops seeing the
	    							// clicker.
	    							all.hidePlayer(p);
	    						}
	    						// Duration is in ticks, so 1000000 ticks at 20 per second lasts
	    						// about 13.9 hours; amplifier 1 is level II.
	    						p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 1000000 , 1));
	    						// The icon is written into the shared menu held by Inv_Trolling,
	    						// not a per-player copy.
	    						Inv_Trolling.TrollingInv.setItem(11, Active);
	    						
	    						
	    						p.sendMessage(Main.getInstance().getPrefix() + "§7Du hast den Vanish Modus §aaktiviert§7!");
	    						return;
	    						
	    					} else
	    						if(p.hasPotionEffect(PotionEffectType.INVISIBILITY)) {
	    							Inv_Trolling.TrollingInv.setItem(11, N_Active);
	    							p.sendMessage(Main.getInstance().getPrefix() + "§7Du hast den Vanish Modus §cdeaktiviert§7!");
	    							for(Player all : Bukkit.getOnlinePlayers()) {
		    							all.showPlayer(p);
		    						}
	    							p.removePotionEffect(PotionEffectType.INVISIBILITY);
	    							return;
		    						
	    						}
	    				}
	    			} else 
	    				if(e.getRawSlot() == 12) {
	    					if(e.getCurrentItem().getType() == Material.INK_SACK) {
	    						
	    						// The current allow-flight value is the toggle state, so each
	    						// click flips it.
	    						if(!p.getAllowFlight()) {
	    							p.setAllowFlight(true);
	    							p.sendMessage(Main.getInstance().getPrefix() + "§7Du hast Fly nun §aaktiviert§7!");
	    							Inv_Trolling.TrollingInv.setItem(12, Active);
	    						} else if(p.getAllowFlight()) {
	    							p.setAllowFlight(false);
	    							Inv_Trolling.TrollingInv.setItem(12, N_Active);
	    							p.sendMessage(Main.getInstance().getPrefix() + "§7Du hast Fly nun §cdeaktiviert§7!");
	    						
	    						}
	    					}
	    				} else if(e.getRawSlot() == 13) {
	    					if(e.getCurrentItem().getType() == Material.SULPHUR) {
	    						for(Player all : Bukkit.getOnlinePlayers()) {
	    							// Pulls every online player, the clicker too, to the clicker's
	    							// current position.
	    							all.teleport(p.getLocation());
	    						} 
	    						return;
	    					}
	    				} else if(e.getRawSlot() == 14) {
	    					if(e.getCurrentItem().getType() == Material.INK_SACK) {
	    						// Names in getBuilder are the only players onBlockPlace and
	    						// onBlockBreak let through; adding or removing the name here
	    						// grants or revokes that.
	    						if(!Main.getInstance().getBuilder().contains(p.getName())) {
	    							Main.getInstance().getBuilder().add(p.getName());
	    							p.sendMessage(Main.getInstance().getPrefix() + "§7Du §akannst§7 nun bauen!");
	    							Inv_Trolling.TrollingInv.setItem(14, Active);
	    							
	    						} else if(Main.getInstance().getBuilder().contains(p.getName())) {
	    							p.sendMessage(Main.getInstance().getPrefix() + "§7Du kannst nun §cnicht mehr§7 bauen!");
	    							Main.getInstance().getBuilder().remove(p.getName());
	    							Inv_Trolling.TrollingInv.setItem(14, N_Active);
	    						}
	    					}
	    				} else if(e.getRawSlot() == 15) {
	    					if(e.getCurrentItem().getType() == Material.SULPHUR) {
	    						
	    						// Each egg's kind is picked by its durability value; the names say
	    						// which mob each is meant to be.
	    						ItemStack CreeperEgg = new ItemStack(Material.MONSTER_EGG);
	    						CreeperEgg.setDurability((short) 50);
	    						
	    						ItemStack PigmanEgg = new ItemStack(Material.MONSTER_EGG);
	    						PigmanEgg.setDurability((short) 90);
	    						
	    						ItemStack CavespiderEgg = new ItemStack(Material.MONSTER_EGG);
	    						CavespiderEgg.setDurability((short) 59);
	    						
	    						ItemStack SkeletonEgg = new ItemStack(Material.MONSTER_EGG);
	    						SkeletonEgg.setDurability((short) 51);
	    						
	    						ItemStack BlazeEgg = new ItemStack(Material.BLAZE_POWDER);
	    						
	    						ItemStack GhastEgg = new ItemStack(Material.MONSTER_EGG);
	    						GhastEgg.setDurability((short) 56);
	    						
	    						ItemStack EnderEgg = new ItemStack(Material.DRAGON_EGG);
	    						
	    						ItemStack RemoveFire = new ItemStack(Material.FIREBALL);
	    						ItemMeta Removename = RemoveFire.getItemMeta();
	    						Removename.setDisplayName("§cAlle Mobs entfernen");
	    						RemoveFire.setItemMeta(Removename);
	    						
	    						// setItem overwrites hotbar slots 0 to 6 and 8, discarding
	    						// whatever was there; slot 7 is left as it was.
	    						p.getInventory().setItem(0, CreeperEgg);
	    						p.getInventory().setItem(1, PigmanEgg);
	    						p.getInventory().setItem(2, CavespiderEgg);
	    						p.getInventory().setItem(3, SkeletonEgg);
	    						p.getInventory().setItem(4, BlazeEgg);
	    						p.getInventory().setItem(5, GhastEgg);
	    						p.getInventory().setItem(6, EnderEgg);
	    						p.getInventory().setItem(8, RemoveFire);
	    					}
	    				} else if(e.getRawSlot() == 16) {
	    					if(e.getCurrentItem().getType() == Material.SULPHUR) {
	    						// This eye is what onPlayerInteractEntity checks for to open
	    						// another player's inventory.
	    						p.getInventory().addItem(Invsee);
	    					}
	    				} else if(e.getRawSlot() == 30) {
	    					// No type check here, so any click on slot 30 hands out the stick. The
	    					// unsafe enchantment allows knockback level 10, above what the normal
	    					// method accepts.
	    					p.getInventory().addItem(Knockbackstick);
	    				} else 
	    					if(e.getRawSlot() == 31) {
	    						// Opening the game-mode menu replaces the troll menu; the return
	    						// skips the rest of the handler.
	    						p.openInventory(Inv_Trolling.GMInv);
	    						return;
	    					}
	    	} else
	    				
	    		

	    		if(e.getInventory().getName().equalsIgnoreCase("§b§lTROLL §8| §7GM")) {
	    			// Same title-based match and cancel as the troll menu.
	    			e.setCancelled(true);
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
	    	    	
	    	    	ItemStack N_Adventure  = new ItemStack(Material.INK_SACK);
	    	    	ItemMeta N_Adventurename = N_Adventure.getItemMeta();
	    	    	N_Adventurename.setDisplayName("§7Adventure");
	    	    	N_Adventure.setItemMeta(N_Adventurename);
	    	    	N_Adventure.setDurability((short) 8);
	    	    	
	    	    	// Each mode slot writes all four icons so only the chosen one is green.
	    	    	// Example: clicking slot 6 puts Creative in 6, the grey Survival, Spectator
	    	    	// and Adventure icons in 0, 2 and 8, then sets the game mode to CREATIVE.
	    	    	if(e.getRawSlot() == 0) {
	    	    		Inv_Trolling.GMInv.setItem(0, Survival);
	    	    		Inv_Trolling.GMInv.setItem(2, N_Spec);
	    	    		Inv_Trolling.GMInv.setItem(6, N_Creative);
	    	    		Inv_Trolling.GMInv.setItem(8, N_Adventure);
	    	    		p.setGameMode(GameMode.SURVIVAL);
	    	    	} else if(e.getRawSlot() == 2) {
	    	    		Inv_Trolling.GMInv.setItem(0, N_Survival);
	    	    		Inv_Trolling.GMInv.setItem(2, Spec);
	    	    		Inv_Trolling.GMInv.setItem(6, N_Creative);
	    	    		Inv_Trolling.GMInv.setItem(8, N_Adventure);
	    	    		p.setGameMode(GameMode.SPECTATOR);
	    	    	} else if(e.getRawSlot() == 6) {
	    	    		Inv_Trolling.GMInv.setItem(0, N_Survival);
	    	    		Inv_Trolling.GMInv.setItem(2, N_Spec);
	    	    		Inv_Trolling.GMInv.setItem(6, Creative);
	    	    		Inv_Trolling.GMInv.setItem(8, N_Adventure);
	    	    		p.setGameMode(GameMode.CREATIVE);
	    	    	} else if(e.getRawSlot() == 8) {
	    	    		Inv_Trolling.GMInv.setItem(0, N_Survival);
	    	    		Inv_Trolling.GMInv.setItem(2, N_Spec);
	    	    		Inv_Trolling.GMInv.setItem(6, N_Creative);
	    	    		Inv_Trolling.GMInv.setItem(8, Adventure);
	    	    		p.setGameMode(GameMode.ADVENTURE);
	    	    	}
	    			
	    			
	    		} 
	    		
	    		
	    		
	    	}
	    	
	    	   		
	    
	    @EventHandler
	    public void onBlockPlace(BlockPlaceEvent e) {
	    	Player p = e.getPlayer();
	    	
	    	// Only players whose name is in the builder list may place; everyone else, operators
	    	// included, is cancelled.
	    	if(Main.getInstance().getBuilder().contains(p.getName())) {
	    		// Setting false also clears a cancellation from any listener that ran before this
	    		// one.
	    		e.setCancelled(false);
	    	} else {
	    		e.setCancelled(true);
	    	}
	    }
	    @EventHandler
	    public void onBlockBreak(BlockBreakEvent e) {
	    	Player p = e.getPlayer();
	    	
	    	// Same builder-list rule as placing, applied to breaking.
	    	if(Main.getInstance().getBuilder().contains(p.getName())) {
	    		e.setCancelled(false);
	    	} else {
	    		e.setCancelled(true);
	    	}
	    	
	    }
	    @EventHandler
	    public void onPlayerInteractEntity(PlayerInteractEntityEvent e) {
	    	Player p = e.getPlayer();
	    	
	    	Entity en = e.getRightClicked();
	    	
	    	// Only right-clicks on players go on; the check makes the cast below valid.
	    	if(en.getType() == EntityType.PLAYER) {
	    		
	    	Player target = (Player) en;
	    	
	    	if(p.getItemInHand().getType() == Material.EYE_OF_ENDER && (p.hasPermission("troll.troll") || p.isOp())) {
	    		// Opens the target's own inventory, so changes made in it affect the target
	    		// directly.
	    		p.openInventory(target.getInventory());
	    	}
	    	
	    	}
	    } 
	    
	    @EventHandler
	    public void onEggThrow(PlayerEggThrowEvent e) {
	    	// Every thrown egg is handled, not only the one named as a grenade, since nothing
	    	// checks the item.
	    	Egg egg = e.getEgg();
	    	egg.playEffect(EntityEffect.FIREWORK_EXPLODE);
	    	// The blast uses power 3, no fire and block breaking on, centred where the egg is when
	    	// this event fires.
	    	egg.getWorld().createExplosion(egg.getLocation().getX(), egg.getLocation().getY(), egg.getLocation().getZ(), 3f, false, true);
	    	
	    }
	    }
