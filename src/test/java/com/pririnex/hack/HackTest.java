package com.pririnex.hack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plug-in as the stand-in server loads it from plugin.yml, driven by console lines. Steve is
 * an operator and Alex has no permission; both are online when the plug-in is enabled.
 */
class HackTest {

	/**
	 * JUnit gives each test its own empty directory. The plug-in's data folder becomes Hack/
	 * inside it, which is where saved() reads.
	 */
	@TempDir
	File plugins;

	Server server;
	Hack plugin;
	Player steve;
	Player alex;

	@BeforeEach
	void start() throws Exception {
		// Constructing the server also points Bukkit's static methods at it, replacing the
		// previous test's server.
		server = new Server(plugins);
		// These joins happen before load(), so no listener of the plug-in can see them yet.
		run("join Steve", "op Steve", "join Alex");
		steve = server.getPlayer("Steve");
		alex = server.getPlayer("Alex");
		// load() creates and enables the class that plugin.yml names; the cast gives the tests its
		// hList.
		plugin = (Hack) server.load();
	}

	/**
	 * Lines run in order and console()'s return is ignored. An unknown command word only prints,
	 * so a misspelt line shows up as a failed assertion later.
	 */
	void run(String... lines) {
		for (String line : lines) {
			server.console(line);
		}
	}

	/**
	 * stripColor drops each section sign with the character after it, so assertions compare plain
	 * text.
	 */
	List<String> text(List<String> lines) {
		List<String> text = new ArrayList<>();
		for (String line : lines) {
			text.add(ChatColor.stripColor(line));
		}
		return text;
	}

	/**
	 * Needs a menu open and an item with lore in that slot.
	 */
	List<String> lore(Player player, int slot) {
		return text(player.getOpenInventory().getItem(slot).getItemMeta().getLore());
	}

	/** The ENABLED or DISABLED line of a hack's icon in the open menu. */
	String status(Player player, int slot) {
		List<String> lore = lore(player, slot);
		// The status is taken to be the last lore line, so the icons are expected to end with it.
		return lore.get(lore.size() - 1);
	}

	/** What config.yml on disk holds for a hack of the player. */
	boolean saved(Player player, String hack) {
		// Reads the file afresh rather than plugin.getConfig(), so only what the plug-in saved
		// counts. An absent file or key gives false.
		return FileConfiguration.load(new File(plugins, "Hack/config.yml")).getBoolean("Players." + player.getUniqueId() + ".Hacks." + hack);
	}

	// Enable, disable and /hack

	@Test
	void enablingGreetsOnlyOperatorsOnline() {
		assertEquals(Arrays.asList("", "Thank you for using Hack.", "Made by Devon.", ""), text(steve.messages));
		assertTrue(alex.messages.isEmpty());
	}

	@Test
	void disablingEmptiesTheListsAndEnablingAgainShowsEachHackOnce() {
		// The reference is taken before disabling, so the check below looks at the lists the
		// plug-in had filled.
		HackList lists = plugin.hList;
		server.disable();
		assertTrue(lists.getCombat().isEmpty() && lists.getMovement().isEmpty() && lists.getVisual().isEmpty() && lists.getOther().isEmpty());

		// Enabling the same instance again must list each of the eight hacks exactly once in the
		// lore.
		plugin.onEnable();
		run("cmd Steve hack");
		assertEquals(Arrays.asList("Included Hacks: ", "", "- No Fire", "- No Kb", ""), lore(steve, 19));
		assertEquals(Arrays.asList("Included Hacks: ", "", "- Flight", "- Speed", ""), lore(steve, 21));
		assertEquals(Arrays.asList("Included Hacks: ", "", "- No Blind", "- No Nausea", ""), lore(steve, 23));
		assertEquals(Arrays.asList("Included Hacks: ", "", "- Fast Eat", "- No Fall", ""), lore(steve, 25));
	}

	@Test
	void hackOpensTheMainMenu() {
		run("cmd Steve hack");
		Inventory menu = steve.getOpenInventory();
		assertEquals(Collections.singletonList(Sound.BLOCK_STONE_BUTTON_CLICK_ON), steve.sounds);
		assertEquals("Hack Menu", ChatColor.stripColor(menu.getTitle()));
		assertEquals(36, menu.getSize());
		ItemStack head = menu.getItem(4);
		// Damage value 3 of SKULL_ITEM is the player head, and its owner is the viewer.
		assertEquals(Material.SKULL_ITEM, head.getType());
		assertEquals(3, head.getDurability());
		assertEquals("Steve", ((SkullMeta) head.getItemMeta()).getOwner());
		assertEquals("DISABLE ALL", ChatColor.stripColor(menu.getItem(8).getItemMeta().getDisplayName()));
		assertEquals(Material.IRON_SWORD, menu.getItem(19).getType());
		assertEquals(Material.LEATHER_BOOTS, menu.getItem(21).getType());
		assertEquals(Material.EYE_OF_ENDER, menu.getItem(23).getType());
		assertEquals(Material.BOOK, menu.getItem(25).getType());
	}

