/*
 * Tests the ServerInfo plug-in end to end. Each test may first write a config.yml into a temporary
 * plugins folder, then enables the plug-in from target/classes through MinecraftServer.load. It
 * then sends command lines through MinecraftServer.dispatch, either as TestPlayer senders or as
 * the console. run() clears a player's message list before each command and returns that list as
 * the reply, while console output is read back from a captured System.out. The capture is
 * installed before each test body, so the messages printed during enable() are caught, and it is
 * restored afterwards.
 */
package de.alleria.serverinfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import de.alleria.serverinfo.main.Main;
import standin.MinecraftServer;

/** Loads the plug-in as the stand-in server does and runs its commands through the executors that Main.register() set. */
class ServerInfoTest {
	/**
	 * Expected as the first and last line of every framed reply.
	 */
	private static final String SEPARATOR = "§7----------------------------------------------------";
	/**
	 * The whole reply, as a single message, when a player lacks the command's permission.
	 */
	private static final String NO_PERMISSION = "§7[§6DeinServer§7] §cDazu hast du keine Rechte!";
	/**
	 * Only ops and holders of serverinfo.* are expected to see this help line.
	 */
	private static final String RELOAD_LINE = "§c/serverinfo reload§8| §freload the config";
	private static final String OP_MESSAGE = "§7[§cOp Message§7]";
	/**
	 * Twelve names, which are expected to be exactly the keys under ServerInfo.messages after
	 * enabling.
	 */
	private static final List<String> TEXT_COMMANDS = List.of("forum", "website", "shop", "info", "staff", "ts",
			"discord", "skype", "email", "support", "serverip", "rules");

	/**
	 * JUnit gives each test a fresh empty folder, so a config.yml written or saved in one test
	 * never reaches the next.
	 */
	@TempDir
	File plugins;
	/**
	 * Collects everything printed to System.out, which includes what is sent to
	 * Bukkit.getConsoleSender().
	 */
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	private PrintStream standardOut;
	private JavaPlugin plugin;

	@BeforeEach
	void captureConsole() {
		this.standardOut = System.out;
		// Autoflush makes each println reach the buffer at once, and UTF-8 matches the decoding in
		// consoleLines, which the § and umlaut characters need.
		System.setOut(new PrintStream(this.console, true, StandardCharsets.UTF_8));
	}

	@AfterEach
	void restoreConsole() {
		System.setOut(this.standardOut);
	}

	private void enable() throws Exception {
		// Loads from the compiled classes folder, so plugin.yml and the main classes must be built
		// there first; the data folder becomes plugins/<name>/ under the temp folder.
		this.plugin = MinecraftServer.load(new File("target/classes"), this.plugins);
	}

	private File configFile() {
		return new File(this.plugins, "ServerInfo/config.yml");
	}

	private void writeConfig(String yaml) throws IOException {
		// Creates the data folder so that a config can be placed before the plug-in is enabled.
		configFile().getParentFile().mkdirs();
		Files.writeString(configFile().toPath(), yaml, StandardCharsets.UTF_8);
	}

	private List<String> consoleLines() {
		// \R matches any line break, and split drops trailing empty strings, so the last element
		// is the last printed line.
		return List.of(this.console.toString(StandardCharsets.UTF_8).split("\\R"));
	}

	private List<String> run(TestPlayer player, String commandLine) {
		// The returned list is the player's own list, not a copy, so a later run on the same
		// player empties it.
		player.messages.clear();
		MinecraftServer.dispatch(this.plugin, player, commandLine);
		return player.messages;
	}

