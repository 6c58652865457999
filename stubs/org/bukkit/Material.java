// Bukkit API stand-in: no registry has it
package org.bukkit;

/**
 * Only five materials, unlike Bukkit; valueOf of any other name throws.
 */
public enum Material {
    AIR, CHEST, STONE, DIAMOND, GOLD_INGOT
}
