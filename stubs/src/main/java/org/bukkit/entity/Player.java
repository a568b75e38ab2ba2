// Stand-in of the Bukkit server API (not the real API).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    /** The player who killed this one, or null. */
    Player getKiller();
}
