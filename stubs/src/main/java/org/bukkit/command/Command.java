// Stand-in of the Bukkit server API (not the real API): a command declared in plugin.yml.
package org.bukkit.command;

public class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
