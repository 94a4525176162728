/*
 * Shows the ServerInfo.messages.skype text between two separator lines to players holding
 * serverinfo.skype or serverinfo.*; other players receive the no-permission message.
 */
package de.alleria.serverinfo.commands;

import de.alleria.serverinfo.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Skype implements CommandExecutor {
	private Main plugin;
	
	public Skype(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("serverinfo.skype") || p.hasPermission("serverinfo.*")) {
				p.sendMessage("§7----------------------------------------------------");
				p.sendMessage("");
				// Read fresh from the config each time.
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.messages.skype").replace("&", "§"));
				p.sendMessage("");
				p.sendMessage("§7----------------------------------------------------");
			}else {
				// Prefix and NoPerm come from two separate keys, each with & converted to §,
				// joined with nothing between them.
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.MainPrefix").replace("&", "§") + this.plugin.getConfig().getString("ServerInfo.NoPerm").replace("&", "§"));
			}
			return true;
		}
		// A console sender gets false, so Bukkit prints the usage.
		return false;
	}

}
