/*
 * Blocks crafting of the mace item on a Bukkit server while the "disable-mace-crafting" config
 * flag is on, which it is by default. onEnable caches the plugin configuration in a field and
 * registers this class for its own events. Each handler re-reads the flag from that field on every
 * event, so a reload takes effect on the next craft without re-registering. Crafting is stopped at
 * several points: the preview result, the player's click on the result, and a Crafter block's
 * craft. Item movement between inventories is only logged. The /antimace command shows the status
 * or reloads the configuration.
 */
package com.example.antimace;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.CrafterCraftEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiMacePlugin extends JavaPlugin implements Listener {
    
    /**
     * Cached configuration read by every handler and by the info command; reloadPluginConfig
     * replaces it, so it must not be kept anywhere else.
     */
    private FileConfiguration config;
    
    @Override
    public void onEnable() {
        // Save default config if it doesn't exist
        saveDefaultConfig();
        config = getConfig();
        
        // Register events
        getServer().getPluginManager().registerEvents(this, this);
        
        getLogger().info("AntiMace plugin has been enabled!");
        
        // Log configuration status
        if (config.getBoolean("disable-mace-crafting", true)) {
            getLogger().info("Mace crafting has been disabled!");
        } else {
            getLogger().info("Mace crafting is currently enabled in config.");
        }
    }
    
    @Override
    public void onDisable() {
        getLogger().info("AntiMace plugin has been disabled!");
    }
    
    @EventHandler
    public void onPrepareCraft(PrepareItemCraftEvent event) {
        // Defaulting to true means a config without this key still blocks maces.
        if (!config.getBoolean("disable-mace-crafting", true)) {
            return; // Plugin functionality is disabled
        }
        
        // The result slot holds whatever the current grid matches, so clearing it leaves nothing
        // to take out.
        ItemStack result = event.getInventory().getResult();
        if (result != null && result.getType() == Material.MACE) {
            // Prevent the mace from being crafted
            event.getInventory().setResult(null);
        }
    }
    
    @EventHandler
    public void onCraftItem(CraftItemEvent event) {
        if (!config.getBoolean("disable-mace-crafting", true)) {
            return; // Plugin functionality is disabled
        }
        
        // Second check at the moment the result is clicked, in case a mace result reaches the slot
        // despite the preview being cleared.
        ItemStack result = event.getCurrentItem();
        if (result != null && result.getType() == Material.MACE) {
            // Cancelling stops the craft as a whole, not just the log line below.
            event.setCancelled(true);
            
            // If the event has a player (manual crafting)
            if (event.getWhoClicked() != null) {
                getLogger().info("Prevented mace crafting by player: " + event.getWhoClicked().getName());
            } else {
                // This is likely from a vanilla autocrafter or similar
                getLogger().info("Prevented automated mace crafting (likely autocrafter or similar)");
            }
        }
    }
    
    @EventHandler
    public void onCrafterCraft(CrafterCraftEvent event) {
        if (!config.getBoolean("disable-mace-crafting", true)) {
            return; // Plugin functionality is disabled
        }
        
        // Handle vanilla Minecraft autocrafters
        Recipe recipe = event.getRecipe();
        // Matching is by Material only, so any recipe whose output is a mace is blocked, whatever
        // its ingredients.
        ItemStack result = recipe.getResult();
        
        if (result != null && result.getType() == Material.MACE) {
            event.setCancelled(true);
            // The block location is logged so an admin can find the Crafter.
            getLogger().info("Prevented mace crafting by vanilla Crafter block at: " + event.getBlock().getLocation().toString());
        }
    }
    
    @EventHandler
    public void onInventoryMoveItem(InventoryMoveItemEvent event) {
        if (!config.getBoolean("disable-mace-crafting", true)) {
            return; // Plugin functionality is disabled
        }
        
        // This handler never cancels; moving a mace between inventories always goes ahead.
        ItemStack item = event.getItem();
        if (item != null && item.getType() == Material.MACE) {
            // If debug is enabled, log when mace items are being moved
            if (config.getBoolean("plugin.debug", false)) {
                getLogger().info("Detected mace item movement - monitoring for potential autocrafter bypass");
            }
        }
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false for other command names lets Bukkit show the usage text.
        if (command.getName().equalsIgnoreCase("antimace")) {
            // Permission is checked before any subcommand, so even the info view needs it.
            if (!sender.hasPermission("antimace.admin")) {
                sender.sendMessage(ChatColor.RED + "You don't have permission to use this command!");
                return true;
            }
            
            if (args.length == 0) {
                sender.sendMessage(ChatColor.YELLOW + "AntiMace v" + getDescription().getVersion());
                sender.sendMessage(ChatColor.YELLOW + "Mace crafting disabled: " + config.getBoolean("disable-mace-crafting", true));
                sender.sendMessage(ChatColor.GRAY + "Use '/antimace reload' to reload the configuration.");
                return true;
            }
            
            // Only the first argument is examined; anything after "reload" is ignored.
            if (args[0].equalsIgnoreCase("reload")) {
                reloadPluginConfig();
                sender.sendMessage(ChatColor.GREEN + "AntiMace configuration reloaded!");
                return true;
            }
            
            sender.sendMessage(ChatColor.RED + "Unknown subcommand. Use '/antimace reload' or '/antimace' for info.");
            return true;
        }
        
        return false;
    }
    
    public void reloadPluginConfig() {
        // reloadConfig builds a new configuration object, so the cached field must be fetched
        // again or handlers keep reading the old values.
        reloadConfig();
        config = getConfig();
        getLogger().info("AntiMace configuration reloaded!");
    }
}
