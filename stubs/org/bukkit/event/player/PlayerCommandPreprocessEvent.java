// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * An interface here; Bukkit's is a class.
 */
public interface PlayerCommandPreprocessEvent {
	Player getPlayer();
	String getMessage();
	void setCancelled(boolean cancel);
}
