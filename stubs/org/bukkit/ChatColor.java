// Bukkit API stand-in: no registry has it
package org.bukkit;

public enum ChatColor {
    RED, GREEN, DARK_RED;

    @Override
    public String toString() { return "\u00a7" + "ca4".charAt(ordinal()); }
}
