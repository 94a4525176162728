// Stand-in for the Bukkit API (stubs/): only what ServerInfo and the stand-in server call.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {

	/** The server console: has every permission, and what it is sent goes to standard output. */
	private static final CommandSender CONSOLE = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println(message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	private Bukkit() {
	}

	public static CommandSender getConsoleSender() {
		return CONSOLE;
	}
}
