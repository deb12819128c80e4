// Stands in for the Bukkit API.
package org.bukkit.inventory;

public class AnvilInventory extends Inventory {

    public AnvilInventory() {
        super(3);
    }

}
