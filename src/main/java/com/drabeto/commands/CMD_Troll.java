/*
 * Handles the troll command: a player holding troll.troll or operator status gets a comparator
 * named "Trolling-Inventar" in hotbar slot 8, overwriting whatever was there, while other players
 * and the console get an error message.
 */
package com.drabeto.commands;

import com.drabeto.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMD_Troll implements CommandExecutor{
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,  String label, String[] args) {
		// Console senders are rejected before the cast; returning true keeps Bukkit from printing
		// the usage text.
		if(!(sender instanceof Player)) { sender.sendMessage(Main.getInstance().getPrefix()+ "§cDu musst ein Spieler sein!"); return true; }
		Player p = (Player)sender;
		if(p.hasPermission("troll.troll") || p.isOp()) {	
		ItemStack Trollinv = new ItemStack(Material.REDSTONE_COMPARATOR);
		ItemMeta Trollname = Trollinv.getItemMeta();
		Trollname.setDisplayName("§bTrolling-Inventar");
		Trollinv.setItemMeta(Trollname);
		// Slot 8 is the last hotbar slot.
		p.getInventory().setItem(8, Trollinv);
		}else { p.sendMessage(Main.getInstance().getPrefix()+ "§cDu hast dazu keine Berechtigung!"); }
		return true;
	}

}
