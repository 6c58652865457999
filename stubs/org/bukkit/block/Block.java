// Bukkit API stand-in: no registry has it
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public interface Block {
    Material getType();
    Location getLocation();
    int getX();
    int getY();
    int getZ();
}
