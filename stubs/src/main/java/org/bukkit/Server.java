// Stands in for the Bukkit API and a Minecraft server.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private PluginManager pluginManager = new PluginManager();
    private Map<String, Command> commands = new HashMap<String, Command>();
    private List<Runnable> tasks = new ArrayList<Runnable>();

    public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (String name : ((Map<String, Object>) description.get("commands")).keySet())
            this.commands.put(name, new Command());

        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public PluginManager getPluginManager() {
        return this.pluginManager;
    }

    public Command getPluginCommand(String name) {
        return this.commands.get(name);
    }

    /**
     * The whole line is the label here, with no arguments, and an unknown label throws; Bukkit
     * splits off arguments and returns false for unknown commands.
     */
    public boolean dispatchCommand(CommandSender sender, String label) {
        return this.commands.get(label).execute(sender, label, new String[0]);
    }

    public void queueTask(Runnable task) {
        this.tasks.add(task);
    }

    public void tick() {
        while (!this.tasks.isEmpty())
            this.tasks.remove(0).run();
    }

}
