// Stands in for the Bukkit API.
package org.bukkit;

public enum Material {
    DIAMOND_SWORD(1561), IRON_SWORD(250);

    private int maxDurability;

    Material(int maxDurability) {
        this.maxDurability = maxDurability;
    }

    public short getMaxDurability() {
        return (short) this.maxDurability;
    }
}
