/*
 * Locks operator accounts that join from an IP address not on a saved list until they run /unlock
 * with the password from the plugin config. onJoin adds such players to the shared locked list.
 * The four cancelling handlers block their breaks, places, chats and commands while they stay
 * locked. onCommand checks the password, stores the player's IP in the config and releases them.
 */
package me.Louie.OpPassword;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class OpPassword extends JavaPlugin implements Listener {
  
	@Override
    public void onEnable() {
        saveDefaultConfig();
        getConfig().options().copyDefaults(true);
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        // Rereads the list from the config loaded during enable, replacing the value the field
        // received at construction.
        this.IPs = getConfig().getStringList("IPs");
        saveConfig();
    }
    @Override
    public void onDisable() {
    	
    }
    
    /**
     * Names of players who must still unlock; this list lives only in memory and is empty after a
     * restart.
     */
    ArrayList<String> locked = new ArrayList<String>();
    
    List<String> IPs = getConfig().getStringList("IPs");
	
/**
 * Any case other than a locked sender with permission using /unlock ends at the "No permission"
 * reply. A wrong password returns false, which makes Bukkit show the command's usage text.
 */
public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	if (label.equalsIgnoreCase("unlock")){
		if (locked.contains(sender.getName())){
		if (sender.hasPermission("OpPassword.unlock")) {
		if (args.length == 0){
			sender.sendMessage(ChatColor.RED + "Usage: /unlock <password>");
			return true;
		} else if 
		(args.length == 1){
			Player player = (Player) sender;
			if (args[0].equals(getConfig().getString("password"))){
				player.sendMessage(ChatColor.GREEN + "Account unlocked!");
				// Storing the address lets this op skip the lock on later joins from the same IP.
				IPs.add(player.getAddress().getAddress().getHostAddress());
				getConfig().set("IPs", IPs);
				saveConfig();
				locked.remove(player.getName());
				return true;
			}
		} else if
		(args.length > 1){
			sender.sendMessage(ChatColor.RED + "Usage: /unlock <password>");
			return true;
		}
		// wrong password
		return false;
		}
		}
	}
	sender.sendMessage(ChatColor.RED + "No permission");
	return true;
}
	
@EventHandler
public void onJoin(PlayerJoinEvent e){
	// A non-op who is still in locked, for example one deopped while locked, is released here and
	// nothing else runs.
	if (!(e.getPlayer().isOp())){
		if (locked.contains(e.getPlayer().getName())){
		locked.remove(e.getPlayer().getName());
		return;
		}
	}
	if (e.getPlayer().isOp()){
		if (IPs.contains(e.getPlayer().getAddress().getAddress().getHostAddress())){
			e.getPlayer().sendMessage(ChatColor.GREEN + "No login required - IP found!");
			return;
		}
		locked.add(e.getPlayer().getName());
		e.getPlayer().sendMessage(ChatColor.RED + "Please unlock your account before proceeding");
		e.getPlayer().sendMessage(ChatColor.GREEN + "/unlock <password>");
	return;
	}
	// Only non-ops who were not locked reach this point. Their IP is dropped from the in-memory
	// list, which reaches the config only when a later unlock saves it.
	if (!(e.getPlayer().isOp())){
		if (IPs.contains(e.getPlayer().getAddress().getAddress().getHostAddress())){
			IPs.remove(e.getPlayer().getAddress().getAddress().getHostAddress());		
			return;
		}
	}
}

@EventHandler
public void onBreak(BlockBreakEvent e) {
	if (locked.contains(e.getPlayer().getName())){
		if (!(IPs.contains(e.getPlayer().getAddress().getAddress().getHostAddress()))){
	e.setCancelled(true);
	e.getPlayer().sendMessage(ChatColor.RED + "Please unlock your account before proceeding");
	e.getPlayer().sendMessage(ChatColor.GREEN + "/unlock <password>");
	return;
		}
	}
}

@EventHandler
public void onPlace(BlockPlaceEvent e) {
	if (locked.contains(e.getPlayer().getName())){
		if (!(IPs.contains(e.getPlayer().getAddress().getAddress().getHostAddress()))){
	e.setCancelled(true);
	e.getPlayer().sendMessage(ChatColor.RED + "Please unlock your account before proceeding");
	e.getPlayer().sendMessage(ChatColor.GREEN + "/unlock <password>");
	return;
		}
	}
}

@EventHandler
public void onChat(AsyncPlayerChatEvent e) {
	if (locked.contains(e.getPlayer().getName())){
		if (!(IPs.contains(e.getPlayer().getAddress().getAddress().getHostAddress()))){
	e.setCancelled(true);
	e.getPlayer().sendMessage(ChatColor.RED + "Please unlock your account before proceeding");
	e.getPlayer().sendMessage(ChatColor.GREEN + "/unlock <password>");
	return;
		}
	}
}

@EventHandler
public void onCommand(PlayerCommandPreprocessEvent e) {
	if (locked.contains(e.getPlayer().getName())){
		if (!(IPs.contains(e.getPlayer().getAddress().getAddress().getHostAddress()))){
			// This match ignores case, while onCommand compares the password exactly, so "/UNLOCK"
			// followed by the right password passes here and is then checked again there.
			if (!(e.getMessage().equalsIgnoreCase("/unlock " + getConfig().getString("password")))){
	e.setCancelled(true);
	e.getPlayer().sendMessage(ChatColor.RED + "Please unlock your account before proceeding");
	e.getPlayer().sendMessage(ChatColor.GREEN + "/unlock <password>");
	return;
		}
	}
}
}
}
