// Stand-in for the Minecraft server, not a real one: it keeps just the state the Troll plug-in reads and sets.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** A player with its own state; what is sent to it is printed as chat and kept. */
public class StandInPlayer extends StandInEntity implements Player {
	private final String name;
	private final boolean op;
	private final Set<String> permissions = new HashSet<>();
	private final StandInInventory inventory;
	private final List<String> messages = new ArrayList<>();
	private final Set<Player> hidden = new HashSet<>();
	private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private InventoryView openView;

	StandInPlayer(String name, boolean op, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
		this.op = op;
		inventory = new StandInInventory(36, name);
	}

	public void grant(String permission) {
		permissions.add(permission);
	}

	public List<String> getMessages() {
		return messages;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[Chat -> " + name + "] " + message);
		messages.add(message);
	}

	@Override
	public boolean isOp() {
		return op;
	}

	/** Permissions that no plug-in declares default to op, as on a server. */
	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission) || op;
	}

	@Override
	public boolean isOnline() {
		return Bukkit.getPlayer(name) == this;
	}

	@Override
	public boolean performCommand(String command) {
		return Bukkit.dispatchCommand(this, command);
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	@Override
	public InventoryView openInventory(Inventory opened) {
		InventoryView view = new InventoryView(opened, this);
		InventoryOpenEvent event = new InventoryOpenEvent(view);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return null;
		}
		openView = view;
		return view;
	}

	@Override
	public InventoryView getOpenInventory() {
		// Null until an openInventory call succeeds; Bukkit gives the player's own crafting view
		// when no window is open.
		return openView;
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	@Override
	public boolean getAllowFlight() {
		return allowFlight;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	@Override
	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	@Override
	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	@Override
	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		// Always replaces and returns true; Bukkit 1.8 returns false, keeping the old effect, when
		// one of that type exists and force is not set.
		effects.put(effect.getType(), effect);
		return true;
	}

	@Override
	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	@Override
	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}
}
