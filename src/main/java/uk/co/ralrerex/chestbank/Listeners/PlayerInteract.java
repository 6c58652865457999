/*
 * Opens a player's stored bank when they click the configured bank chest. A click on any chest
 * block is checked against the chest.x, chest.y, chest.z and chest.world keys in DataConfig. On a
 * match the normal chest is kept from opening, and after permission and data checks a 27-slot
 * inventory is filled from the player's '<uuid>.item<i>' entries and shown. The
 * player-to-inventory map is shared state: InventoryClose saves and removes entries, and
 * PlayerDamage reads it for immunity.
 */
package uk.co.ralrerex.chestbank.Listeners;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

import uk.co.ralrerex.chestbank.Main;
import uk.co.ralrerex.chestbank.util.config.DataConfig;

public class PlayerInteract implements Listener {

    //Saves the players inventory
    private static HashMap<Player, Inventory> playerBank = new HashMap<>();

    @SuppressWarnings("Duplicates")
    @EventHandler
    public void playerInteractEvent(PlayerInteractEvent event){

        // getClickedBlock returns null for clicks in the air, so the null test must come before
        // the type check.
        if(event.getClickedBlock() != null && event.getClickedBlock().getType().equals(Material.CHEST)) {

            //Get the chest block
            Block chest = event.getClickedBlock();

            //Get the player in an easy-to-use format
            Player player = event.getPlayer();

            //See if the chest is the bank chest
            if (DataConfig.getInstance().getConfig().getDouble("chest.x") == chest.getLocation().getX() &&
                    DataConfig.getInstance().getConfig().getDouble("chest.y") == chest.getLocation().getY() &&
                    DataConfig.getInstance().getConfig().getDouble("chest.z") == chest.getLocation().getZ() &&
                    chest.getLocation().getWorld().getName().equals(DataConfig.getInstance().getConfig().getString("chest.world"))) {

                //Prevent the chest from actually being opened
                event.setCancelled(true);

                // The event is already cancelled at this point, so a player without permission
                // can't open the chest as a normal chest either.
                if(!event.getPlayer().hasPermission("chestbank.use")) {
                    player.sendMessage(ChatColor.DARK_RED + "You don't have permission!");
                    return;
                }

                //Check for the player existing
                if(!DataConfig.getInstance().getConfig().contains(player.getUniqueId().toString())) {
                    player.sendMessage(ChatColor.DARK_RED + "[ChestBank] Couldn't load your bank, it doesn't exist! Please contact an admin.");
                    return;
                }

                //Create a new inventory
                Inventory inv = Bukkit.createInventory(player, 27, Main.getInstance().getConfig().getString("BankName"));

                //Load the players inventory
                for (int i = 0; i != 27; i++) {
                    if (!DataConfig.getInstance().getConfig().contains(player.getUniqueId().toString())) {
                        player.sendMessage(ChatColor.DARK_RED + "[ChestBank] Couldn't load your bank, it doesn't exist! Please contact an admin.");
                        return;
                    }
                    // Slots map one-to-one to the keys item0 to item26 written by PlayerJoin and
                    // InventoryClose.
                    inv.setItem(i, DataConfig.getInstance().getConfig().getItemStack(player.getUniqueId().toString() + ".item" + i));
                }

                //Open the inventory for the player
                player.openInventory(inv);
                //Remember the open bank inventory for this player
                playerBank.put(player, inv);
            }
        }
    }

    /**
     * Returns the live map itself, so puts and removes by callers change the state that all three
     * listeners share.
     */
    public static HashMap<Player, Inventory> getPlayerBank() {
        return playerBank;
    }
}
