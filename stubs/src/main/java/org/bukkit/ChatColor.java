// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    /**
     * Bukkit defines many more constants than these four.
     */
    GREEN, RED, YELLOW, GRAY;

    @Override
    public String toString() { return "\u00a7" + "ace7".charAt(ordinal()); }
}
