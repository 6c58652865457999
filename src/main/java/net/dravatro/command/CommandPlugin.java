/*
 * Empty plugin entry class whose lifecycle behaviour all comes from JavaPlugin.
 */
package net.dravatro.command;

import org.bukkit.plugin.java.JavaPlugin;

public class CommandPlugin extends JavaPlugin {
}
