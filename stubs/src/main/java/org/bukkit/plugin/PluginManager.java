// Stand-in for the Bukkit API (1.8), not the real one: only what the Troll plug-in calls.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	/** Registers each public @EventHandler method of the listener that takes one event. */
	void registerEvents(Listener listener, Plugin plugin);

	/** Calls each registered handler whose parameter type accepts the event. */
	void callEvent(Event event);
}
