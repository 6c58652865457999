// Bukkit API stand-in: no registry has it
package org.bukkit.event;

public interface Listener {
}
