package org.bukkit.plugin.java;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for Bukkit's JavaPlugin: its data folder, its config.yml and its commands. */
public class JavaPlugin {

	private File dataFolder = null;
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config = null;

	/** Called by the server with what plugin.yml declares, before the plug-in is enabled. */
	public void init(File dataFolder, Collection<String> commandNames) {
		this.dataFolder = dataFolder;
		for (String name : commandNames) {
			commands.put(name, new Command());
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** Loads config.yml from the data folder on the first call. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = FileConfiguration.load(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save(new File(dataFolder, "config.yml"));
	}

	/** The command that plugin.yml declares under the name, else null. */
	public Command getCommand(String name) {
		return commands.get(name);
	}
}
