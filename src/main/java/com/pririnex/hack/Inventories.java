/*
 * Builds and opens the hack menus for one player: a 36-slot main menu with four category buttons,
 * and one 27-slot menu per category. Each category menu reads the player's toggles from the plugin
 * config and asks Items for an icon showing ENABLED or DISABLED, so a menu reflects the config as
 * it stands at the moment it opens. This class only reads the config and opens views.
 */
package com.pririnex.hack;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Inventories {

    private Hack plugin = null;
	private Items items = null;

	/**
	 * Needs the plugin for config reads and Items for the icons.
	 */
	public Inventories(Hack plugin, Items items) {
		this.plugin = plugin;
		this.items = items;
	}

    public void openMainInventory(Player player) {
        // 36 slots make four rows of nine. Slot 4 is top centre, slot 8 is top right, and slots
        // 19, 21, 23 and 25 spread the category buttons across the third row.
        Inventory inv = Bukkit.createInventory(null, 36, ChatColor.DARK_GRAY + "Hack Menu");

        inv.setItem(4, items.skull(player, 1));

        inv.setItem(8, items.custItem(Material.REDSTONE_BLOCK, 1, ChatColor.RED + ChatColor.BOLD.toString() + "DISABLE ALL"));

        inv.setItem(19, items.combat());

        inv.setItem(21, items.movement());

        inv.setItem(23, items.visual());

        inv.setItem(25, items.other());

        // Opening a new view replaces whatever inventory view the player already has.
        player.openInventory(inv);
    }

    public void openCombatInventory(Player player) {
        // 27 slots make three rows. The two hacks sit at slots 10 and 11 in the middle row, and
        // Back sits at slot 26, the last slot.
        Inventory inv = Bukkit.createInventory(null, 27, ChatColor.DARK_GRAY + "Combat Hacks");

        // The key is Players.<uuid>.Hacks.Combat.No Fire. getBoolean returns false when the path
        // is missing, so a player with no entry sees DISABLED.
        if (plugin.getConfig().getBoolean("Players." + player.getUniqueId() + ".Hacks.Combat.No Fire")) {
            inv.setItem(10, items.hack(Material.BLAZE_POWDER, "No Fire", "You cannot take fire damage.", true));
        } else {
            inv.setItem(10, items.hack(Material.BLAZE_POWDER, "No Fire", "You cannot take fire damage.", false));
        }

        if (plugin.getConfig().getBoolean("Players." + player.getUniqueId() + ".Hacks.Combat.No Kb")) {
            inv.setItem(11, items.hack(Material.IRON_CHESTPLATE, "No Kb", "You can not take knockback.", true));
        } else {
            inv.setItem(11, items.hack(Material.IRON_CHESTPLATE, "No Kb", "You can not take knockback.", false));
        }

        inv.setItem(26, items.back());

        player.openInventory(inv);

    }

    public void openMovementInventory(Player player) {
        Inventory inv = Bukkit.createInventory(null, 27, ChatColor.DARK_GRAY + "Movement Hacks");

        // The key layout matches the combat menu, with Movement as the category segment. The two
        // branches differ only in the boolean passed to items.hack.
        if (plugin.getConfig().getBoolean("Players." + player.getUniqueId() + ".Hacks.Movement.Flight")) {
            inv.setItem(10, items.hack(Material.FEATHER, "Flight", "Allows you to fly.", true));
        } else {
            inv.setItem(10, items.hack(Material.FEATHER, "Flight", "Allows you to fly.", false));
        }

        if (plugin.getConfig().getBoolean("Players." + player.getUniqueId() + ".Hacks.Movement.Speed")) {
            inv.setItem(11, items.hack(Material.SUGAR, "Speed", "You walk and fly faster.", true));
        } else {
            inv.setItem(11, items.hack(Material.SUGAR, "Speed", "You walk and fly faster.", false));
        }

        inv.setItem(26, items.back());

        player.openInventory(inv);
    }

    public void openVisualInventory(Player player) {
        Inventory inv = Bukkit.createInventory(null, 27, ChatColor.DARK_GRAY + "Visual Hacks");

        // Visual toggles live under Players.<uuid>.Hacks.Visual.
        if (plugin.getConfig().getBoolean("Players." + player.getUniqueId() + ".Hacks.Visual.No Blind")) {
            inv.setItem(10, items.hack(Material.INK_SACK, "No Blind", "You cannot be blinded.", true));
        } else {
            inv.setItem(10, items.hack(Material.INK_SACK, "No Blind", "You cannot be blinded.", false));
        }

        if (plugin.getConfig().getBoolean("Players." + player.getUniqueId() + ".Hacks.Visual.No Nausea")) {
            inv.setItem(11, items.hack(Material.CHORUS_PLANT, "No Nausea", "You cannot be nauesea.", true));
        } else {
            inv.setItem(11, items.hack(Material.CHORUS_PLANT, "No Nausea", "You cannot be nauesea.", false));
        }

        inv.setItem(26, items.back());

        player.openInventory(inv);
    }

    public void openOtherInventory(Player player) {
        Inventory inv = Bukkit.createInventory(null, 27, ChatColor.DARK_GRAY + "Other Hacks");

        // Other toggles live under Players.<uuid>.Hacks.Other.
        if (plugin.getConfig().getBoolean("Players." + player.getUniqueId() + ".Hacks.Other.Fast Eat")) {
            // This description carries two line breaks, which Items.hack splits into three gray
            // lore lines.
            inv.setItem(10, items.hack(Material.APPLE, "Fast Eat", "You can eat fast." + "\n" + "Does not work with items" + "\n" + "that give you effects.", true));
        } else {
            inv.setItem(10, items.hack(Material.APPLE, "Fast Eat", "You can eat fast." + "\n" + "Does not work with items" + "\n" + "that give you effects.", false));
        }

        if (plugin.getConfig().getBoolean("Players." + player.getUniqueId() + ".Hacks.Other.No Fall")) {
            inv.setItem(11, items.hack(Material.IRON_BOOTS, "No Fall", "You cannot take fall damage", true));
        } else {
            inv.setItem(11, items.hack(Material.IRON_BOOTS, "No Fall", "You cannot take fall damage", false));
        }

        inv.setItem(26, items.back());

        player.openInventory(inv);
    }

}
