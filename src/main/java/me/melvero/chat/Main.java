/*
 * A Bukkit plugin that registers itself as its own event listener and uses commands to set a
 * shared mute flag. While the flag is set, chat from players without a bypass permission is
 * cancelled. It also clears chat by broadcasting blank lines and blocks any command text
 * containing "/bukkit".
 */
package me.melvero.chat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
/**
 * Volatile because onCommand writes it on the main thread while onChat reads it on asynchronous
 * chat threads.
 */
private volatile boolean chatDisabled;

    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        System.out.println("GlobalMute Enabled");
    }

    public void onDisable() {
        System.out.println("GlobalMute Disabled");
    }
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (sender.hasPermission("admin.globalmute")) {
            // Mute and unmute match the typed label, while clearchat matches the registered
            // command name.
            if (commandLabel.equalsIgnoreCase("cmute")) {
                Bukkit.broadcastMessage(ChatColor.AQUA + "Chat has been muted.");
                chatDisabled = true;
            } else if (commandLabel.equalsIgnoreCase("cunmute")) {
                Bukkit.broadcastMessage(ChatColor.AQUA + "Chat has been unmuted.");
                chatDisabled = false;
            }
        }
		  if (cmd.getName().equalsIgnoreCase("clearchat")) {
			  if ((sender.hasPermission("nutzglobal.clearchat"))){
				   // Push previous messages out of every player's chat window
				   for(int i = 0; i < 200; i++){
				      Bukkit.broadcastMessage(" ");
				    }
				   Bukkit.broadcastMessage(ChatColor.AQUA + "§7>> Chat has been cleared by§b " + sender.getName() + "§7!");
				  } else {
				   sender.sendMessage(ChatColor.RED + "You don't have access to this command.");
				  }
				  }
		  // Returns true in every case, so Bukkit never shows the command's usage text.
		  return true;
		  }

		

    

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        if (chatDisabled && !p.hasPermission("admin.globalbypass")) {
            e.setCancelled(true);
        }
    }
    
    @EventHandler
    public void BukkitCMD(PlayerCommandPreprocessEvent e){
  	  // Matches anywhere in the message, case-insensitively, so "/BUKKIT:ver" and "/say /bukkit"
  	  // are both cancelled.
  	  if (e.getMessage().matches("(?i).*/bukkit.*")){
  		  e.setCancelled(true);
  		  e.getPlayer().sendMessage(ChatColor.RED +"Sorry, that command is blocked!");

  	  }else if (e.getPlayer().isOp()){
  		  // For operators, this clears any cancellation set by listeners that ran earlier.
  		  e.setCancelled(false);
  	  }
    }
}
