// Stand-in of the Bukkit server API (not the real API).
package org.bukkit.event;

public abstract class Event {
}
