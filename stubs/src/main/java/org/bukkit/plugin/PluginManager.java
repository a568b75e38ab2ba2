// Stand-in of the Bukkit server API (not the real API).
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
    /** Keeps the listener's @EventHandler methods. */
    void registerEvents(Listener listener, Plugin plugin);

    /** Runs each kept handler whose parameter takes this event. */
    void callEvent(Event event);
}
