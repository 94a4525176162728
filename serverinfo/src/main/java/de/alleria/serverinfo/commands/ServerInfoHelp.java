/*
 * Runs the plugin's main command for players: with no arguments it prints credits and version,
 * with help it lists the plugin's commands, and with reload it re-reads the config file. Operators
 * and holders of serverinfo.* see an extra greeting block and, in the help list, the reload entry.
 * Reload is the only branch that needs a permission and the only one that reads the config.
 */
package de.alleria.serverinfo.commands;

import de.alleria.serverinfo.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ServerInfoHelp implements CommandExecutor{
	/**
	 * Kept only for reloading the config and reading the message prefix in the reload branch.
	 */
	private Main plugin;
	
	public ServerInfoHelp(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			// Only args[0] is inspected; later arguments are ignored, so /serverinfo help extra
			// acts like /serverinfo help.
			if(args.length == 0) {
				
				// This branch counts operator status, unlike the info commands in this package,
				// which check permissions only; a player with either op or serverinfo.* gets the
				// longer block.
				if(p.isOp() || p.hasPermission("serverinfo.*")) {
					
					p.sendMessage("§7----------------------------------------------------");
					p.sendMessage("");
					p.sendMessage("§7[§cOp Message§7]");
					p.sendMessage("§bDanke fürs Downloaden des Plugins!");
					p.sendMessage("§bMehr Plugins von mir§7: §aBald!");
					p.sendMessage("");
					p.sendMessage("§3Plugin von§7: §aMaxMuster");
					p.sendMessage("§3In SpigotPlugins§7: §aDevMaxMuster");
					// The version shown is fixed text here, so it must be edited by hand alongside
					// the plugin version.
					p.sendMessage("§3Plugin Version§7: §a1.0.0");
					p.sendMessage("");
					p.sendMessage("§7----------------------------------------------------");
					
				}else {
					
					p.sendMessage("§7----------------------------------------------------");
					p.sendMessage("");
					p.sendMessage("§3Plugin von§7: §aMaxMuster");
					p.sendMessage("§3In SpigotPlugins§7: §aDevMaxMuster");
					p.sendMessage("§3Plugin Version§7: §a1.0.0");
					p.sendMessage("");
					p.sendMessage("§7----------------------------------------------------");
				
				}
				return true;
				
			}else {
				
				// Ends with true, so the server prints no usage after the list.
				if(args[0].equalsIgnoreCase("help")) {
					
					// Only chooses which list is shown; the reload branch below makes its own
					// check on serverinfo.reload or serverinfo.*.
					if(p.isOp() || p.hasPermission("serverinfo.*")) {
				
						p.sendMessage("§7----------------------------------------------------");
						p.sendMessage("§c/serverinfo         §8| §fInfo of this Plugin");
						p.sendMessage("§c/serverinfo help   §8| §fthis");
						p.sendMessage("§c/serverinfo reload§8| §freload the config");
						p.sendMessage("§c/forum    §8| §fshows your forum url");
						p.sendMessage("§c/website  §8| §fshows your website url");
						p.sendMessage("§c/shop     §8| §fshows your shop url");
						p.sendMessage("§c/info      §8| §fshows info your choice");
						p.sendMessage("§c/staff     §8| §fshows your server team");
						p.sendMessage("§c/ts         §8| §fshows your ts ip");
						p.sendMessage("§c/discord  §8| §fshows your discord id");
						p.sendMessage("§c/skype    §8| §fshows your skype name");
						p.sendMessage("§c/email      §8| §fshows your email adress");
						p.sendMessage("§c/support  §8| §fshows the support");
						p.sendMessage("§c/serverip §8| §fshows the minecraft server ip");
						p.sendMessage("§c/rules     §8| §fshows the server rules");
						p.sendMessage("§7----------------------------------------------------");
						
					}else {
						
						p.sendMessage("§7----------------------------------------------------");
						p.sendMessage("§c/serverinfo         §8| §fInfo of this Plugin");
						p.sendMessage("§c/serverinfo help   §8| §fthis");
						p.sendMessage("§c/forum    §8| §fshows your forum url");
						p.sendMessage("§c/website  §8| §fshows your website url");
						p.sendMessage("§c/shop     §8| §fshows your shop url");
						p.sendMessage("§c/info      §8| §fshows info your choice");
						p.sendMessage("§c/staff     §8| §fshows your server team");
						p.sendMessage("§c/ts         §8| §fshows your ts ip");
						p.sendMessage("§c/discord  §8| §fshows your discord id");
						p.sendMessage("§c/skype    §8| §fshows your skype name");
						p.sendMessage("§c/email      §8| §fshows your email adress");
						p.sendMessage("§c/support  §8| §fshows the support");
						p.sendMessage("§c/serverip §8| §fshows the minecraft server ip");
						p.sendMessage("§c/rules     §8| §fshows the server rules");
						p.sendMessage("§7----------------------------------------------------");
						
					}
					return true;
				}
				
				// Matched case-insensitively like help, so RELOAD also works; a player without the
				// permission gets no denial message from this branch.
				if(args[0].equalsIgnoreCase("reload")) {
					
					if(p.hasPermission("serverinfo.reload") || p.hasPermission("serverinfo.*")) {
					
						// Re-reading replaces the in-memory config, and since each info command
						// calls getConfig on every use, edited messages appear on their next run
						// without a restart.
						plugin.reloadConfig();
						// The prefix is read after the reload, so a changed ServerInfo.MainPrefix
						// already shows in this confirmation.
						p.sendMessage(plugin.getConfig().getString("ServerInfo.MainPrefix").replace("&", "§") + "§aDie Konfiguration wurde neugeladen!");
						return true;
						
					}
				}
			}
			
		}
		
		// This is reached for the console, unknown subcommands, and reload without permission.
		// Bukkit then prints the usage.
		return false;
	}

}
