// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Has no source, destination or initiator, unlike Bukkit.
 */
public class InventoryMoveItemEvent extends Event {
    private final ItemStack item;

    public InventoryMoveItemEvent(ItemStack item) { this.item = item; }
    public ItemStack getItem() { return item; }
}
