/*
 * Plugin entry point that loads limits.yml on enable, binds the anvil command to a reload executor
 * and registers the anvil click listener, both holding this instance. Enchantment limits are read
 * by enchantment name from whichever configuration loadConfigs last built.
 */
package net.veltetro.anvil;

import net.veltetro.anvil.commands.AnvilCommand;
import net.veltetro.anvil.file.Configuration;
import net.veltetro.anvil.listeners.OnAnvilUseEvent;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class Anvil extends JavaPlugin {

    private Configuration limitsConfig;
    private Permission anvilGeneralPermission = new Permission("anvil.use");
    private Permission anvilBypassLimits = new Permission("anvil.bypass");
    private Permission anvilAdmin = new Permission("anvil.admin");

    @Override
    public void onEnable() {
        // Loaded first so limitsConfig is set before the command or listener can reach
        // getEnchantmentLimit.
        this.loadConfigs();

        this.getCommand("anvil").setExecutor(new AnvilCommand(this));
        this.getServer().getPluginManager().registerEvents(new OnAnvilUseEvent(this), this);
    }

    public void loadConfigs() {
        // Replaces the previous configuration object, so later reads see the reloaded file.
        this.limitsConfig = new Configuration(this, null, null, "limits.yml");
    }

    /**
     * Reads the int under the enchantment's name; Bukkit's getInt gives 0 when the key is absent.
     */
    public int getEnchantmentLimit(Enchantment enchantment) {
        return this.limitsConfig.getConfig().getInt(enchantment.getName());
    }

}
