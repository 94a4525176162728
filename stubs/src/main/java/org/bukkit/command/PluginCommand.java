// Stand-in for the Bukkit API (stubs/): only what ServerInfo and the stand-in server call.
package org.bukkit.command;

/** A command declared under commands: in a plugin.yml. */
public class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean success = this.executor.onCommand(sender, this, label, args);
		if(!success) {
			sender.sendMessage(this.usage.replace("<command>", label));
		}
		return success;
	}
}
