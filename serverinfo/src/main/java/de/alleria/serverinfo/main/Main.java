/*
 * Bukkit plugin entry point that, on enable, adds defaults for a chat prefix, a no-permission text
 * and twelve message texts, saves the config, then binds thirteen commands to executors that each
 * receive this plugin. The instance is kept in a static field so other code can reach it through
 * the static getters.
 */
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
	 * Set only at the start of onEnable, so both static getters return null before the plugin is
	 * enabled.
	 */
	private static Main plugin;
	/**
	 * Prepended to every console message below; the § codes are Minecraft colour codes.
	 */
	public static String Console = "§8[§cServerInfo§8] ";

	@Override
	public void onEnable() {
		plugin = this;
		
		getConfig().addDefault("ServerInfo.MainPrefix", "&7[&6DeinServer&7] ");
		getConfig().addDefault("ServerInfo.NoPerm", "&cDazu hast du keine Rechte!");
		getConfig().addDefault("ServerInfo.messages.forum", "Ändere die Nachricht in der Config");
		getConfig().addDefault("ServerInfo.messages.website", "Ändere die Nachricht in der Config");
		getConfig().addDefault("ServerInfo.messages.shop", "Ändere die Nachricht in der Config");
		getConfig().addDefault("ServerInfo.messages.info", "Ändere die Nachricht in der Config");
		getConfig().addDefault("ServerInfo.messages.staff", "Ändere die Nachricht in der Config");
		getConfig().addDefault("ServerInfo.messages.ts", "Ändere die Nachricht in der Config");
		getConfig().addDefault("ServerInfo.messages.discord", "Ändere die Nachricht in der Config");
		getConfig().addDefault("ServerInfo.messages.skype", "Ändere die Nachricht in der Config");
		getConfig().addDefault("ServerInfo.messages.email", "Ändere die Nachricht in der Config");
		getConfig().addDefault("ServerInfo.messages.support", "Ändere die Nachricht in der Config");
		getConfig().addDefault("ServerInfo.messages.serverip", "Ändere die Nachricht in der Config");
		getConfig().addDefault("ServerInfo.messages.rules", "Ändere die Nachricht in der Config");
		
		// With copyDefaults on, saveConfig writes any missing key with its default while keeping
		// values the server owner already set.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		Bukkit.getConsoleSender().sendMessage(Console + "§aServerInfo wird geladen... §8// §aServerInfo is loading...");
		try {
			// If a command is absent from the plugin descriptor, getCommand returns null and
			// setExecutor throws; that exception lands here.
			register();
			
		} catch (Exception e1) {
			Bukkit.getConsoleSender().sendMessage(Console + "§cServerInfo konnte nicht geladen werden! §8// §cServerInfo could not load!");
			// The plugin stays enabled but skips the success message, and commands bound before
			// the failing one keep their executors.
			return;
		}
		Bukkit.getConsoleSender().sendMessage(Console + "§aServerInfo wurde Aktiviert! §8// §aServerInfo was activated!");
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(Console + "§eServerInfo wurde gestoppt! §8// §eServerInfo got stopped!");
	}
	
	/**
	 * Commands are bound in this order, so a failure on one leaves every later command without an
	 * executor.
	 */
	public void register() {
		
		/* COMMANDS */
		this.getCommand("serverinfo").setExecutor(new ServerInfoHelp(this));
		this.getCommand("forum").setExecutor(new Forum(this));
		this.getCommand("website").setExecutor(new Website(this));
		this.getCommand("shop").setExecutor(new Shop(this));
		this.getCommand("info").setExecutor(new Info(this));
		this.getCommand("staff").setExecutor(new Staff(this));
		this.getCommand("ts").setExecutor(new Ts(this));
		this.getCommand("discord").setExecutor(new Discord(this));
		this.getCommand("skype").setExecutor(new Skype(this));
		this.getCommand("email").setExecutor(new Email(this));
		this.getCommand("support").setExecutor(new Support(this));
		this.getCommand("serverip").setExecutor(new ServerIP(this));
		this.getCommand("rules").setExecutor(new Rules(this));
	}
	
	public static Main getPlugin() {
		return plugin;
	}


	/**
	 * Returns the same instance as getPlugin but typed as Object, so callers must cast it to use
	 * it.
	 */
	public static Object getInstance() {
		return plugin;
	}
}
