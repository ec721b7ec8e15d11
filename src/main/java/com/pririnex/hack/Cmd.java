/*
 * Handles a chat command for players. With no arguments it plays a button-click sound and opens
 * the main menu through the shared Inventories object. With the single argument "help" it prints a
 * short help block. Each branch requires its own permission node or operator status. Messages are
 * built with the Prefixes helper. Senders that are not players, such as the console, only get an
 * error.
 */
package com.pririnex.hack;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmd implements CommandExecutor {

	private Prefixes prefixes = null;
	private Inventories inv = null;
	
	public Cmd(Prefixes prefixes, Inventories inv) {
		this.prefixes = prefixes;
		this.inv = inv;
	}
	
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			// Any other argument count or word does nothing at all.
			if (args.length == 0) {
				if (player.hasPermission("hack.menu") || player.isOp()) {
					player.playSound(player.getLocation(), Sound.BLOCK_STONE_BUTTON_CLICK_ON, 1, 1);
					inv.openMainInventory(player);
				} else {
					player.sendMessage(prefixes.error() + "You don't have permission to use this command.");
				}
			} else if (args.length == 1 && args[0].equalsIgnoreCase("help")) {
				if (player.hasPermission("hack.help") || player.isOp()) {
					player.sendMessage(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "--------------= Hack =---------------");
					player.sendMessage(prefixes.blank());
					player.sendMessage(ChatColor.GREEN + "  - /hack, open the main menu of the plugin.");
					player.sendMessage(prefixes.blank());
					player.sendMessage(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "-------------------------------------");
				} else {
					player.sendMessage(prefixes.error() + "You don't have permission to use this command.");
				}
			}
		} else {
			sender.sendMessage(prefixes.error() + "You must be a player to perform this command.");
		}
		// Returning true on every path keeps Bukkit from printing the command's usage text.
		return true;
	}

}
