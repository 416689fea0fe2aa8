// Bukkit stand-in
package org.bukkit;

public enum ChatColor {
	GREEN, RED;

	@Override
	public String toString() {
		// Gives an empty string, unlike Bukkit, which gives the colour's formatting code.
		return "";
	}
}
