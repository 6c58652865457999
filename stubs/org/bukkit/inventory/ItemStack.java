// Bukkit API stand-in: no registry has it
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Immutable record, unlike Bukkit's mutable ItemStack.
 */
public record ItemStack(Material getType, int getAmount) {

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(ItemStack stack) { this(stack.getType, stack.getAmount); }
}
