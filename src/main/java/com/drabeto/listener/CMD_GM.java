/*
 * Handles the gm command, setting the game mode of the sender (one argument) or of a named online
 * player (two arguments). The mode may be given as 0 to 3 or as its name, matched
 * case-insensitively; the sender and, for two arguments, the target each get a confirmation.
 */
package com.drabeto.listener;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_GM implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,  String label, String[] args) {
		if(!(sender instanceof Player)) { sender.sendMessage("§8▎ §cGM §8▶ §cDu musst ein Spieler sein!"); return true; }
		Player p = (Player)sender;
		// Without this permission the command does nothing and sends no message.
		if(p.hasPermission("troll.gn")) {
			if(args.length == 0) {
				p.sendMessage("§8▎ §cGM §8▶ §cDu musst einen Gamemode angeben!");
				return true;
			}
			if(args.length == 1) {
				// Mapping: 0 or survival, 1 or creative, 2 or adventure, 3 or spectator; any other
				// value leaves the mode unchanged and sends nothing, yet still returns true.
				if(args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
					p.sendMessage("§8▎ §cGM §8▶ §7Dein Gamemode wurde zu §aCREATIVE §7geändert!");
					p.setGameMode(GameMode.CREATIVE);
				}else if(args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
					p.sendMessage("§8▎ §cGM §8▶ §7Dein Gamemode wurde zu §aSURVIVAL §7geändert!");
					p.setGameMode(GameMode.SURVIVAL);
				}else if(args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
					p.sendMessage("§8▎ §cGM §8▶ §7Dein Gamemode wurde zu §aADVENTURE §7geändert!");
					p.setGameMode(GameMode.ADVENTURE);
				}else if(args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
					p.sendMessage("§8▎ §cGM §8▶ §7Dein Gamemode wurde zu §aSPECTATOR §7geändert!");
					p.setGameMode(GameMode.SPECTATOR);
				}
				return true;
			}
			if(args.length == 2) {
				// Bukkit.getPlayer looks among online players and returns null when none matches,
				// so "gm creative Alex" changes Alex's mode only while Alex is online.
				Player target = Bukkit.getPlayer(args[1]);
				if(target != null && target.isOnline()) {
				if(args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
					p.sendMessage("§8▎ §cGM §8▶ §7Du hast den Gamemode von §c"+ target.getName() +"§7 zu §aCREATIVE §7geändert!");
					target.setGameMode(GameMode.CREATIVE);
					target.sendMessage("§8▎ §cGM §8▶ §7Dein Gamemode wurde zu §aCREATIVE §7geändert!");
				}else if(args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
					p.sendMessage("§8▎ §cGM §8▶ §7Du hast den Gamemode von §c"+ target.getName() +"§7 zu §aSURVIVAL §7geändert!");
					target.setGameMode(GameMode.SURVIVAL);
					target.sendMessage("§8▎ §cGM §8▶ §7Dein Gamemode wurde zu §aSURVIVAL §7geändert!");
				}else if(args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
					p.sendMessage("§8▎ §cGM §8▶ §7Du hast den Gamemode von §c"+ target.getName() +"§7 zu §aADVENTURE §7geändert!");
					target.setGameMode(GameMode.ADVENTURE);
					target.sendMessage("§8▎ §cGM §8▶ §7Dein Gamemode wurde zu §aADVENTURE §7geändert!");
				}else if(args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
					p.sendMessage("§8▎ §cGM §8▶ §7Du hast den Gamemode von §c"+ target.getName() +"§7 zu §aSPECTATOR §7geändert!");
					target.setGameMode(GameMode.SPECTATOR);
					target.sendMessage("§8▎ §cGM §8▶ §7Dein Gamemode wurde zu §aSPECTATOR §7geändert!");
				}
				} else p.sendMessage("§8▎ §cGM §8▶ §cDer Spieler "+ (target != null ? target.getName() : args[1]) +"§c ist nicht online!");
				return true;
			}
		}
		// Reached when the permission is missing or more than two arguments are given; true
		// suppresses the usage text.
		return true;
	}

}
