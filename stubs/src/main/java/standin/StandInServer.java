// Stand-in for the Minecraft server, not a real one: it keeps just the state the Troll plug-in reads and sets.
package standin;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/** The server and its plug-in manager, with one world. */
public class StandInServer implements Server, PluginManager {
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<String> vanillaCommands = new ArrayList<>();
	private final StandInWorld world = new StandInWorld();

	private StandInServer() {
	}

	/** Starts the server and makes it the one Bukkit.getServer() returns. */
	public static StandInServer start() {
		StandInServer server = new StandInServer();
		Bukkit.setServer(server);
		return server;
	}

	/** Loads the plug-in that plugin.yml on the class path describes, and enables it. */
	public JavaPlugin loadPlugin() throws IOException, ReflectiveOperationException {
		JavaPlugin plugin = JavaPluginLoader.loadPlugin(getClass().getClassLoader());
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	/** Disables every plug-in. */
	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
	}

	public StandInPlayer join(String name, boolean op) {
		StandInPlayer player = new StandInPlayer(name, op, new Location(world, 0, 64, 0));
		players.put(name.toLowerCase(Locale.ROOT), player);
		return player;
	}

	public StandInWorld getWorld() {
		return world;
	}

	/** The lines of commands that no plug-in declares, as they were sent. */
	public List<String> getVanillaCommands() {
		return vanillaCommands;
	}

	public List<Listener> getListeners() {
		List<Listener> listeners = new ArrayList<>();
		for (Map.Entry<Listener, Method> handler : handlers) {
			if (!listeners.contains(handler.getKey())) {
				listeners.add(handler.getKey());
			}
		}
		return listeners;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(players.values());
	}

	@Override
	public Player getPlayer(String name) {
		// Finds only the exact name, in any case; Bukkit also falls back to an online player whose
		// name starts with the given text.
		return players.get(name.toLowerCase(Locale.ROOT));
	}

	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		// Lines no plug-in declares are kept and give true; Bukkit reports an unknown command and
		// returns false.
		System.out.println("[Server] " + sender.getName() + " runs the vanilla command: " + commandLine);
		vanillaCommands.add(commandLine);
		return true;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is dropped; a Bukkit inventory keeps it as its holder.
		return new StandInInventory(size, title);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
	}

	@Override
	public void callEvent(Event event) {
		// Runs handlers in registration order, cancelled events included; Bukkit sorts them by
		// priority and skips cancelled events for ignoreCancelled handlers.
		for (Map.Entry<Listener, Method> handler : handlers) {
			Method method = handler.getValue();
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler.getKey(), event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to "
							+ handler.getKey().getClass().getName(), e);
				}
			}
		}
	}
}
