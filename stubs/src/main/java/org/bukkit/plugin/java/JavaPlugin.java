// Stand-in for the Bukkit API (1.8), not the real one: only what the Troll plug-in calls.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	/** Filled by JavaPluginLoader from the plug-in's plugin.yml. */
	final Map<String, PluginCommand> commands = new HashMap<>();

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}

	/** The command declared under this name in plugin.yml, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
}