	@Test
	void hackAndHelpRefuseWhoMayNot() {
		run("cmd Alex hack", "cmd Alex hack help");
		assertNull(alex.getOpenInventory());
		assertEquals(Collections.nCopies(2, "ERROR > You don't have permission to use this command."), text(alex.messages));

		List<String> console = new ArrayList<>();
		// A sender that is not a Player stands for the console; its messages are kept so the
		// refusal can be compared.
		CommandSender sender = console::add;
		plugin.getCommand("hack").execute(sender, "hack", new String[0]);
		assertEquals(Collections.singletonList("ERROR > You must be a player to perform this command."), text(console));
	}

	@Test
	void helpShowsTheHelpLines() {
		// hack.help alone is enough for help, without op.
		run("perm Alex hack.help", "cmd Alex hack help");
		assertEquals(5, alex.messages.size());
		assertEquals("  - /hack, open the main menu of the plugin.", ChatColor.stripColor(alex.messages.get(2)));
	}

	// Menus and toggles

	@Test
	void categoryMenusShowWhatTheConfigHoldsAndBackReturns() {
		// Every hack on through its icon, then each menu opened again reads it back from the config.
		run("cmd Steve hack", "click Steve 19", "click Steve 10", "click Steve 11", "click Steve 26",
				"click Steve 21", "click Steve 10", "click Steve 11", "click Steve 26",
				"click Steve 23", "click Steve 10", "click Steve 11", "click Steve 26",
				"click Steve 25", "click Steve 10", "click Steve 11", "click Steve 26");
		// After the last back click Steve is on the main menu again.
		assertEquals("Hack Menu", ChatColor.stripColor(steve.getOpenInventory().getTitle()));
		String[] titles = { "Combat Hacks", "Movement Hacks", "Visual Hacks", "Other Hacks" };
		for (int i = 0; i < 4; i++) {
			// The category icons sit at 19 + 2i: 19, 21, 23, 25.
			run("click Steve " + (19 + 2 * i));
			Inventory menu = steve.getOpenInventory();
			assertEquals(titles[i], ChatColor.stripColor(menu.getTitle()));
			assertEquals(27, menu.getSize());
			assertEquals("ENABLED", status(steve, 10));
			assertEquals("ENABLED", status(steve, 11));
			assertEquals(Material.BED, menu.getItem(26).getType());
			run("click Steve 26");
		}
	}

	@Test
	void categoryNeedsItsPermission() {
		// Alex has hack.menu but not hack.combat, so clicking 19 leaves the main menu open.
		run("perm Alex hack.menu", "cmd Alex hack", "click Alex 19");
		assertEquals("Hack Menu", ChatColor.stripColor(alex.getOpenInventory().getTitle()));
		// Index 1, because index 0 is the button click of opening /hack.
		assertEquals(Sound.BLOCK_ANVIL_PLACE, alex.sounds.get(1));
	}

	@Test
	void togglingFlipsTheSavedFlagAndTheIcon() {
		// Combat menu, slot 10 is No Fire: one click stores true and marks only that icon.
		run("cmd Steve hack", "click Steve 19", "click Steve 10");
		assertTrue(saved(steve, "Combat.No Fire"));
		assertEquals("ENABLED", status(steve, 10));
		assertEquals("DISABLED", status(steve, 11));

		run("click Steve 10");
		assertFalse(saved(steve, "Combat.No Fire"));
		assertEquals("DISABLED", status(steve, 10));
	}

	@Test
	void togglingNeedsTheHacksPermission() {
		// hack.combat opens Combat Hacks, but without hack.combat.nofire the click on 10 is
		// refused with the anvil and nothing is stored.
		run("perm Alex hack.menu", "perm Alex hack.combat", "cmd Alex hack", "click Alex 19", "click Alex 10");
		assertEquals(Sound.BLOCK_ANVIL_PLACE, alex.sounds.get(alex.sounds.size() - 1));
		assertFalse(plugin.getConfig().getBoolean("Players." + alex.getUniqueId() + ".Hacks.Combat.No Fire"));
		assertEquals("DISABLED", status(alex, 10));

		// Granting the node afterwards is enough; the menu already open takes the next click.
		run("perm Alex hack.combat.nofire", "click Alex 10");
		assertEquals("ENABLED", status(alex, 10));
	}

