package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;

/** Stand-in for Bukkit's PlayerInteractEvent. */
public class PlayerInteractEvent extends PlayerEvent {

	private final Action action;
	private final EquipmentSlot hand;

	/**
	 * Starts uncancelled even for RIGHT_CLICK_AIR, which Bukkit starts cancelled because no block
	 * was clicked.
	 */
	public PlayerInteractEvent(Player player, Action action, EquipmentSlot hand) {
		super(player);
		this.action = action;
		this.hand = hand;
	}

	public Action getAction() {
		return action;
	}

	public EquipmentSlot getHand() {
		return hand;
	}
}
