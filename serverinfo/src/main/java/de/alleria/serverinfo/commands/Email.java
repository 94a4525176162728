/*
 * Sends the message configured under ServerInfo.messages.email, framed by separators, to players
 * holding serverinfo.email or serverinfo.*.
 */
package de.alleria.serverinfo.commands;

import de.alleria.serverinfo.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Email implements CommandExecutor {
	private Main plugin;
	
	public Email(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("serverinfo.email") || p.hasPermission("serverinfo.*")) {
				p.sendMessage("§7----------------------------------------------------");
				p.sendMessage("");
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.messages.email").replace("&", "§"));
				p.sendMessage("");
				p.sendMessage("§7----------------------------------------------------");
			}else {
				// Both keys are read and converted separately, then concatenated with the prefix
				// first; for example &7[S] and &cNo! become §7[S]§cNo!, one chat line.
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.MainPrefix").replace("&", "§") + this.plugin.getConfig().getString("ServerInfo.NoPerm").replace("&", "§"));
			}
			// Returning true for both outcomes keeps Bukkit from printing usage to a player who
			// was only denied.
			return true;
		}
		return false;
	}

}