	@Test
	void disableAllTurnsEveryHackOff() {
		// Turns on Flight and Speed, then No Fall, goes back to the main menu and presses DISABLE
		// ALL at slot 8.
		run("cmd Steve hack", "click Steve 21", "click Steve 10", "click Steve 11", "click Steve 26",
				"click Steve 25", "click Steve 11", "click Steve 26", "click Steve 8");
		for (String hack : new String[] { "Movement.Flight", "Movement.Speed", "Other.No Fall" }) {
			assertFalse(saved(steve, hack), hack);
		}
		// Turning off must also undo the effects: no flight, walk 0.2 and fly 0.1, the defaults.
		assertFalse(steve.getAllowFlight());
		assertEquals(0.2f, steve.getWalkSpeed());
		assertEquals(0.1f, steve.getFlySpeed());
		assertEquals("Hack > All hacks are disabled.", ChatColor.stripColor(steve.messages.get(steve.messages.size() - 1)));
	}

	@Test
	void disableAllNeedsItsPermission() {
		// Alex may use No Fall but not DISABLE ALL, so slot 8 plays the anvil and the flag stays
		// saved.
		run("perm Alex hack.menu", "perm Alex hack.other", "perm Alex hack.other.nofall",
				"cmd Alex hack", "click Alex 25", "click Alex 11", "click Alex 26", "click Alex 8");
		assertEquals(Sound.BLOCK_ANVIL_PLACE, alex.sounds.get(alex.sounds.size() - 1));
		assertTrue(saved(alex, "Other.No Fall"));
		// Alex is no operator, so not even the enable greeting arrived, and the refusal sent no
		// text.
		assertTrue(alex.messages.isEmpty());
	}

	// The hacks at work

	@Test
	void flightIsGivenBackOneTickAfterTurningSurvival() {
		run("cmd Steve hack", "click Steve 21", "click Steve 10");
		assertTrue(saved(steve, "Movement.Flight"));
		assertTrue(steve.getAllowFlight());

		// The gamemode line fires its event and then sets survival, which clears flight. The
		// plug-in gives it back only on the next tick.
		run("gamemode Steve SURVIVAL");
		assertFalse(steve.getAllowFlight());
		run("tick");
		assertTrue(steve.getAllowFlight());

		// Turning Flight off takes it away at once, without a tick.
		run("click Steve 10");
		assertFalse(steve.getAllowFlight());
	}

	@Test
	void speedSetsAndPutsBackBothSpeeds() {
		run("cmd Steve hack", "click Steve 21", "click Steve 11");
		assertTrue(saved(steve, "Movement.Speed"));
		// Speed raises walk from 0.2 to 0.5 and fly from 0.1 to 0.25.
		assertEquals(0.5f, steve.getWalkSpeed());
		assertEquals(0.25f, steve.getFlySpeed());

		run("click Steve 11");
		assertEquals(0.2f, steve.getWalkSpeed());
		assertEquals(0.1f, steve.getFlySpeed());
	}

	@Test
	void noFireCancelsFireDamageAndPutsTheBurningOut() {
		// Before No Fire is on, the damage goes through: 20 − 1 = 19.
		run("damage Steve FIRE 1");
		assertEquals(19.0, steve.getHealth());

		run("cmd Steve hack", "click Steve 19", "click Steve 10");
		// The server sets 160 fire ticks for FIRE, FIRE_TICK and LAVA but not HOT_FLOOR. Each hit
		// of 4 must be cancelled, so health stays 19 and fire ends at 0.
		for (String cause : new String[] { "FIRE", "FIRE_TICK", "HOT_FLOOR", "LAVA" }) {
			run("damage Steve " + cause + " 4");
			assertEquals(19.0, steve.getHealth(), cause);
			assertEquals(0, steve.getFireTicks(), cause);
		}
	}

	@Test
	void noFallCancelsFallDamageOnly() {
		// Other slot 11 is No Fall. FALL is cancelled, but CUSTOM still lands: 20 − 5 = 15.
		run("cmd Steve hack", "click Steve 25", "click Steve 11", "damage Steve FALL 5");
		assertEquals(20.0, steve.getHealth());
		run("damage Steve CUSTOM 5");
		assertEquals(15.0, steve.getHealth());
	}

