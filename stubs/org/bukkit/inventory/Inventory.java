// Bukkit API stand-in: no registry has it
package org.bukkit.inventory;

public interface Inventory {
    ItemStack getItem(int index);
    void setItem(int index, ItemStack item);
}
