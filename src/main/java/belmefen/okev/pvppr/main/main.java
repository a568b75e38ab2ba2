/*
 * Plugin entry point: onEnable stores the instance that get() hands to other classes, registers
 * the points command and both listeners, writes the default config, and copies the bundled
 * lang.yml into the data folder when the file is missing.
 */
package belmefen.okev.pvppr.main;

import java.io.File;

import belmefen.okev.pvppr.commands.PvPPoints;
import belmefen.okev.pvppr.events.PlayerFirtsJoin;
import belmefen.okev.pvppr.events.Points;
import belmefen.okev.pvppr.file.FileBuilder;
import belmefen.okev.pvppr.utils.utils;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

    public static main plugin;
    /**
     * Built with the instance, so exist() reports whether the file was on disk before onEnable
     * ran.
     */
    public FileBuilder lang = new FileBuilder("plugins//PvPPointsReloaded//", "lang.yml");

    @Override
    public void onEnable() {
        // Listeners call get() when events fire, so the instance is stored before they are
        // registered.
        plugin = this;
        registerCommands();
        // Merges the bundled defaults into the loaded config in memory.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        Bukkit.getPluginManager().registerEvents(new PlayerFirtsJoin(), this);
        Bukkit.getPluginManager().registerEvents(new Points(), this);
        if (!lang.exist()) {
            utils.copyYml(getResource("lang.yml"), new File(getDataFolder(), "lang.yml"));
        }
    }

    public static main get() {
        return plugin;
    }

    public void registerCommands() {
        getCommand("points").setExecutor(new PvPPoints(this));
    }
}
