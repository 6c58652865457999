/*
 * Handles the chestbank command, which sets or clears the bank chest location in DataConfig. Only
 * players are accepted. setbank needs chestbank.setbank and removebank needs chestbank.removebank.
 * The chest.x, chest.y, chest.z and chest.world keys it writes are the ones PlayerInteract and
 * ExplodeEvent compare against.
 */
package uk.co.ralrerex.chestbank.commands;

import net.dravatro.command.api.DefinedCommand;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import uk.co.ralrerex.chestbank.util.config.DataConfig;

public class ChestBank {

    @DefinedCommand (name = "chestbank", description = "ChestBank controller command", usage = "[setchest]")
    public void chestBank(CommandSender send, Command cmd, String[] args){

        if(!(send instanceof Player)){
            send.sendMessage(ChatColor.RED + "[ChestBank] You must be a player");
            return;
        }

        // The two permission blocks are independent: a sender with both permissions reaches both,
        // and each acts only on its own subcommand word.
        if(send.hasPermission("chestbank.setbank")) {
            Player sender = ((Player) send);

            if (args.length == 0) {
                send.sendMessage(ChatColor.RED + "[ChestBank] Invalid arguments");
                return;
            } else if (args.length == 1) {
                if(args[0].equals("setbank")) {
                    // Takes the block the player is looking at, up to 100 blocks away.
                    Block clickedBlock = sender.getTargetBlock(null, 100);
                    if (!clickedBlock.getType().equals(Material.CHEST)) {
                        sender.sendMessage(ChatColor.RED + "[ChestBlock] That block is not a chest");
                        return;
                    }

                    // The block location has whole-number coordinates, which PlayerInteract later
                    // compares exactly against the clicked block's location.
                    Location location = clickedBlock.getLocation();

                    DataConfig.getInstance().getConfig().set("chest.x", location.getX());
                    DataConfig.getInstance().getConfig().set("chest.y", location.getY());
                    DataConfig.getInstance().getConfig().set("chest.z", location.getZ());
                    DataConfig.getInstance().getConfig().set("chest.world", location.getWorld().getName());

                    DataConfig.getInstance().saveConfig();
                    sender.sendMessage(ChatColor.GREEN + "[ChestBank] Bank chest set. x:" + clickedBlock.getX() + " y:" + clickedBlock.getY() + " z:" + clickedBlock.getZ());
                }
            }
        }
        if(send.hasPermission("chestbank.removebank")) {
            if (args.length == 0) {
                send.sendMessage(ChatColor.RED + "[ChestBank] Invalid arguments");
            } else if (args.length == 1) {
                if (args[0].equals("removebank")) {
                    // Setting the keys to null removes them, so ExplodeEvent finds no world and
                    // returns early, and PlayerInteract's world name comparison no longer matches.
                    DataConfig.getInstance().getConfig().set("chest.x", null);
                    DataConfig.getInstance().getConfig().set("chest.y", null);
                    DataConfig.getInstance().getConfig().set("chest.z", null);
                    DataConfig.getInstance().getConfig().set("chest.world", null);
                    DataConfig.getInstance().saveConfig();
                }
            }
        }
    }
}
