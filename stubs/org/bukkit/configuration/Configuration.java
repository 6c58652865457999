// Bukkit API stand-in: no registry has it
package org.bukkit.configuration;

import org.bukkit.inventory.ItemStack;

public interface Configuration {
    void set(String path, Object value);
    boolean contains(String path);
    double getDouble(String path);
    String getString(String path);
    boolean getBoolean(String path);
    ItemStack getItemStack(String path);
}
