// Bukkit API stand-in: no registry has it
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;

public record InventoryCloseEvent(HumanEntity getPlayer) {
}
