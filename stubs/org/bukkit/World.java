// Bukkit API stand-in: no registry has it
package org.bukkit;

public interface World {
    String getName();
}
