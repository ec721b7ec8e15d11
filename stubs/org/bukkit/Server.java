/*
 * Runs the plug-in outside a real server. load() builds the class that plugin.yml names. console()
 * turns one text line at a time into joins, commands, menu clicks, damage, item use and ticks, and
 * hands each to the plug-in's listeners through the shared PluginManager. Tests and main() both
 * drive it this way.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Bukkit server, not part of the plug-in: it loads the plug-in that plugin.yml
 * names and turns console lines (see the README) into what players do.
 */
public class Server {

	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<Player> online = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CommandSender console = message -> System.out.println("[console] " + ChatColor.stripColor(message));
	private final File pluginsFolder;
	private JavaPlugin plugin = null;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				if (!server.console(line)) {
					break;
				}
			} catch (RuntimeException e) {
				System.out.println("Error in '" + line + "': " + e);
			}
		}
		server.disable();
	}

	/** Creates the class that plugin.yml names, with plugins/<name>/ as its data folder, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load() throws Exception {
		Map<String, Object> description;
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")), ((Map<String, Object>) description.get("commands")).keySet());
		plugin.onEnable();
		return plugin;
	}

	/** Disables the plug-in: its listeners and tasks go. */
	public void disable() {
		plugin.onDisable();
		pluginManager.unregisterAll(plugin);
		scheduler.cancelTasks(plugin);
	}

	public Collection<Player> getOnlinePlayers() {
		// The live list itself is returned, where Bukkit hands out a read-only view.
		return online;
	}

	/** The player of that name, who is known from then on, online or not. */
	public Player getPlayer(String name) {
		// Any name gets a Player that is created and kept, so a player can be looked up before
		// joining; Bukkit's getPlayer gives null for a name not online.
		return players.computeIfAbsent(name, Player::new);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/** Deals the event's damage unless a handler cancels it; false when cancelled. */
	public boolean deal(EntityDamageEvent event) {
		Player player = (Player) event.getEntity();
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			System.out.println(player.getName() + " takes no " + event.getCause() + " damage");
			return false;
		}
		player.setHealth(Math.max(0, player.getHealth() - event.getFinalDamage()));
		System.out.println(player.getName() + " takes " + event.getFinalDamage() + " " + event.getCause() + " damage");
		return true;
	}

	/** Runs one console line; false once the server is to stop. */
	public boolean console(String line) {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
		case "":
			return true;
		case "stop":
			return false;
		case "reload":
			disable();
			// Enables the same plug-in object again, where Bukkit's reload builds the plug-ins
			// anew.
			plugin.onEnable();
			return true;
		case "tick":
			scheduler.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
			return true;
		}
		if (words.length > 2 && words[0].equals("cmd") && words[1].equals("console")) {
			command(console, words);
			return true;
		}
		Player player = getPlayer(words[1]);
		if (!online.contains(player) && !Arrays.asList("join", "op", "perm").contains(words[0])) {
			System.out.println(player.getName() + " is not online");
			return true;
		}
		switch (words[0]) {
		case "join":
			if (!online.contains(player)) {
				online.add(player);
				// Logging in applies the game mode again, and flight with it, as the game does.
				player.setGameMode(player.getGameMode());
				System.out.println(player.getName() + " joined the game");
				pluginManager.callEvent(new PlayerJoinEvent(player));
			}
			break;
		case "quit":
			online.remove(player);
			player.closeInventory();
			System.out.println(player.getName() + " left the game");
			break;
		case "op":
			player.setOp(true);
			break;
		case "perm":
			player.addPermission(words[2]);
			break;
		case "cmd":
			command(player, words);
			break;
		case "click":
			if (player.getOpenInventory() == null) {
				System.out.println(player.getName() + " has no menu open");
			} else {
				pluginManager.callEvent(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2])));
			}
			break;
		case "hold":
			player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
			break;
		case "use":
			// Clicking a block gives the off hand its turn too, as the game does.
			Action action = words.length > 2 ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR;
			pluginManager.callEvent(new PlayerInteractEvent(player, action, EquipmentSlot.HAND));
			if (action == Action.RIGHT_CLICK_BLOCK) {
				pluginManager.callEvent(new PlayerInteractEvent(player, action, EquipmentSlot.OFF_HAND));
			}
			break;
		case "food":
			player.setFoodLevel(Integer.parseInt(words[2]));
			break;
		case "damage":
			DamageCause cause = DamageCause.valueOf(words[2]);
			if (cause == DamageCause.FIRE || cause == DamageCause.FIRE_TICK || cause == DamageCause.LAVA) {
				player.setFireTicks(160);
			}
			deal(new EntityDamageEvent(player, cause, Double.parseDouble(words[3])));
			break;
		case "hit":
			if (deal(new EntityDamageByEntityEvent(player, Double.parseDouble(words[2])))) {
				System.out.println(player.getName() + " is knocked back");
			}
			break;
		case "effect":
			player.addPotionEffect(PotionEffectType.valueOf(words[2]));
			break;
		case "gamemode":
			GameMode mode = GameMode.valueOf(words[2]);
			PlayerGameModeChangeEvent event = new PlayerGameModeChangeEvent(player, mode);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				player.setGameMode(mode);
			}
			break;
		case "look":
			look(player);
			break;
		default:
			System.out.println("Unknown console line: " + line);
		}
		return true;
	}

	/** cmd NAME LABEL ARGS...: the sender types /LABEL ARGS. */
	private void command(CommandSender sender, String[] words) {
		Command command = plugin.getCommand(words[2]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, words[2], Arrays.copyOfRange(words, 3, words.length));
		}
	}

	private void look(Player player) {
		System.out.println(player.getName() + ": health " + player.getHealth() + ", food " + player.getFoodLevel()
				+ ", saturation " + player.getSaturation() + ", fire " + player.getFireTicks() + ", flight " + player.getAllowFlight()
				+ ", walk " + player.getWalkSpeed() + ", fly " + player.getFlySpeed() + ", " + player.getGameMode()
				+ ", effects " + player.getActivePotionEffects());
		System.out.println("  items:" + describe(player.getInventory()));
		Inventory menu = player.getOpenInventory();
		if (menu != null) {
			System.out.println("  menu " + ChatColor.stripColor(menu.getTitle()) + ":" + describe(menu));
		}
	}

	/** Each filled slot on a line of its own: number, type, damage value, amount, name and lore. */
	private String describe(Inventory inventory) {
		StringBuilder text = new StringBuilder();
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null && item.getType() != Material.AIR) {
				text.append("\n    ").append(slot).append(' ').append(item.getType());
				if (item.getDurability() != 0) {
					text.append(':').append(item.getDurability());
				}
				text.append(" x").append(item.getAmount());
				ItemMeta meta = item.getItemMeta();
				if (meta != null && meta.getDisplayName() != null) {
					text.append(" \"").append(meta.getDisplayName()).append('"');
				}
				if (meta != null && !meta.getLore().isEmpty()) {
					text.append(" lore: ").append(String.join(" | ", meta.getLore()));
				}
			}
		}
		return ChatColor.stripColor(text.toString());
	}
}
