/*
 * Shows players with serverinfo.support or serverinfo.* the ServerInfo.messages.support text
 * inside separator lines; the rest get the configured prefix and NoPerm text.
 */
package de.alleria.serverinfo.commands;

import de.alleria.serverinfo.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Support implements CommandExecutor {
	private Main plugin;
	
	public Support(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("serverinfo.support") || p.hasPermission("serverinfo.*")) {
				p.sendMessage("§7----------------------------------------------------");
				p.sendMessage("");
				// The two empty sendMessage calls around this line add blank chat lines, so the
				// configured text stands apart from the rule lines.
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.messages.support").replace("&", "§"));
				p.sendMessage("");
				p.sendMessage("§7----------------------------------------------------");
			}else {
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.MainPrefix").replace("&", "§") + this.plugin.getConfig().getString("ServerInfo.NoPerm").replace("&", "§"));
			}
			// True whether the text was shown or refused, so a denied player sees no usage line.
			return true;
		}
		return false;
	}

}
