// Stand-in of a Bukkit server (not a real server): loads the plug-in that plugin.yml names, the
// way a server does, then turns console lines into joins, deaths and typed commands, and prints
// what players receive and what the console is made to run. It runs no game commands.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server {
    private static final String USAGE = "Lines: join <name> | op <name> | kill <killer> <victim> | die <name> | <name> /<command> [args...] | /<command> [args...]";

    private final PrintStream out;
    private final PluginManager pluginManager = new SimplePluginManager();
    private final Map<String, StandInPlayer> online = new LinkedHashMap<>();
    private final Set<String> operators = new HashSet<>();
    private final Set<String> permissionsForAll = new HashSet<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final ConsoleCommandSender console = new Console();

    public StandInServer(PrintStream out) {
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(System.out);
        server.enablePlugin();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.handle(line);
        }
    }

    /** Reads plugin.yml from the class path, creates its main class, gives it its data folder and commands, and enables it. */
    public void enablePlugin() throws ReflectiveOperationException {
        Bukkit.setServer(this);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        YamlConfiguration description = YamlConfiguration.loadConfiguration(
                new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
        if (description.get("commands") instanceof Map<?, ?> declared) {
            declared.keySet().forEach(name -> commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString())));
        }
        if (description.get("permissions") instanceof Map<?, ?> declared) {
            declared.forEach((name, permission) -> {
                if (permission instanceof Map<?, ?> details && Boolean.TRUE.equals(details.get("default"))) {
                    permissionsForAll.add(name.toString());
                }
            });
        }
        String name = description.getString("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(new File("plugins", name), commands);
        plugin.onEnable();
        out.println("Enabled " + name + ". " + USAGE);
    }

    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].startsWith("/")) {
            typeCommand(console, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
        } else if (words.length > 1 && words[1].startsWith("/")) {
            StandInPlayer player = onlinePlayer(words[0]);
            if (player != null) {
                typeCommand(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            }
        } else if (words[0].equals("join") && words.length == 2) {
            pluginManager.callEvent(new PlayerJoinEvent(online.computeIfAbsent(words[1], StandInPlayer::new)));
        } else if (words[0].equals("op") && words.length == 2) {
            operators.add(words[1]);
        } else if (words[0].equals("kill") && words.length == 3) {
            die(words[2], words[1]);
        } else if (words[0].equals("die") && words.length == 2) {
            die(words[1], null);
        } else if (!line.isBlank()) {
            out.println(USAGE);
        }
    }

    private void die(String victimName, String killerName) {
        StandInPlayer victim = onlinePlayer(victimName);
        StandInPlayer killer = killerName == null ? null : onlinePlayer(killerName);
        if (victim != null && (killer != null || killerName == null)) {
            victim.killer = killer;
            pluginManager.callEvent(new PlayerDeathEvent(victim));
        }
    }

    private void typeCommand(CommandSender sender, String label, String[] args) {
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            // The executor's boolean result is ignored here, and no permission declared for the
            // command is checked. A Bukkit server checks that permission first and sends the
            // command's usage text when the executor returns false.
            command.getExecutor().onCommand(sender, command, label, args);
        } catch (RuntimeException ex) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            ex.printStackTrace();
        }
    }

    private StandInPlayer onlinePlayer(String name) {
        StandInPlayer player = online.get(name);
        if (player == null) {
            out.println(name + " is not online");
        }
        return player;
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        // This gives true for any line. A Bukkit server returns false for a command it does not
        // know.
        out.println("[console] " + commandLine);
        return true;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return online.values();
    }

    private final class StandInPlayer implements Player {
        private final String name;
        private Player killer;

        StandInPlayer(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        /** Held by every player when plugin.yml declares it with default: true, otherwise only by operators. */
        @Override
        public boolean hasPermission(String permission) {
            // Operators hold every permission here, even one declared with default: false, and a
            // default of op or not op is never read. Bukkit grants such permissions by their
            // declared default.
            return permissionsForAll.contains(permission) || operators.contains(name);
        }

        @Override
        public Player getKiller() {
            return killer;
        }
    }

    private final class Console implements ConsoleCommandSender {
        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public void sendMessage(String message) {
            out.println("[console] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    }
}
