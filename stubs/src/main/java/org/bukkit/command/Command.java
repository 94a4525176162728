// Stand-in for the Bukkit API (stubs/): only what ServerInfo and the stand-in server call.
package org.bukkit.command;

public abstract class Command {

	/** Runs the command for the sender as typed under label; the server calls this. */
	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
