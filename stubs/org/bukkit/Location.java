package org.bukkit;

/** Stand-in for Bukkit's Location: the plug-in only hands it back to playSound. */
public class Location {
}
