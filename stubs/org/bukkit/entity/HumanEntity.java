// Bukkit API stand-in: no registry has it
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity extends Entity, InventoryHolder {
    InventoryView openInventory(Inventory inventory);
}
