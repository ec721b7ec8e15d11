package org.bukkit.potion;

/** Stand-in for Bukkit's PotionEffectType: the effects that the plug-in removes. */
public enum PotionEffectType {
	BLINDNESS, CONFUSION
}
