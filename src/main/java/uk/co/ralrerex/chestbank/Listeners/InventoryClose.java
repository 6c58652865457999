/*
 * Persists a player's bank when they close an inventory while PlayerInteract's shared map holds an
 * open bank for them. Each of the 27 slots is copied to DataConfig under the key '<uuid>.item<i>',
 * with AIR for empty slots, and the file is saved. The map entry is then dropped, which also ends
 * the damage immunity in PlayerDamage.
 */
package uk.co.ralrerex.chestbank.Listeners;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import uk.co.ralrerex.chestbank.util.config.DataConfig;

public class InventoryClose implements Listener {

    @EventHandler
    public void inventoryCloseEvent(InventoryCloseEvent e) {

        if (e.getPlayer() instanceof Player) {
            if (PlayerInteract.getPlayerBank().containsKey(e.getPlayer())) {
                //Save players inventory

                Inventory inv = PlayerInteract.getPlayerBank().get(e.getPlayer());
                // The slot count matches the 27-slot inventory that PlayerInteract creates and the
                // 27 keys that PlayerJoin seeds.
                for (int i = 0; i != 27; i++) {
                    ItemStack itemToAdd;
                    if (inv.getItem(i) == null) {
                        itemToAdd = new ItemStack(Material.AIR);
                    } else {
                        itemToAdd = new ItemStack(inv.getItem(i));
                    }
                    DataConfig.getInstance().getConfig().set(e.getPlayer().getUniqueId().toString() + ".item" + i, itemToAdd);
                    // Saving inside the loop writes the file once per slot, so each close writes
                    // it 27 times.
                    DataConfig.getInstance().saveConfig();
                }
                e.getPlayer().sendMessage(ChatColor.GREEN + "[ChestBank] Saved " + e.getPlayer().getName() + "'s chest bank.");
                //Remove player from hashmap so no memory is occupied
                PlayerInteract.getPlayerBank().remove(e.getPlayer());
            }
        }
    }

}