	private static Map<String, Object> readYaml(File file) throws IOException {
		try(InputStream in = new FileInputStream(file)) {
			return new Yaml().load(in);
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	void enablingWritesDefaultsKeepsValuesAndRegistersEveryCommand() throws Exception {
		// Only forum is given, which checks that an existing value survives enabling while missing
		// keys receive defaults.
		writeConfig("ServerInfo:\n  messages:\n    forum: '&aforum.example.org'\n");
		enable();

		Map<String, Object> serverInfo = (Map<String, Object>) readYaml(configFile()).get("ServerInfo");
		// Exactly these three keys, with none extra and none missing, once the defaults have been
		// saved.
		assertEquals(Set.of("MainPrefix", "NoPerm", "messages"), serverInfo.keySet());
		Map<String, Object> messages = (Map<String, Object>) serverInfo.get("messages");
		assertEquals(new HashSet<>(TEXT_COMMANDS), messages.keySet());
		assertEquals("&aforum.example.org", messages.get("forum"));
		// rules was absent from the written file, so this is the default text the plug-in saved.
		assertEquals("Ändere die Nachricht in der Config", messages.get("rules"));

		assertSame(this.plugin, Main.getPlugin());
		assertSame(this.plugin, Main.getInstance());
		// Exactly two lines, so enabling prints nothing else to the console.
		assertEquals(List.of(Main.Console + "§aServerInfo wird geladen... §8// §aServerInfo is loading...",
				Main.Console + "§aServerInfo wurde Aktiviert! §8// §aServerInfo was activated!"), consoleLines());

		// serverinfo.* grants every command that plugin.yml declares, and each answers through its executor.
		TestPlayer admin = new TestPlayer(false, "serverinfo.*");
		// Reads the commands from the built plugin.yml, so every declared command is run here; the
		// count of 13 fails when one is added or removed.
		Map<String, Object> commands = (Map<String, Object>) readYaml(new File("target/classes/plugin.yml")).get("commands");
		assertEquals(13, commands.size());
		for(String command : commands.keySet()) {
			List<String> answer = run(admin, command);
			// The command name as the message shows which command failed.
			assertEquals(SEPARATOR, answer.get(0), command);
			assertEquals(SEPARATOR, answer.get(answer.size() - 1), command);
		}
	}

	@Test
	void disablingTellsTheConsole() throws Exception {
		enable();
		// Called directly, as the server does when it stops.
		this.plugin.onDisable();
		List<String> lines = consoleLines();
		assertEquals(Main.Console + "§eServerInfo wurde gestoppt! §8// §eServerInfo got stopped!", lines.get(lines.size() - 1));
	}

	@Test
	void serverinfoShowsThePluginInfoAndTheOpMessageToOpsAndAdmins() throws Exception {
		enable();
		List<String> info = run(new TestPlayer(false), "serverinfo");
		// The version is matched literally, so changing the plug-in's version breaks this check.
		assertTrue(info.contains("§3Plugin Version§7: §a1.0.0"));
		assertFalse(info.contains(OP_MESSAGE));
		assertTrue(run(new TestPlayer(true), "serverinfo").contains(OP_MESSAGE));
		assertTrue(run(new TestPlayer(false, "serverinfo.*"), "serverinfo").contains(OP_MESSAGE));
	}

	@Test
	void helpListsTheCommandsAndTheReloadLineOnlyForOpsAndAdmins() throws Exception {
		enable();
		List<String> help = run(new TestPlayer(false), "serverinfo help");
		assertTrue(help.contains("§c/rules     §8| §fshows the server rules"));
		assertFalse(help.contains(RELOAD_LINE));
		// A false return would make PluginCommand append the usage after the list, so this checks
		// that help succeeds.
		assertEquals(SEPARATOR, help.get(help.size() - 1), "no usage after the list");
		assertTrue(run(new TestPlayer(true), "serverinfo help").contains(RELOAD_LINE));
		// Upper-case HELP checks that the subcommand is matched regardless of case.
		assertTrue(run(new TestPlayer(false, "serverinfo.*"), "serverinfo HELP").contains(RELOAD_LINE));
	}

	@Test
	void reloadReadsTheEditedConfig() throws Exception {
		enable();
		// Written after enabling, so only reload can bring these values in; '&e[Neu] ' is expected
		// back as "§e[Neu] ".
		writeConfig("ServerInfo:\n  MainPrefix: '&e[Neu] '\n  messages:\n    forum: '&bforum.example.org'\n");
		TestPlayer player = new TestPlayer(false, "serverinfo.reload", "serverinfo.forum");
		assertEquals(List.of("§e[Neu] §aDie Konfiguration wurde neugeladen!"), run(player, "serverinfo reload"));
		// Index 2 is the text line, after the separator and an empty line.
		assertEquals("§bforum.example.org", run(player, "forum").get(2));
	}

	@Test
	void eachTextCommandShowsItsOwnTextToHoldersOfItsOwnPermission() throws Exception {
		StringBuilder yaml = new StringBuilder("ServerInfo:\n  messages:\n");
		for(String command : TEXT_COMMANDS) {
			// For forum this writes forum: '&aforum & more', which is expected as "§aforum §
			// more", so every & becomes §, even a lone one.
			yaml.append("    ").append(command).append(": '&a").append(command).append(" & more'\n");
		}
		writeConfig(yaml.toString());
		enable();
		for(String command : TEXT_COMMANDS) {
			TestPlayer player = new TestPlayer(false, "serverinfo." + command);
			assertEquals(List.of(SEPARATOR, "", "§a" + command + " § more", "", SEPARATOR), run(player, command));
			for(String other : TEXT_COMMANDS) {
				if(!other.equals(command)) {
					// Every other text command must refuse with the single no-permission line,
					// which shows that permissions are per command.
					assertEquals(List.of(NO_PERMISSION), run(player, other), command + " holder runs " + other);
				}
			}
		}
	}

	@Test
	void wrongUseEndsInTheUsage() throws Exception {
		enable();
		for(String command : TEXT_COMMANDS) {
			// The console has every permission, yet each text command ends in its "/name" usage,
			// so it returns false for the console.
			MinecraftServer.dispatch(this.plugin, Bukkit.getConsoleSender(), command);
			List<String> lines = consoleLines();
			assertEquals("/" + command, lines.get(lines.size() - 1), "console runs " + command);
		}
		MinecraftServer.dispatch(this.plugin, Bukkit.getConsoleSender(), "serverinfo");
		List<String> lines = consoleLines();
		assertEquals("/serverinfo [help|reload]", lines.get(lines.size() - 1));

		// Without permission, reload gives only the usage and not the no-permission line.
		assertEquals(List.of("/serverinfo [help|reload]"), run(new TestPlayer(false), "serverinfo reload"));
		// An unknown subcommand gives only the usage, even for serverinfo.*.
		assertEquals(List.of("/serverinfo [help|reload]"), run(new TestPlayer(false, "serverinfo.*"), "serverinfo list"));
	}

	/** A player that has what it was granted, or every permission as an operator, and keeps what it is sent. */
	private static final class TestPlayer implements Player {
		private final boolean op;
		private final Set<String> permissions;
		private final List<String> messages = new ArrayList<>();

		private TestPlayer(boolean op, String... permissions) {
			this.op = op;
			// Set.of throws on duplicate names, so each permission must be given once.
			this.permissions = Set.of(permissions);
		}

		@Override
		public void sendMessage(String message) {
			this.messages.add(message);
		}

		@Override
		public boolean hasPermission(String name) {
			return this.op || this.permissions.contains(name);
		}

		@Override
		public boolean isOp() {
			return this.op;
		}
	}
}
