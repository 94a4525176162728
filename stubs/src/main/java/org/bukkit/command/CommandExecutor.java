// Stand-in for the Bukkit API (stubs/): only what ServerInfo and the stand-in server call.
package org.bukkit.command;

public interface CommandExecutor {

	/** Returns false when the command was used wrongly; the server then sends its usage. */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
