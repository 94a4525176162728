// Stand-in for the Bukkit API (stubs/): only what ServerInfo and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	boolean isOp();
}
