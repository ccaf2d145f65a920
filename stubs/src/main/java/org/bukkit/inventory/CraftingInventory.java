// Bukkit API stand-in.
package org.bukkit.inventory;

/**
 * Holds only the result, with no ingredient matrix.
 */
public class CraftingInventory {
    private ItemStack result;

    public CraftingInventory(ItemStack result) { this.result = result; }
    public ItemStack getResult() { return result; }
    public void setResult(ItemStack result) { this.result = result; }
}
