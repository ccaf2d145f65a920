// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class CraftItemEvent extends Event {
    private final ItemStack currentItem;
    /**
     * Bukkit returns a HumanEntity here, not a CommandSender.
     */
    private final CommandSender whoClicked;

    public CraftItemEvent(ItemStack item, CommandSender player) { currentItem = item; whoClicked = player; }

    public ItemStack getCurrentItem() { return currentItem; }
    public CommandSender getWhoClicked() { return whoClicked; }
}
