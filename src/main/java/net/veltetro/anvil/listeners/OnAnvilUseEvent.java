/*
 * Recomputes the anvil result slot after each click in an anvil inventory. The handler schedules a
 * task for the next server tick, so slots 0 and 1 are read after the click has moved items. When
 * both slots hold items, getAnvilOutput builds a new item of the first item's material.
 * Enchantments on both items are merged by getNewEnchantmentValue, the rest are copied by
 * getMissingEnchantments, and damage is combined by getNewDamageValue before the result goes into
 * slot 2.
 */
package net.veltetro.anvil.listeners;

import java.util.HashMap;
import java.util.Map;

import net.veltetro.anvil.Anvil;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class OnAnvilUseEvent implements Listener {

    private Anvil anvilPlugin;

    public OnAnvilUseEvent(Anvil anvilPlugin) {
        this.anvilPlugin = anvilPlugin;
    }

    @EventHandler
    public void onAnvilUse(final InventoryClickEvent event) {
        if (event.getInventory() instanceof AnvilInventory) {
            new BukkitRunnable() {
                @Override
                public void run() {
                    // With either input slot empty, slot 2 is left as the click left it.
                    if (event.getInventory().getItem(0) != null && event.getInventory().getItem(1) != null) {
                        ItemStack outputItem = getAnvilOutput(event.getInventory().getItem(0), event.getInventory().getItem(1));
                        event.getInventory().setItem(2, outputItem);
                    }

                    System.gc();
                }
            }.runTask(anvilPlugin);
        }
    }

    public ItemStack getAnvilOutput(ItemStack item1, ItemStack item2) {
        // Only item1's material carries over; the amount is 1 and no other metadata is copied.
        ItemStack outputItem = new ItemStack(item1.getType());
        Map<Enchantment, Integer> item1Enchants = item1.getEnchantments();
        Map<Enchantment, Integer> item2Enchants = item2.getEnchantments();

        Map<Enchantment, Integer> newEnchantments = getNewEnchantments(item1Enchants, item2Enchants);
        // Shared enchantments must be put first, so the containsKey checks keep their merged level
        // rather than either item's own level.
        newEnchantments = getMissingEnchantments(newEnchantments, item1Enchants, item2Enchants);

        outputItem.setDurability(getNewDamageValue(item1, item2));
        // The unsafe variant allows levels above the normal maximum and enchantments that do not
        // fit the material.
        outputItem.addUnsafeEnchantments(newEnchantments);

        return outputItem;
    }

    /**
     * Returns the largest enchantment level on the item, or 0 when it has none.
     */
    public int getHighestEnchant(ItemStack itemStack) {
        int highestEnchant = 0;

        for (Map.Entry<Enchantment, Integer> enchantment : itemStack.getEnchantments().entrySet()) {
            if (enchantment.getValue() > highestEnchant)
                highestEnchant = enchantment.getValue();
        }

        return highestEnchant;
    }

    public Map<Enchantment, Integer> getNewEnchantments(Map<Enchantment, Integer> item1Enchants, Map<Enchantment, Integer> item2Enchants) {
        Map<Enchantment, Integer> newEnchantments = new HashMap<Enchantment, Integer>();

        for (Map.Entry<Enchantment, Integer> item1Enchant : item1Enchants.entrySet()) {
            for (Map.Entry<Enchantment, Integer> item2Enchant : item2Enchants.entrySet()) {
                // Only enchantments present on both items enter this map, each at the level from
                // getNewEnchantmentValue.
                if (item1Enchant.getKey() == item2Enchant.getKey()) {
                    newEnchantments.put(item1Enchant.getKey(), getNewEnchantmentValue(item1Enchant, item2Enchant));
                }
            }
        }

        return newEnchantments;
    }

    public Map<Enchantment, Integer> getMissingEnchantments(Map<Enchantment, Integer> enchantmentList, Map<Enchantment, Integer> item1Enchants, Map<Enchantment, Integer> item2Enchants) {
        // Enchantments found on just one item keep their own level, with item1 checked first; the
        // map passed in is changed and returned.
        for (Map.Entry<Enchantment, Integer> item1Enchant : item1Enchants.entrySet()) {
            if (!enchantmentList.containsKey(item1Enchant.getKey()))
                enchantmentList.put(item1Enchant.getKey(), item1Enchant.getValue());
        }

        for (Map.Entry<Enchantment, Integer> item2Enchant : item2Enchants.entrySet()) {
            if (!enchantmentList.containsKey(item2Enchant.getKey()))
                enchantmentList.put(item2Enchant.getKey(), item2Enchant.getValue());
        }

        return enchantmentList;
    }

    public int getNewEnchantmentValue(Map.Entry<Enchantment, Integer> enchant1, Map.Entry<Enchantment, Integer> enchant2) {
        int newEnchantmentValue;
        int low = enchant1.getValue();
        int high = enchant2.getValue();
        // Swaps so low holds the smaller level, whichever item it came from.
        if (low > high) {
            high = enchant1.getValue();
            low = enchant2.getValue();
        }

        // Levels 3 and 4 give 3 >= 3.0, so 5; levels 2 and 4 give 2 < 3.0, so 4 stays; equal
        // levels such as 1 and 1 give 2.
        if (low >= (high * 0.75)) {
            newEnchantmentValue = high + 1;
        } else {
            newEnchantmentValue = high;
        }

        return newEnchantmentValue;
    }

    /**
     * The durability left on item2 repairs item1, down to no damage.
     */
    public short getNewDamageValue(ItemStack item1, ItemStack item2) {
        // Example with a maximum of 250: damage 200 plus damage 100 minus 250 gives 50. Damage 100
        // plus 100 gives -50, which is clamped to 0.
        return (short)Math.max(0, item1.getDurability() + item2.getDurability() - item2.getType().getMaxDurability());
    }

    /**
     * Writes a fixed output item into slot 2 of the given anvil inventory when run.
     */
    class UpdateAnvilLater implements Runnable {
        private AnvilInventory inventory;
        private ItemStack output;

        public UpdateAnvilLater(AnvilInventory inventory, ItemStack item) {
            this.inventory = inventory;
            this.output = item;
        }

        @Override
        public void run() {
            inventory.setItem(2, output);
        }
    }

}
