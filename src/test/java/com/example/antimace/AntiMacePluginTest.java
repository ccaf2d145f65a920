/*
 * Each test deletes the plugin's config file, captures standard output and error in one buffer,
 * then starts a fresh Server that enables the main class named in plugin.yml; tests then fire
 * events or dispatch commands and check the captured text or how many crafting paths were blocked.
 */
package com.example.antimace;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.junit.*;

public class AntiMacePluginTest {
    private static final Path CONFIG = Path.of("plugins/AntiMace/config.yml");
    private static final CommandSender OP = new CommandSender("Op", true);
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        System.setOut(new PrintStream(out));
        System.setErr(System.out);
        server = new Server();
        // ConsoleHandler keeps the System.err in place when it is built, which by now is the
        // capturing stream, so records logged to AntiMace reach out.
        Logger.getLogger("AntiMace").addHandler(new ConsoleHandler());
    }

    private int countBlocked() throws Exception {
        var mace = new ItemStack(Material.MACE);
        var grid = new CraftingInventory(mace);
        int blocked = 0;
        for (Event event : new Event[] {new PrepareItemCraftEvent(grid), new CraftItemEvent(mace, OP),
                new CrafterCraftEvent(new Block(new Location("w", 1, 2, 3)), () -> mace), new InventoryMoveItemEvent(mace)}) {
            server.getPluginManager().callEvent(event);
            blocked += event.isCancelled() ? 1 : 0;
        }
        // A cleared grid result adds one more block, so the count runs from 0 to 5.
        return grid.getResult() == null ? blocked + 1 : blocked;
    }

    @Test
    public void startAndStop() throws Exception {
        System.setIn(InputStream.nullInputStream());
        Server.main(null);
        // Empty input ends the console loop at once; (?s) lets .* span lines, so the enabling text
        // must come before a final line reporting the plugin disabled.
        assertTrue(out.toString().matches("(?s).*Mace crafting has been disabled!.*plugin has been disabled!\n"));
    }

    @Test
    public void craftingIsBlockedUntilReloadAllowsIt() throws Exception {
        assertEquals(3, countBlocked());
        Files.writeString(CONFIG, "disable-mace-crafting: false");
        server.dispatchCommand(OP, "antimace reload");
        assertEquals(0, countBlocked());
    }

    @Test
    public void movesAreLoggedInDebug() throws Exception {
        Files.writeString(CONFIG, "plugin: {debug: true}");
        server.dispatchCommand(OP, "antimace reload");
        countBlocked();
        assertTrue(out.toString().contains("Detected"));
    }

    @Test
    public void commandAnswersByPermission() {
        server.dispatchCommand(OP, "antimace");
        server.dispatchCommand(new CommandSender("Steve", false), "antimace");
        server.dispatchCommand(OP, "antimace foo");
        server.dispatchCommand(OP, "mace");
        // Without (?s) no .* crosses a line break, so the output must be exactly these six lines
        // in this order.
        assertTrue(out.toString().matches(".*v1.0\n.*disabled: true\n.*reload.*\n.*permission.*\n.*subcommand.*\n.*: mace\n"));
    }
}
