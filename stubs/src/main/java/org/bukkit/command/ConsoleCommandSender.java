// Stand-in of the Bukkit server API (not the real API).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
