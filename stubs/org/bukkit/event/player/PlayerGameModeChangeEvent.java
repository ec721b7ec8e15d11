package org.bukkit.event.player;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

/** Stand-in for Bukkit's PlayerGameModeChangeEvent: fired before the new mode applies. */
public class PlayerGameModeChangeEvent extends PlayerEvent {

	private final GameMode newGameMode;

	public PlayerGameModeChangeEvent(Player player, GameMode newGameMode) {
		super(player);
		this.newGameMode = newGameMode;
	}

	public GameMode getNewGameMode() {
		return newGameMode;
	}
}
