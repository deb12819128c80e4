/*
 * Loads the plugin into a stubbed server with a fresh temporary plugins folder for each test. It
 * then checks anvil merging through click events and the reloading of enchantment limits through
 * the anvil command.
 */
package net.veltetro.anvil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.file.Files;
import java.util.TreeMap;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AnvilTest {

    @Rule
    public TemporaryFolder pluginsFolder = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty server.
     */
    private Server server = new Server();

    /**
     * Asserting that slot 2 is empty before the tick requires the merge to happen in a queued
     * task, not in the click handler.
     */
    private ItemStack click(Inventory inventory, ItemStack item1, ItemStack item2) throws Exception {
        inventory.setItem(0, item1);
        inventory.setItem(1, item2);
        this.server.getPluginManager().callEvent(new InventoryClickEvent(inventory));
        assertNull(inventory.getItem(2));
        this.server.tick();
        return inventory.getItem(2);
    }

    @Test
    public void mergesTwoItemsInAnAnvilOnTheNextTick() throws Exception {
        this.server.loadPlugin(this.pluginsFolder.getRoot());
        ItemStack item1 = new ItemStack(Material.DIAMOND_SWORD);
        item1.setDurability((short) 1500);
        item1.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 3);
        item1.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
        item1.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 2);
        ItemStack item2 = new ItemStack(Material.IRON_SWORD);
        item2.setDurability((short) 200);
        item2.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 4);
        item2.addUnsafeEnchantment(Enchantment.DURABILITY, 3);

        ItemStack result = this.click(new AnvilInventory(), item1, item2);
        assertEquals(Material.DIAMOND_SWORD, result.getType());
        // Remaining uses are 1561-1500=61 and 250-200=50; damage 1450 leaves 1561-1450=111, their
        // sum.
        assertEquals(1450, result.getDurability());
        // A TreeMap sorts keys in enum order, so the expected string does not depend on HashMap
        // order.
        assertEquals("{DAMAGE_ALL=5, DURABILITY=3, FIRE_ASPECT=2}", new TreeMap<Enchantment, Integer>(result.getEnchantments()).toString());

        // No second item, or a plain three-slot inventory that is not an AnvilInventory, leaves
        // slot 2 empty.
        assertNull(this.click(new AnvilInventory(), item1, null));
        assertNull(this.click(new Inventory(3), item1, item2));
    }

    @Test
    public void anvilCommandReloadsTheLimitOfEachEnchantment() throws Exception {
        Anvil anvil = (Anvil) this.server.loadPlugin(this.pluginsFolder.getRoot());
        assertEquals(5, anvil.getEnchantmentLimit(Enchantment.DAMAGE_ALL));
        // The stub's getInt gives 0 for a key that is absent or not a number.
        assertEquals(0, anvil.getEnchantmentLimit(Enchantment.FIRE_ASPECT));

        Files.write(anvil.getDataFolder().toPath().resolve("limits.yml"), "DAMAGE_ALL: 7".getBytes());
        StringBuilder reply = new StringBuilder();
        // reply::append acts as the sender, collecting the text the command sends back.
        this.server.dispatchCommand(reply::append, "anvil");
        assertEquals(7, anvil.getEnchantmentLimit(Enchantment.DAMAGE_ALL));
        assertEquals("limits.yml reloaded.", reply.toString());
    }

}
