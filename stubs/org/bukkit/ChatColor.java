// Bukkit API stand-in.
package org.bukkit;

public interface ChatColor {
	String AQUA = "§b";
	String RED = "§c";
}
