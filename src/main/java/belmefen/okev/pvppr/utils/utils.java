package belmefen.okev.pvppr.utils;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class utils {

    /**
     * Writes a resource of the plugin to the given file, making its folder. Errors are printed,
     * not thrown, as FileBuilder.save does.
     */
    public static void copyYml(InputStream in, File file) {
        try (InputStream input = in) {
            file.getParentFile().mkdirs();
            Files.copy(input, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
