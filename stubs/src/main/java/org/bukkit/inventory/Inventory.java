// Stands in for the Bukkit API.
package org.bukkit.inventory;

/**
 * A concrete array-backed class in this stub, unlike Bukkit, where Inventory is an interface.
 */
public class Inventory {

    private ItemStack[] items;

    public Inventory(int size) {
        this.items = new ItemStack[size];
    }

    public ItemStack getItem(int index) {
        return this.items[index];
    }

    public void setItem(int index, ItemStack item) {
        this.items[index] = item;
    }

}
