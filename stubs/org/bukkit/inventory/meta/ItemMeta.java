package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

/** Stand-in for Bukkit's ItemMeta: a display name, lore lines and flags. */
public class ItemMeta {

	private String displayName = null;
	private List<String> lore = new ArrayList<>();
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Gives the live list, empty when unset; Bukkit gives a copy, or null when there is no lore.
	 */
	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = new ArrayList<>(lore);
	}

	public void addItemFlags(ItemFlag... added) {
		Collections.addAll(flags, added);
	}
}
