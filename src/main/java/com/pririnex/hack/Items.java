/*
 * Builds the ItemStacks used as menu icons: plain titled items, four category buttons whose lore
 * lists the names currently in HackList, a player head, per-hack toggle icons and a Back button.
 * Each builder creates a fresh stack, edits its ItemMeta and writes the meta back with
 * setItemMeta, because getItemMeta returns a copy. Attribute tooltips are hidden on every icon
 * except the head, so weapon or armour stats do not crowd the lore.
 */
package com.pririnex.hack;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Items {

	private Prefixes prefixes = null;
	private HackList hList = null;

	public Items(Prefixes prefixes, HackList hList) {
		this.hList = hList;
		this.prefixes = prefixes;
	}

	/**
	 * This untitled variant only hides attributes and leaves the default item name.
	 */
	public ItemStack custItem(Material type, int amount) {
    	ItemStack item = new ItemStack(type, amount);
    	ItemMeta meta = item.getItemMeta();

    	meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

    	item.setItemMeta(meta);
		return item;
	}

	public ItemStack custItem(Material type, int amount, String title) {
    	ItemStack item = new ItemStack(type, amount);
    	ItemMeta meta = item.getItemMeta();

    	meta.setDisplayName(title);

    	meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

    	item.setItemMeta(meta);
		return item;
	}
	
    /**
     * The lore is rebuilt from the live combat list on every call. After listAdd it has five
     * lines: the header, a blank, "- No Fire", "- No Kb" and another blank. An empty list gives
     * only the header and two blanks.
     */
    public ItemStack combat() {
        ItemStack item = new ItemStack(Material.IRON_SWORD, 1);
        ItemMeta meta = item.getItemMeta();
        
        List<String> lore = new ArrayList<>();
        
        lore.add(ChatColor.WHITE + "Included Hacks: ");
        lore.add(prefixes.blank());
        for (String hack : hList.getCombat()) {
            lore.add(ChatColor.GRAY + "- " + hack);
        }

        lore.add(prefixes.blank());
        meta.setDisplayName(ChatColor.RED + ChatColor.BOLD.toString() + "Combat Hacks");

        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        
        meta.setLore(lore);
        
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Uses the same layout as combat, fed by the movement list.
     */
    public ItemStack movement() {
        ItemStack item = new ItemStack(Material.LEATHER_BOOTS, 1);
        ItemMeta meta = item.getItemMeta();
        
        List<String> lore = new ArrayList<>();
        
        lore.add(ChatColor.WHITE + "Included Hacks: ");
        lore.add(prefixes.blank());
        for (String hack : hList.getMovement()) {
            lore.add(ChatColor.GRAY + "- " + hack);
        }

        lore.add(prefixes.blank());
        meta.setDisplayName(ChatColor.GRAY + ChatColor.BOLD.toString() + "Movement Hacks");

        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        
        meta.setLore(lore);
        
        item.setItemMeta(meta);
        return item;
    }

    public ItemStack visual() {
        ItemStack item = new ItemStack(Material.EYE_OF_ENDER, 1);
        ItemMeta meta = item.getItemMeta();
        
        List<String> lore = new ArrayList<>();
        
        lore.add(ChatColor.WHITE + "Included Hacks: ");
        lore.add(prefixes.blank());
        for (String hack : hList.getVisual()) {
            lore.add(ChatColor.GRAY + "- " + hack);
        }

        lore.add(prefixes.blank());
        meta.setDisplayName(ChatColor.BLUE + ChatColor.BOLD.toString() + "Visual Hacks");

        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        
        meta.setLore(lore);
        
        item.setItemMeta(meta);
        return item;
    }

    public ItemStack other() {
        // Uses a book, and after listAdd its lore lists Fast Eat and No Fall.
        ItemStack item = new ItemStack(Material.BOOK, 1);
        ItemMeta meta = item.getItemMeta();
        
        List<String> lore = new ArrayList<>();
        
        lore.add(ChatColor.WHITE + "Included Hacks: ");
        lore.add(prefixes.blank());
        for (String hack : hList.getOther()) {
            lore.add(ChatColor.GRAY + "- " + hack);
        }

        lore.add(prefixes.blank());
        meta.setDisplayName(ChatColor.LIGHT_PURPLE + ChatColor.BOLD.toString() + "Other Hacks");

        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        
        meta.setLore(lore);
        
        item.setItemMeta(meta);
        return item;
    }

	public ItemStack skull(Player player, int amount) {
    	// This builder adds no attribute flag. The meta is cast to SkullMeta so the head can take
    	// the player's name as its owner.
    	ItemStack item = new ItemStack(Material.SKULL_ITEM, amount, (short) 3);
    	SkullMeta meta = (SkullMeta) item.getItemMeta();

    	meta.setOwner(player.getName());
    	
    	meta.setDisplayName(ChatColor.WHITE + ChatColor.BOLD.toString() + player.getName());
    	
    	item.setItemMeta(meta);
		return item;
	}

	/**
	 * value is unboxed in the if, so it must not be null.
	 */
	public ItemStack hack(Material type, String name, String description, Boolean value) {
        ItemStack item = new ItemStack(type, 1);
        ItemMeta meta = item.getItemMeta();
        
        List<String> lore = new ArrayList<>();

        // Splitting on the newline turns one description into several lore lines. A description
        // with two line breaks becomes three gray lines, and one with no break stays a single
        // line.
        String[] lines = description.split("\n");
        
        lore.add(ChatColor.WHITE + "Description: ");
      	lore.add(prefixes.blank());
        for (String line : lines) {
        	lore.add(ChatColor.GRAY + line);
        } 
        
        lore.add(prefixes.blank());

        // The final lore line is the status shown in the menu: green ENABLED or red DISABLED.
        if (value) {
 			lore.add(ChatColor.GREEN + ChatColor.BOLD.toString() + "ENABLED");
        } else { 
        	lore.add(ChatColor.RED + ChatColor.BOLD.toString() + "DISABLED");
        }
        
        meta.setDisplayName(ChatColor.WHITE + ChatColor.BOLD.toString() + name);

        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        
        meta.setLore(lore);
        
        item.setItemMeta(meta);
        return item;
    }

    public ItemStack back() {
        // This icon appears at slot 26 of every category menu.
        ItemStack item = new ItemStack(Material.BED, 1);
        ItemMeta meta = item.getItemMeta();
        
        meta.setDisplayName(ChatColor.RED + ChatColor.BOLD.toString() + "Back");

        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        
        item.setItemMeta(meta);
        return item;
    }

}
