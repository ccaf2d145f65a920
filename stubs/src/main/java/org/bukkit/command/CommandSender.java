// Bukkit API stand-in.
package org.bukkit.command;

public record CommandSender(String getName, boolean op) {
    /**
     * Only op status decides here, unlike Bukkit's permission checks.
     */
    public boolean hasPermission(String permission) { return op; }
    public void sendMessage(String message) { System.out.println(message); }
}
