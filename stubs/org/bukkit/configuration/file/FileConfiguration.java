package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's file configuration: a section read from and written to a YAML file. */
public class FileConfiguration extends ConfigurationSection {

	/** Empty when the file is absent. */
	public static FileConfiguration load(File file) {
		FileConfiguration config = new FileConfiguration();
		if (file.isFile()) {
			try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				Map<?, ?> map = new Yaml().load(reader);
				if (map != null) {
					config.putAll(map);
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void save(File file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(toMap(), writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** This stand-in keeps its options on the configuration itself. */
	public FileConfiguration options() {
		return this;
	}

	/** It holds no defaults, so none are copied. */
	public boolean copyDefaults() {
		return false;
	}
}
