// Bukkit stand-in
package org.bukkit.command;

public interface CommandSender {
	String getName();

	boolean isOp();

	/**
	 * Answers by op status alone; Bukkit checks the named permission.
	 */
	default boolean hasPermission(String permission) {
		return isOp();
	}

	default void sendMessage(String message) {
		System.out.println(getName() + " < " + message);
	}
}
