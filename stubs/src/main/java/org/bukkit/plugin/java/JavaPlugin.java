// Stand-in for the Bukkit API (stubs/): only what ServerInfo and the stand-in server call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

/** A plug-in's main class; the host creates it and hands it its plugin.yml and data folder through init. */
public abstract class JavaPlugin {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private File configFile;
	private FileConfiguration config;

	/** Called by the host before onEnable, with plugin.yml as read and the folder plugins/&lt;name&gt;/. */
	@SuppressWarnings("unchecked")
	public final void init(Map<String, Object> description, File dataFolder) {
		this.configFile = new File(dataFolder, "config.yml");
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		declared.forEach((name, command) -> this.commands.put(name,
				new PluginCommand(String.valueOf(command.getOrDefault("usage", "/<command>")))));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** The command declared under this name in plugin.yml, or null. */
	public PluginCommand getCommand(String name) {
		return this.commands.get(name);
	}

	/** config.yml of the data folder, read when first asked for. */
	public FileConfiguration getConfig() {
		if(this.config == null) {
			reloadConfig();
		}
		return this.config;
	}

	public void reloadConfig() {
		if(this.config == null) {
			this.config = new FileConfiguration();
		}
		try {
			this.config.load(this.configFile);
		} catch(IOException e) {
			System.err.println("Could not load " + this.configFile + ": " + e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(this.configFile);
		} catch(IOException e) {
			System.err.println("Could not save " + this.configFile + ": " + e);
		}
	}
}
