// Bukkit stand-in
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
	}

	public String getString(String path) {
		// A missing path gives the text "null"; Bukkit returns null.
		return String.valueOf(get(path));
	}

	public List<String> getStringList(String path) {
		return new ArrayList<String>((List<String>) get(path));
	}

	public void set(String path, Object value) {
		put(path, value);
	}
}