	@Test
	void noKbCancelsTheHitButDealsItsDamage() {
		// Without No Kb the hit is dealt and deal returns true: 20 − 3 = 17.
		assertTrue(server.deal(new EntityDamageByEntityEvent(steve, 3)));
		run("cmd Steve hack", "click Steve 19", "click Steve 11");
		// With No Kb the event is cancelled, yet health drops 17 − 3 = 14, so the damage still
		// lands by another route.
		assertFalse(server.deal(new EntityDamageByEntityEvent(steve, 3)));
		assertEquals(14.0, steve.getHealth());
	}

	@Test
	void noBlindAndNoNauseaRemoveTheEffectsWithinFiveTicks() {
		// Visual slot 10 is No Blind only. Blindness goes within five ticks while nausea
		// (CONFUSION) stays until slot 11 is on.
		run("cmd Steve hack", "click Steve 23", "click Steve 10",
				"effect Steve BLINDNESS", "effect Steve CONFUSION", "tick 5");
		assertFalse(steve.hasPotionEffect(PotionEffectType.BLINDNESS));
		assertTrue(steve.hasPotionEffect(PotionEffectType.CONFUSION));

		run("click Steve 11", "tick 5");
		assertFalse(steve.hasPotionEffect(PotionEffectType.CONFUSION));
	}

	@Test
	void fastEatEatsAtOnceUnlessFull() {
		run("cmd Steve hack", "click Steve 25", "click Steve 10", "hold Steve APPLE 2", "use Steve");
		// At food 20 the apple is not eaten: both are still in hand.
		assertEquals(2, steve.getInventory().getItemInMainHand().getAmount());

		// A click on a block gives both hands a turn, and still eats one.
		run("food Steve 10", "use Steve block");
		// From food 10 one apple is eaten: food 10 + 4 = 14, saturation 5 + 2.4 = 7.4.
		assertEquals(1, steve.getInventory().getItemInMainHand().getAmount());
		assertEquals(14, steve.getFoodLevel());
		assertEquals(7.4f, steve.getSaturation(), 0.001);
		assertEquals(Sound.ENTITY_PLAYER_BURP, steve.sounds.get(steve.sounds.size() - 1));

		// Near full, food stops at 20 and no saturation is added.
		run("food Steve 18", "use Steve");
		assertEquals(20, steve.getFoodLevel());
		assertEquals(7.4f, steve.getSaturation(), 0.001);
		// The last apple is eaten too, leaving AIR in the hand.
		assertEquals(Material.AIR, steve.getInventory().getItemInMainHand().getType());
	}

	@Test
	void fastEatGivesTheBowlBackAndDoesNothingWhenFull() {
		run("cmd Steve hack", "click Steve 25", "click Steve 10", "hold Steve MUSHROOM_SOUP 1", "use Steve");
		// At full food the soup stays in hand.
		assertEquals(Material.MUSHROOM_SOUP, steve.getInventory().getItemInMainHand().getType());
		assertEquals(20, steve.getFoodLevel());

		run("food Steve 4", "use Steve");
		// From food 4 the soup gives 4 + 6 = 10 and leaves a bowl in its place.
		assertEquals(Material.BOWL, steve.getInventory().getItemInMainHand().getType());
		assertEquals(10, steve.getFoodLevel());
	}

	@Test
	void joiningTurnsTheListedHacksOffAndSaves() {
		// getPlayer makes Bob known before he is online, so a flag can be set under his UUID
		// before he joins.
		plugin.getConfig().set("Players." + server.getPlayer("Bob").getUniqueId() + ".Hacks.Movement.Flight", true);
		run("join Bob");
		Player bob = server.getPlayer("Bob");
		FileConfiguration saved = FileConfiguration.load(new File(plugins, "Hack/config.yml"));
		for (String hack : new String[] { "Combat.No Fire", "Combat.No Kb", "Movement.Flight", "Movement.Speed",
				"Visual.No Blind", "Visual.No Nausea", "Other.Fast Eat", "Other.No Fall" }) {
			// Compared with Boolean.FALSE rather than through getBoolean, so a missing key fails:
			// each of the eight must be written as false.
			assertEquals(Boolean.FALSE, saved.get("Players." + bob.getUniqueId() + ".Hacks." + hack), hack);
		}

		// Speed's boost goes too when a player comes back.
		run("cmd Steve hack", "click Steve 21", "click Steve 11", "quit Steve", "join Steve");
		// Joining again puts Speed's 0.5 and 0.25 back to 0.2 and 0.1.
		assertEquals(0.2f, steve.getWalkSpeed());
		assertEquals(0.1f, steve.getFlySpeed());
	}
}
