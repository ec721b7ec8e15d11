package org.bukkit.inventory.meta;

/** Stand-in for Bukkit's SkullMeta: the name of the head's owner. */
public class SkullMeta extends ItemMeta {

	private String owner = null;

	public String getOwner() {
		return owner;
	}

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}
}
