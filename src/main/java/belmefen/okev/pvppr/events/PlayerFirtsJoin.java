/*
 * On each player join, checks whether the plugin config has a "Players.<name>" entry; if not, it
 * seeds the entry with the starting points, kill and death counters of 1 and the first rank's
 * name, saves the config, then runs each configured start command from the console.
 */
package belmefen.okev.pvppr.events;

import java.util.List;

import belmefen.okev.pvppr.main.main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerFirtsJoin implements Listener {
    @EventHandler
    public void join(PlayerJoinEvent event) {
        Player p = event.getPlayer();
        FileConfiguration fc = main.get().getConfig();
        int SP = main.get().getConfig().getInt("config.StartedPoints");
        List<String> cmds = main.get().getConfig().getStringList("config.StartedCommands");
        // The record is keyed by player name, so a player who joins under a new name gets a fresh
        // entry.
        if (!fc.contains("Players." + p.getName())) {
            fc.set("Players." + p.getName() + ".Points", SP);
            fc.set("Players." + p.getName() + ".Kills", 1);
            fc.set("Players." + p.getName() + ".Deaths", 1);
            fc.set("Players." + p.getName() + ".Rank", main.get().getConfig().getString("config.Ranks.Rankup1.Name"));
            main.get().saveConfig();
            for (String cmd : cmds) {
                // Each "{player}" is replaced by the name; for a player named Steve, "give
                // {player} diamond" becomes "give Steve diamond".
                Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmd.replace("{player}", p.getName()));
            }
        }
    }
}
