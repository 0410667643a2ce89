// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.event.Listener;

public abstract class JavaPlugin {
	public JavaPlugin getServer() {
		return this;
	}

	public JavaPlugin getPluginManager() {
		return this;
	}

	/**
	 * Registers nothing, unlike Bukkit.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
	}
}
