// Bukkit API stand-in: no registry has it
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
