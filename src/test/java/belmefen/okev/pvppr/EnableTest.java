/*
 * Checks that enabling writes config.yml with 500 started points and a lang.yml equal to the
 * bundled resource, and that a second enable leaves an edited lang.yml as it was.
 */
package belmefen.okev.pvppr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class EnableTest extends ServerTest {

    @Test
    void enableWritesConfigAndLangAndKeepsAnEditedLang() throws Exception {
        File lang = new File(DATA, "lang.yml");
        assertEquals(500, saved().getInt("config.StartedPoints"));
        assertEquals(new String(getClass().getResourceAsStream("/lang.yml").readAllBytes(), StandardCharsets.UTF_8), read(lang));

        Files.writeString(lang.toPath(), "Prefix: 'edited'\n");
        enable();
        assertEquals("Prefix: 'edited'\n", read(lang));
    }
}
