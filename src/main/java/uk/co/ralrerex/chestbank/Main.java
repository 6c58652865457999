/*
 * Plugin entry point: on enable it records itself as the shared instance, ensures config.yml
 * exists, loads the data store, registers five event listeners and binds the ChestBank command
 * handler. The instance is set first, so any code reached from the later steps that calls
 * getInstance gets this object. A failed data load only prints a red console line, and enabling
 * carries on.
 */
package uk.co.ralrerex.chestbank;

import net.dravatro.command.CommandPlugin;
import net.dravatro.command.api.CommandRegistry;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.Listener;

import uk.co.ralrerex.chestbank.Listeners.ExplodeEvent;
import uk.co.ralrerex.chestbank.Listeners.InventoryClose;
import uk.co.ralrerex.chestbank.Listeners.PlayerDamage;
import uk.co.ralrerex.chestbank.Listeners.PlayerInteract;
import uk.co.ralrerex.chestbank.Listeners.PlayerJoin;
import uk.co.ralrerex.chestbank.commands.ChestBank;
import uk.co.ralrerex.chestbank.util.config.DataConfig;

public class Main extends CommandPlugin {

    private static Main instance;

    public static Main getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        // Copies the bundled config.yml into the data folder only when none is there, so an edited
        // file survives restarts.
        saveDefaultConfig();
        try {
            DataConfig.getInstance().load();
        } catch (Exception e) {
            Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "[ChestBank] Could not load data config");
        }

        // Each listener's annotated handlers are registered against this plugin.
        for (Listener listener : new Listener[] {new PlayerJoin(), new PlayerInteract(), new InventoryClose(), new PlayerDamage(), new ExplodeEvent()}) {
            Bukkit.getPluginManager().registerEvents(listener, this);
        }

        // An annotated command name that the plugin's commands do not list makes getCommand give
        // null and this registration throw.
        CommandRegistry.register(this, new ChestBank());
    }
}
