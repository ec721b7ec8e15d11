/*
 * Builds chat prefixes. plugin and error end in a colour and a space, so appended text takes that
 * colour, and blank is an empty spacer line.
 */
package com.pririnex.hack;

import org.bukkit.ChatColor;

public class Prefixes {

	public String plugin() {
		return ChatColor.DARK_GREEN + ChatColor.BOLD.toString() + "Hack >" + ChatColor.GREEN + " ";
	}

	public String error() {
		return ChatColor.DARK_RED + ChatColor.BOLD.toString() + "ERROR >" + ChatColor.RED + " ";
	}

	public String blank() {
		return "";
	}

}
