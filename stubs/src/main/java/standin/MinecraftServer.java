// Stand-in for a Minecraft server (stubs/): loads one plug-in jar, enables it, and runs the
// commands typed on standard input as players or as the console. It does the host's part and no more.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class MinecraftServer {

	private MinecraftServer() {
	}

	/**
	 * Usage: java -jar minecraft-server.jar PLUGIN.jar, then type
	 * "op NAME", "perm NAME NODE", "NAME /COMMAND ARGS...", "COMMAND ARGS..." (as the console) or "stop".
	 */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		JavaPlugin plugin = load(new File(args[0]), new File("plugins"));
		Map<String, OnlinePlayer> players = new HashMap<>();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
			line = line.trim();
			String[] words = line.split("\\s+");
			if(words[0].equals("op") && words.length == 2) {
				players.computeIfAbsent(words[1], OnlinePlayer::new).op = true;
			}else if(words[0].equals("perm") && words.length == 3) {
				players.computeIfAbsent(words[1], OnlinePlayer::new).permissions.add(words[2]);
			}else if(words.length > 1 && words[1].startsWith("/")) {
				dispatch(plugin, players.computeIfAbsent(words[0], OnlinePlayer::new), line.substring(line.indexOf('/') + 1));
			}else if(!line.isEmpty()) {
				dispatch(plugin, Bukkit.getConsoleSender(), line);
			}
		}
		plugin.onDisable();
	}

	/**
	 * Loads the plug-in from a jar (or a folder of classes) as a server does: reads its plugin.yml,
	 * creates its main class, hands it plugins/&lt;name&gt;/ under pluginsFolder as data folder and enables it.
	 */
	public static JavaPlugin load(File jar, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, MinecraftServer.class.getClassLoader());
		Map<String, Object> description;
		try(InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
				.getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	/** Runs a typed command line, without its slash, for the sender. */
	public static void dispatch(JavaPlugin plugin, CommandSender sender, String commandLine) {
		String[] words = commandLine.split("\\s+");
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		if(command == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** A player has what was granted to it; an operator has every permission. */
	private static final class OnlinePlayer implements Player {
		private final String name;
		private final Set<String> permissions = new HashSet<>();
		private boolean op;

		private OnlinePlayer(String name) {
			this.name = name;
		}

		@Override
		public void sendMessage(String message) {
			System.out.println("[" + this.name + "] " + message);
		}

		@Override
		public boolean hasPermission(String node) {
			return this.op || this.permissions.contains(node);
		}

		@Override
		public boolean isOp() {
			return this.op;
		}
	}
}
