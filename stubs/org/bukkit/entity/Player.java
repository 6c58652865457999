// Bukkit API stand-in: no registry has it
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;

public interface Player extends HumanEntity {
    Block getTargetBlock(Set<Material> transparent, int maxDistance);
}
