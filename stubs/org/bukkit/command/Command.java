package org.bukkit.command;

/** Stand-in for a command that a plugin.yml declares: it runs the executor the plug-in set. */
public class Command {

	private CommandExecutor executor = null;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
