/*
 * Cancels any damage event for a player who has a bank open, as tracked in PlayerInteract's map,
 * when the main config flag PlayerImmuneInBank is true.
 */
package uk.co.ralrerex.chestbank.Listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

import uk.co.ralrerex.chestbank.Main;

public class PlayerDamage implements Listener {

    @EventHandler
    public void entityDamageEvent(EntityDamageEvent event) {

        if (event.getEntity() instanceof Player) {
            if (PlayerInteract.getPlayerBank().containsKey(event.getEntity())) {
                if (Main.getInstance().getConfig().getBoolean("PlayerImmuneInBank")) {
                    event.setCancelled(true);
                }
            }
        }

    }
}
