/*
 * Sends players the ServerInfo.messages.shop text framed by separator lines if they hold
 * serverinfo.shop or serverinfo.*, otherwise the configured prefix followed by the NoPerm text.
 */
package de.alleria.serverinfo.commands;

import de.alleria.serverinfo.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Shop implements CommandExecutor {
	private Main plugin;
	
	public Shop(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("serverinfo.shop") || p.hasPermission("serverinfo.*")) {
				p.sendMessage("§7----------------------------------------------------");
				p.sendMessage("");
				// & is swapped for § in this value, so an entry like &eStore reaches chat as
				// yellow text.
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.messages.shop").replace("&", "§"));
				p.sendMessage("");
				p.sendMessage("§7----------------------------------------------------");
			}else {
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.MainPrefix").replace("&", "§") + this.plugin.getConfig().getString("ServerInfo.NoPerm").replace("&", "§"));
			}
			return true;
		}
		// Only reached for senders that are not players, such as the console.
		return false;
	}

}
