/*
 * Keeps the configured bank chest from being destroyed by explosions. It reads the chest's stored
 * coordinates and world from DataConfig, the same keys the chestbank setbank command writes, and
 * takes any block at that location out of the explosion's block list so the chest is not broken.
 */
package uk.co.ralrerex.chestbank.Listeners;

import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

import uk.co.ralrerex.chestbank.util.config.DataConfig;

public class ExplodeEvent implements Listener {

    @EventHandler
    public void onExplode(EntityExplodeEvent event) {

        double x = DataConfig.getInstance().getConfig().getDouble("chest.x");
        double y = DataConfig.getInstance().getConfig().getDouble("chest.y");
        double z = DataConfig.getInstance().getConfig().getDouble("chest.z");
        String world = DataConfig.getInstance().getConfig().getString("chest.world");

        // No bank chest is set, so no block needs sparing.
        if (world == null) {
            return;
        }

        // Block locations have whole-number coordinates, so equality matches the block whose
        // coordinates were stored, in the same world.
        Location chestLocation = new Location(Bukkit.getWorld(world), x, y, z);

        Iterator<Block> iterator = event.blockList().iterator();
        while (iterator.hasNext()) {
            Block block = iterator.next();

            if (block.getLocation().equals(chestLocation)) {
                // Removing through the iterator changes the event's list in place while it is
                // being walked.
                iterator.remove();

            }
        }

    }
}
