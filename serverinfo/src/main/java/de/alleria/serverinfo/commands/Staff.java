/*
 * Sends players holding serverinfo.staff or serverinfo.* the ServerInfo.messages.staff text
 * between grey separators, and the prefixed NoPerm text to any other player.
 */
package de.alleria.serverinfo.commands;

import de.alleria.serverinfo.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Staff implements CommandExecutor {
	private Main plugin;
	
	public Staff(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			// Either node is enough; the specific node is checked first, then the wildcard.
			if(p.hasPermission("serverinfo.staff") || p.hasPermission("serverinfo.*")) {
				p.sendMessage("§7----------------------------------------------------");
				p.sendMessage("");
				// The staff list is whatever single string the config holds.
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.messages.staff").replace("&", "§"));
				p.sendMessage("");
				p.sendMessage("§7----------------------------------------------------");
			}else {
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.MainPrefix").replace("&", "§") + this.plugin.getConfig().getString("ServerInfo.NoPerm").replace("&", "§"));
			}
			return true;
		}
		// Non-player senders get false and see nothing from this method.
		return false;
	}

}
