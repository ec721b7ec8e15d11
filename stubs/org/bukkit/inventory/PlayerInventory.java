package org.bukkit.inventory;

import org.bukkit.Material;

/** Stand-in for a player's inventory: slot 0 is the main hand. */
public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(36, "Inventory");
	}

	/** Air when the hand is empty. */
	public ItemStack getItemInMainHand() {
		ItemStack item = getItem(0);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void setItemInMainHand(ItemStack item) {
		setItem(0, item);
	}

	/** Each item goes onto a stack of the same type, else into the first empty slot. */
	public void addItem(ItemStack... added) {
		for (ItemStack item : added) {
			int empty = -1;
			for (int slot = 0; slot < getSize() && item != null; slot++) {
				ItemStack stack = getItem(slot);
				if (stack != null && stack.getType() == item.getType()) {
					stack.setAmount(stack.getAmount() + item.getAmount());
					item = null;
				} else if (empty < 0 && (stack == null || stack.getType() == Material.AIR)) {
					empty = slot;
				}
			}
			if (item != null && empty >= 0) {
				setItem(empty, item);
			}
		}
	}
}
