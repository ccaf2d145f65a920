// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.inventory.Recipe;

/**
 * Unlike Bukkit's event, this stub cannot be cancelled.
 */
public class CrafterCraftEvent extends Event {
    private final Block block;
    private final Recipe recipe;

    public CrafterCraftEvent(Block block, Recipe recipe) { this.block = block; this.recipe = recipe; }

    public Block getBlock() { return block; }
    public Recipe getRecipe() { return recipe; }
}
