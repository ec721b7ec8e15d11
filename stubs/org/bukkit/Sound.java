package org.bukkit;

/** Stand-in for Bukkit's Sound: the sounds that the plug-in plays. */
public enum Sound {
	BLOCK_ANVIL_PLACE, BLOCK_STONE_BUTTON_CLICK_ON, BLOCK_WOOD_BUTTON_CLICK_OFF, ENTITY_PLAYER_BURP
}
