// Stand-in of the Bukkit server API (not the real API): what the server knows a plug-in by.
package org.bukkit.plugin;

public interface Plugin {
}
