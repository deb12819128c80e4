/*
 * Runs the plugin by hand against the stubbed server: it loads the plugin, runs the anvil command
 * with replies printed to the console, then merges two swords with DAMAGE_ALL 3 and 4 and prints
 * the result's enchantments.
 */
package net.veltetro.anvil;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;

public class AnvilExample {

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.loadPlugin(new File("target/plugins"));
        server.dispatchCommand(System.out::println, "anvil");

        AnvilInventory anvil = new AnvilInventory();
        for (int slot = 0; slot < 2; slot++) {
            anvil.setItem(slot, new ItemStack(Material.DIAMOND_SWORD));
            anvil.getItem(slot).addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 3 + slot);
        }
        server.getPluginManager().callEvent(new InventoryClickEvent(anvil));
        // The merged item appears in slot 2 only once this tick runs the queued tasks.
        server.tick();

        System.out.println(anvil.getItem(2).getEnchantments());
    }

}
