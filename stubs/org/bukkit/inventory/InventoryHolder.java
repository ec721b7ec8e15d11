package org.bukkit.inventory;

/** Stand-in for Bukkit's InventoryHolder: the owner of a menu, which the plug-in leaves null. */
public interface InventoryHolder {
}
