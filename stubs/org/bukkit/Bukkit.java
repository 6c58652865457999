// Bukkit API stand-in: no registry has it. Each call goes to the stand-in server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

import standin.StandInServer;

public final class Bukkit {
    /**
     * Reassignable on every run, unlike Bukkit, whose setServer refuses a second server.
     */
    public static StandInServer server;

    public static World getWorld(String name) { return server.getWorld(name); }
    public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }
    public static PluginManager getPluginManager() { return server; }
    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return server.createInventory(owner, size, title);
    }
}
