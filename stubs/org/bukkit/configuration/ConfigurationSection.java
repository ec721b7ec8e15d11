package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Bukkit's configuration section: each dot of a path opens a nested section. */
public class ConfigurationSection {

	private final Map<String, Object> values = new LinkedHashMap<>();

	/** The value or section at the path, or null. */
	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			return values.get(path);
		}
		Object child = values.get(path.substring(0, dot));
		if (child instanceof ConfigurationSection) {
			return ((ConfigurationSection) child).get(path.substring(dot + 1));
		}
		return null;
	}

	/** False when the path is absent or holds no boolean. */
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			values.put(path, value);
			return;
		}
		String key = path.substring(0, dot);
		if (!(values.get(key) instanceof ConfigurationSection)) {
			values.put(key, new ConfigurationSection());
		}
		((ConfigurationSection) values.get(key)).set(path.substring(dot + 1), value);
	}

	/** The direct children only: this stand-in does not list deep paths. */
	public Map<String, Object> getValues(boolean deep) {
		return new LinkedHashMap<>(values);
	}

	/** Nested maps, as YAML reads and writes them, to and from sections. */
	protected void putAll(Map<?, ?> map) {
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Map) {
				ConfigurationSection section = new ConfigurationSection();
				section.putAll((Map<?, ?>) value);
				value = section;
			}
			values.put(String.valueOf(entry.getKey()), value);
		}
	}

	protected Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			Object value = entry.getValue();
			map.put(entry.getKey(), value instanceof ConfigurationSection ? ((ConfigurationSection) value).toMap() : value);
		}
		return map;
	}
}
