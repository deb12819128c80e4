/*
 * Loads a plugin's YAML file, first copying the bundled resource into place when the file is
 * missing.
 */
package net.veltetro.anvil.file;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Configuration {

    private YamlConfiguration config;

    /**
     * Null folder and resource mean the data folder and the bundled fileName.
     */
    public Configuration(JavaPlugin plugin, File folder, String resource, String fileName) {
        if (folder == null)
            folder = plugin.getDataFolder();
        if (resource == null)
            resource = fileName;

        File file = new File(folder, fileName);
        if (!file.exists())
            plugin.saveResource(resource, false);

        // The file is parsed only here, so later changes to it are seen only by a new
        // Configuration.
        this.config = YamlConfiguration.loadConfiguration(file);
    }

    public YamlConfiguration getConfig() {
        return this.config;
    }

}
