// Stand-in for the Bukkit API (1.8), not the real one: only what the Troll plug-in calls.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

/** Loads a plug-in as a server does: its plugin.yml names the main class and declares the commands. */
public final class JavaPluginLoader {
	private JavaPluginLoader() {
	}

	public static JavaPlugin loadPlugin(ClassLoader loader) throws IOException, ReflectiveOperationException {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = Class.forName((String) description.get("main"), true, loader)
				.asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		if (commands != null) {
			for (Object name : commands.keySet()) {
				plugin.commands.put((String) name, new PluginCommand());
			}
		}
		return plugin;
	}
}
