/*
 * Shows the ServerInfo.messages.website text between grey separator lines to players holding
 * serverinfo.website or serverinfo.*; players lacking both see the prefixed NoPerm text, and other
 * senders get false.
 */
package de.alleria.serverinfo.commands;

import de.alleria.serverinfo.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Website implements CommandExecutor {
	private Main plugin;
	
	public Website(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("serverinfo.website") || p.hasPermission("serverinfo.*")) {
				p.sendMessage("§7----------------------------------------------------");
				p.sendMessage("");
				// Read from the config on every call, so a reload changes the shown address
				// without re-creating this executor.
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.messages.website").replace("&", "§"));
				p.sendMessage("");
				p.sendMessage("§7----------------------------------------------------");
			}else {
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.MainPrefix").replace("&", "§") + this.plugin.getConfig().getString("ServerInfo.NoPerm").replace("&", "§"));
			}
			// True for both the shown text and the refusal.
			return true;
		}
		return false;
	}

}
