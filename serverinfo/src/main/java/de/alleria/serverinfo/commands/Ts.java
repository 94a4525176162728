/*
 * Sends players holding serverinfo.ts or serverinfo.* the ServerInfo.messages.ts text framed by
 * separators, and the prefixed NoPerm text to other players.
 */
package de.alleria.serverinfo.commands;

import de.alleria.serverinfo.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ts implements CommandExecutor {
	private Main plugin;
	
	public Ts(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("serverinfo.ts") || p.hasPermission("serverinfo.*")) {
				p.sendMessage("§7----------------------------------------------------");
				p.sendMessage("");
				// Colour codes in the configured address are converted by replacing every & with
				// §, for example &bts.host becomes §bts.host.
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.messages.ts").replace("&", "§"));
				p.sendMessage("");
				p.sendMessage("§7----------------------------------------------------");
			}else {
				p.sendMessage(this.plugin.getConfig().getString("ServerInfo.MainPrefix").replace("&", "§") + this.plugin.getConfig().getString("ServerInfo.NoPerm").replace("&", "§"));
			}
			return true;
		}
		// Reached only by senders that are not players.
		return false;
	}

}
