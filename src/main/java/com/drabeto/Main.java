/*
 * Bukkit plugin entry point that, on enable, stores itself as a static singleton, builds the two
 * inventory listeners (each registers itself), registers itself as a listener and binds the troll
 * and gm commands to their executors. It also holds the chat prefix and the builder name list that
 * other classes read through getInstance().
 */
package com.drabeto;

import com.drabeto.commands.CMD_Troll;
import com.drabeto.listener.CMD_GM;
import com.drabeto.listener.Inv_Trolling;
import com.drabeto.listener.PlayerInteractListener;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	private static Main instance;
	public static Main getInstance() {
		return instance;
	}
	private String prefix = "§7[§cTroll§7] §r";
	public String getPrefix() {
	return prefix;
	}
	public void onEnable() {
		// Set before the listeners and executors are created so that any Main.getInstance() call
		// they make returns this plugin.
		instance = this;
		System.out.println("[Troll] Das Plugin wurde erfolgreich aktiviert!");
		new PlayerInteractListener(this);
		new Inv_Trolling(this);
		
		
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
		// Both commands must be declared in the plugin description; otherwise getCommand returns
		// null here.
		getCommand("troll").setExecutor(new CMD_Troll());
		getCommand("gm").setExecutor(new CMD_GM());


	}
	public void onDisable() {
		System.out.println("[Troll] Das Plugin wurde erfolgreich deaktiviert!");
	}
	
	

	/**
	 * Player names, not UUIDs; Inv_Trolling checks whether the opener's name is present to pick
	 * the active or inactive marker for the Build slot.
	 */
	private ArrayList<String> builder = new ArrayList<>();
	public ArrayList<String> getBuilder() {
		return builder;
	}
	
	
}
