// Bukkit API stand-in: no registry has it
package org.bukkit.inventory;

public interface InventoryView {
}
