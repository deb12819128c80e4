// Stands in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

    private Server server;
    private File dataFolder;

    public void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public Server getServer() {
        return this.server;
    }

    public File getDataFolder() {
        return this.dataFolder;
    }

    public Command getCommand(String name) {
        return this.server.getPluginCommand(name);
    }

    /**
     * Unlike Bukkit, an existing file is skipped without a warning, and a missing resource throws
     * NullPointerException, not IllegalArgumentException.
     */
    public void saveResource(String resourcePath, boolean replace) {
        File file = new File(this.dataFolder, resourcePath);
        file.getParentFile().mkdirs();
        try {
            if (replace || !file.exists())
                Files.copy(this.getClass().getResourceAsStream("/" + resourcePath), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

}
