// Bukkit API stand-in: no registry has it
package org.bukkit.plugin;

public interface Plugin {
}
