// Minecraft server stand-in.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final List<Listener> listeners = new ArrayList<>();
    private final JavaPlugin plugin;

    public Server() throws Exception {
        Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.init(this, description.get("name"), description.get("version"));
        plugin.onEnable();
    }

    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public void callEvent(Event event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    /**
     * Every line goes to the one plugin's onCommand whatever its first word, unlike Bukkit, which
     * routes only commands that plugin.yml registers and answers others itself.
     */
    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage("Unknown command: " + words[0]);
        }
    }

    public static void main(String[] args) throws Exception {
        var server = new Server();
        var input = new Scanner(System.in);
        String line;
        while (input.hasNextLine() && !(line = input.nextLine()).equals("stop")) {
            server.dispatchCommand(new CommandSender("CONSOLE", true), line);
        }
        server.plugin.onDisable();
    }
}
