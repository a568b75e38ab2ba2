package belmefen.okev.pvppr;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;

import standin.StandInServer;

/**
 * Starts the plug-in in the server stand-in, as a server does, in a fresh plugins/ folder, and
 * feeds it console lines.
 */
abstract class ServerTest {
    static final File DATA = new File("plugins/PvPPointsReloaded");
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private StandInServer server;

    @BeforeEach
    void start() throws Exception {
        if (new File("plugins").exists()) {
            try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        enable();
    }

    void enable() throws ReflectiveOperationException {
        server = new StandInServer(new PrintStream(printed, true, StandardCharsets.UTF_8));
        server.enablePlugin();
    }

    /** Feeds the lines and gives what was printed meanwhile, with the colour codes taken out. */
    List<String> run(String... lines) {
        printed.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return printed.toString(StandardCharsets.UTF_8).replaceAll("\u00a7.", "").lines().toList();
    }

    /** The config.yml that the plug-in saved. */
    static YamlConfiguration saved() {
        return YamlConfiguration.loadConfiguration(new File(DATA, "config.yml"));
    }

    static String read(File file) throws IOException {
        return Files.readString(file.toPath());
    }
}
