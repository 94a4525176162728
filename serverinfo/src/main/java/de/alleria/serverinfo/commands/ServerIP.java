/*
 * Shows players the ServerInfo.messages.serverip text between separator lines when they hold
 * serverinfo.serverip or serverinfo.*; without either they get the prefix joined to the NoPerm
 * text, and non-player senders get false.
 */
package de.alleria.serverinfo.commands;

import de.alleria.serverinfo.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ServerIP implements CommandExecutor {
	private Main plugin;
	
	public ServerIP(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("serverinfo.serverip") || p.hasPermission("serverinfo.*")) {
				p.sendMessage("§7----------------------------------------------------");
				p.sendMessage("");
				// Config values are fetched on each run rather than cached in the constructor, so
				// a reload changes the shown address.
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.messages.serverip").replace("&", "§"));
				p.sendMessage("");
				p.sendMessage("§7----------------------------------------------------");
			}else {
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.MainPrefix").replace("&", "§") + this.plugin.getConfig().getString("ServerInfo.NoPerm").replace("&", "§"));
			}
			return true;
		}
		return false;
	}

}
