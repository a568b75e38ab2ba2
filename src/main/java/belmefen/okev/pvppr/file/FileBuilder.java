/*
 * Wraps one YAML file, loading it once when built; set only changes the copy in memory, and save
 * writes it back.
 */
package belmefen.okev.pvppr.file;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class FileBuilder {
    public File file;
    public YamlConfiguration y;

    public FileBuilder(String file, String name) {
        this.file = new File(file, name);
        // If the file is missing, this yields an empty configuration.
        this.y = YamlConfiguration.loadConfiguration(this.file);
    }

    /**
     * Returns this so calls chain, as in set(a, 1).set(b, 2).save().
     */
    public FileBuilder set(String path, Object value) {
        this.y.set(path, value);
        return this;
    }

    public FileBuilder save() {
        try {
            this.y.save(this.file);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return this;
    }

    public String getString(String key) {
        return this.y.getString(key);
    }

    /**
     * Checks the disk, not the loaded content.
     */
    public boolean exist() {
        return this.file.exists();
    }

    public List<String> getStringList(String path) {
        return this.y.getStringList(path);
    }
}
