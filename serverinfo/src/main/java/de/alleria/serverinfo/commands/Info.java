/*
 * Sends players with serverinfo.info or serverinfo.* the ServerInfo.messages.info text, framed by
 * separator lines and blank lines.
 */
package de.alleria.serverinfo.commands;

import de.alleria.serverinfo.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Info implements CommandExecutor {
	private Main plugin;
	
	public Info(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			// The wildcard node is tested here as a plain permission name, so a player granted
			// only serverinfo.* passes without serverinfo.info being set.
			if(p.hasPermission("serverinfo.info") || p.hasPermission("serverinfo.*")) {
				p.sendMessage("§7----------------------------------------------------");
				p.sendMessage("");
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.messages.info").replace("&", "§"));
				p.sendMessage("");
				p.sendMessage("§7----------------------------------------------------");
			}else {
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.MainPrefix").replace("&", "§") + this.plugin.getConfig().getString("ServerInfo.NoPerm").replace("&", "§"));
			}
			return true;
			
		}else {
			// The console takes this branch.
			return false;
		}
	}

}
