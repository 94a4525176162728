package de.alleria.serverinfo.main;

import de.alleria.serverinfo.commands.Discord;
import de.alleria.serverinfo.commands.Email;
import de.alleria.serverinfo.commands.Forum;
import de.alleria.serverinfo.commands.Info;
import de.alleria.serverinfo.commands.Rules;
import de.alleria.serverinfo.commands.ServerIP;
import de.alleria.serverinfo.commands.ServerInfoHelp;
import de.alleria.serverinfo.commands.Shop;
import de.alleria.serverinfo.commands.Skype;
import de.alleria.serverinfo.commands.Staff;
import de.alleria.serverinfo.commands.Support;
import de.alleria.serverinfo.commands.Ts;
import de.alleria.serverinfo.commands.Website;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Uses § codes directly because console messages are sent without converting & codes.
	 */
	public static String Console = "§8[§cServerInfo§8] ";
	private static Main plugin;

	public void onEnable() {
		// Set before register so the command executors it builds can already reach this instance
		// through getPlugin.
		plugin = this;
		getConfig().addDefault("ServerInfo.MainPrefix", "&7[&6YourServer&7] ");
		getConfig().addDefault("ServerInfo.NoPerm", "&cYou have no Permission for this Command!");
		
		getConfig().addDefault("ServerInfo.messages.forum", "&aChange this message in the config &7|&a forum");
		getConfig().addDefault("ServerInfo.messages.website", "&aChange this message in the config &7|&a website");
		getConfig().addDefault("ServerInfo.messages.shop", "&aChange this message in the config &7|&a shop");
		getConfig().addDefault("ServerInfo.messages.info", "&aChange this message in the config &7|&a info");
		getConfig().addDefault("ServerInfo.messages.staff", "&aChange this message in the config &7|&a staff");
		getConfig().addDefault("ServerInfo.messages.ts", "&aChange this message in the config &7|&a ts");
		getConfig().addDefault("ServerInfo.messages.discord", "&aChange this message in the config &7|&a discord");
		getConfig().addDefault("ServerInfo.messages.skype", "&aChange this message in the config &7|&a skype");
		getConfig().addDefault("ServerInfo.messages.email", "&aChange this message in the config &7|&a email");
		getConfig().addDefault("ServerInfo.messages.support", "&aChange this message in the config &7|&a support");
		getConfig().addDefault("ServerInfo.messages.serverip", "&aChange this message in the config &7|&a serverip");
		getConfig().addDefault("ServerInfo.messages.rules", "&aChange this message in the config &7|&a rules");
		// copyDefaults makes saveConfig write any absent keys into config.yml, while values
		// already set there are kept.
		getConfig().options().copyDefaults(true);
		saveConfig();
		Bukkit.getConsoleSender().sendMessage(Console + "§aServerInfo wird geladen... §8// §aServerInfo is loading...");
		// getCommand returns null for a name not declared in plugin.yml, so register then throws.
		// This is caught here, and the plugin stays enabled without the activation message.
		try {
			register();
		} catch (Exception e) {
			Bukkit.getConsoleSender().sendMessage(
					Console + "§cServerInfo konnte nicht geladen werden! §8// §cServerInfo could not load!");
			return;
		}

		Bukkit.getConsoleSender().sendMessage(Console + "§aServerInfo wurde Aktiviert! §8// §aServerInfo was activated!");
	}

	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(Console + "§eServerInfo wurde gestoppt! §8// §eServerInfo got stopped!");
	}
	
	/**
	 * Every name here must be declared in plugin.yml. If one fails, the commands registered before
	 * it keep their executors.
	 */
	public void register() {
		getCommand("serverinfo").setExecutor(new ServerInfoHelp(this));
		getCommand("forum").setExecutor(new Forum(this));
		getCommand("website").setExecutor(new Website(this));
		getCommand("shop").setExecutor(new Shop(this));
		getCommand("info").setExecutor(new Info(this));
		getCommand("staff").setExecutor(new Staff(this));
		getCommand("ts").setExecutor(new Ts(this));
		getCommand("discord").setExecutor(new Discord(this));
		getCommand("skype").setExecutor(new Skype(this));
		getCommand("email").setExecutor(new Email(this));
		getCommand("support").setExecutor(new Support(this));
		getCommand("serverip").setExecutor(new ServerIP(this));
		getCommand("rules").setExecutor(new Rules(this));
	}
	
	public static Main getPlugin() {
		return plugin;
	}
	
	/**
	 * Returns the same instance as getPlugin, but as Object, so callers must cast it.
	 */
	public static Object getInstance() {
		return plugin;
	}
	
}
