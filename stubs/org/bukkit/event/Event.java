package org.bukkit.event;

/** Stand-in for Bukkit's Event. Every event here can be cancelled, as those that the plug-in handles can. */
public class Event {

	private boolean cancelled = false;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
