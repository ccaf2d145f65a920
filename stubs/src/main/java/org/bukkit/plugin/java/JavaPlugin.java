// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private Logger logger;
    private String version;
    private Path configFile;
    private FileConfiguration config;

    public void init(Server server, String name, String version) {
        this.server = server;
        this.version = version;
        logger = Logger.getLogger(name);
        configFile = Path.of("plugins", name, "config.yml");
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
    public Server getServer() { return server; }
    /**
     * Returns the plugin itself, unlike Bukkit's PluginDescriptionFile.
     */
    public JavaPlugin getDescription() { return this; }
    public String getVersion() { return version; }
    public Logger getLogger() { return logger; }

    public void saveDefaultConfig() {
        try {
            if (Files.notExists(configFile)) {
                Files.createDirectories(configFile.getParent());
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public FileConfiguration getConfig() {
        if (config == null) { reloadConfig(); }
        return config;
    }

    /**
     * A missing file throws here and jar defaults are never attached, unlike Bukkit, which yields
     * an empty config backed by the jar's config.yml.
     */
    public void reloadConfig() {
        try (Reader reader = Files.newBufferedReader(configFile)) {
            config = new FileConfiguration(new Yaml().load(reader));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
