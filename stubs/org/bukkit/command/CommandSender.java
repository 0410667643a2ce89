// Bukkit API stand-in.
package org.bukkit.command;

/**
 * Declares only three of Bukkit's methods.
 */
public interface CommandSender {
	boolean hasPermission(String name);
	String getName();
	void sendMessage(String message);
}
