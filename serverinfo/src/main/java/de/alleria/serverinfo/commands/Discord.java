/*
 * Sends a player the message configured under ServerInfo.messages.discord, framed by grey
 * separator lines, if they hold serverinfo.discord or serverinfo.*. Players without either get the
 * prefixed no-permission text instead, and senders that are not players get false.
 */
package de.alleria.serverinfo.commands;

import de.alleria.serverinfo.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Discord implements CommandExecutor {
	private Main plugin;
	
	public Discord(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("serverinfo.discord") || p.hasPermission("serverinfo.*")) {
				p.sendMessage("§7----------------------------------------------------");
				p.sendMessage("");
				// The config is read on every call, so a reload shows at once; each & becomes §,
				// so a value like &aJoin shows in green.
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.messages.discord").replace("&", "§"));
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
