/*
 * Seeds a first-time player's bank in DataConfig with 27 AIR entries under '<uuid>.item0' to
 * '<uuid>.item26', so PlayerInteract's existence check passes and the bank opens empty. Players
 * who are already in the file are left untouched.
 */
package uk.co.ralrerex.chestbank.Listeners;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

import uk.co.ralrerex.chestbank.util.config.DataConfig;

public class PlayerJoin implements Listener {

    @EventHandler(ignoreCancelled = true)
    public void playerJoinEvent(PlayerJoinEvent event) {

        //Check if the player is in the data config
        if (!DataConfig.getInstance().getConfig().contains(event.getPlayer().getUniqueId().toString())) {
            // The count of 27 matches the size of the bank inventory.
            for (int i = 0; i != 27; i++) {
                DataConfig.getInstance().getConfig().set(event.getPlayer().getUniqueId().toString() + ".item" + i, new ItemStack(Material.AIR));
                DataConfig.getInstance().saveConfig();
                }
            }
        }

    }
