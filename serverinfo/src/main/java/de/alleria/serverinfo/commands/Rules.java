/*
 * Sends the configured ServerInfo.messages.rules text to players holding serverinfo.rules or
 * serverinfo.*, framed by grey separators, and the prefixed NoPerm text to the rest.
 */
package de.alleria.serverinfo.commands;

import de.alleria.serverinfo.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Rules implements CommandExecutor {
	private Main plugin;
	
	public Rules(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("serverinfo.rules") || p.hasPermission("serverinfo.*")) {
				p.sendMessage("§7----------------------------------------------------");
				p.sendMessage("");
				// The whole rules text is sent as one sendMessage call, so its layout depends on
				// the configured string alone.
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.messages.rules").replace("&", "§"));
				p.sendMessage("");
				p.sendMessage("§7----------------------------------------------------");
			}else {
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.MainPrefix").replace("&", "§") + this.plugin.getConfig().getString("ServerInfo.NoPerm").replace("&", "§"));
			}
			// True is returned whether the rules were shown or refused.
			return true;
		}
		return false;
	}

}
