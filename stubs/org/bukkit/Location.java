// Bukkit API stand-in: no registry has it
package org.bukkit;

/**
 * Carries no yaw or pitch, unlike Bukkit's Location.
 */
public record Location(World getWorld, double getX, double getY, double getZ) {
}
