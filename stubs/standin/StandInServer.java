// Minecraft server stand-in (none can be had here): one world, its players and a console (README).
package standin;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements PluginManager {
    private final World world = () -> "world";
    private final Map<Location, Material> blocks = new HashMap<>();
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private final Map<Method, Object> handlers = new LinkedHashMap<>();
    private final Sender console = new Sender("console");
    private JavaPlugin plugin;

    // Enables the plug-in of plugin.yml, data in plugins/NAME, then runs console lines until stop.
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        Bukkit.server = server;
        Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        server.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        server.plugin.init(new File(args.length > 0 ? args[0] : ".", "plugins/" + description.get("name")),
                ((Map<String, ?>) description.get("commands")).keySet());
        server.plugin.onEnable();
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
            try {
                server.run(line.split(" +"));
            } catch (Exception e) {
                System.out.println("Can't do '" + line + "': " + (e.getCause() != null ? e.getCause() : e));
            }
        }
    }

    private void run(String[] w) throws Exception {
        if (w.length > 1 && w[1].startsWith("/")) {
            Sender sender = w[0].equals("console") ? console : player(w[0]);
            String label = w[1].substring(1);
            Objects.requireNonNull(plugin.getCommand(label), "unknown command").execute(sender, label, Arrays.copyOfRange(w, 2, w.length));
            return;
        }
        switch (w[0]) {
            case "join" -> fire(new PlayerJoinEvent(players.computeIfAbsent(w[1], StandInPlayer::new)));
            case "op" -> player(w[1]).op = true;
            case "perm" -> player(w[1]).permissions.add(w[2]);
            case "block" -> blocks.put(at(w, 1), Material.valueOf(w[4]));
            case "look" -> player(w[1]).target = at(w, 2);
            case "click" -> {
                if (fire(new PlayerInteractEvent(player(w[1]), block(at(w, 2)))).isCancelled()) {
                    System.out.println(w[1] + "'s click was cancelled");
                }
            }
            case "put" -> player(w[1]).open().setItem(Integer.parseInt(w[2]), new ItemStack(Material.valueOf(w[3]), Integer.parseInt(w[4])));
            case "close" -> {
                player(w[1]).open();
                fire(new InventoryCloseEvent(player(w[1])));
                player(w[1]).open = null;
            }
            case "damage" -> System.out.println(w[1] + (fire(new EntityDamageEvent(player(w[1]))).isCancelled()
                    ? "'s damage was cancelled" : " took damage"));
            case "explode" -> {
                List<Block> inReach = new ArrayList<>();
                Location c = at(w, 1);
                for (int i = 0; i < 27; i++) {
                    Block block = block(new Location(world, c.getX() + i / 9 - 1, c.getY() + i / 3 % 3 - 1, c.getZ() + i % 3 - 1));
                    if (block.getType() != Material.AIR) {
                        inReach.add(block);
                    }
                }
                for (Block block : fire(new EntityExplodeEvent(inReach)).blockList()) {
                    System.out.println("destroyed " + block.getType() + " at " + block.getX() + " " + block.getY() + " " + block.getZ());
                    blocks.remove(block.getLocation());
                }
            }
            default -> throw new IllegalArgumentException("unknown word " + w[0]);
        }
    }

    private <E> E fire(E event) throws Exception {
        // Handlers run in registration order and even on cancelled events, unlike Bukkit, which
        // orders them by priority and skips ignoreCancelled handlers.
        for (Map.Entry<Method, Object> handler : handlers.entrySet()) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                handler.getKey().invoke(handler.getValue(), event);
            }
        }
        return event;
    }

    private StandInPlayer player(String name) {
        return Objects.requireNonNull(players.get(name), () -> "no player " + name + " has joined");
    }

    private Location at(String[] w, int from) {
        return new Location(world, Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }

    public World getWorld(String name) { return name.equals(world.getName()) ? world : null; }
    public ConsoleCommandSender getConsoleSender() { return console; }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is dropped and any size is taken; Bukkit keeps the holder and throws when the
        // size is not a multiple of 9.
        return new StandInInventory(title, new ItemStack[size]);
    }

    public void registerEvents(Listener listener, Plugin owner) {
        // Only public methods are found and the owner is ignored; Bukkit also finds the listener's
        // own non-public handlers and refuses a disabled plug-in.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.put(method, listener);
            }
        }
    }

    private Block block(Location at) {
        return new StandInBlock(at, blocks.getOrDefault(at, Material.AIR));
    }

    private record StandInBlock(Location getLocation, Material getType) implements Block {
        public int getX() { return (int) getLocation.getX(); }
        public int getY() { return (int) getLocation.getY(); }
        public int getZ() { return (int) getLocation.getZ(); }
    }

    private record StandInInventory(String title, ItemStack[] items) implements Inventory {
        public ItemStack getItem(int index) { return items[index]; }
        public void setItem(int index, ItemStack item) { items[index] = item; }
    }

    private static class Sender implements ConsoleCommandSender {
        final String name;
        final Set<String> permissions = new HashSet<>();
        boolean op;

        Sender(String name) { this.name = name; }
        public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
        /**
         * An op has every permission here; in Bukkit an op still lacks permissions whose default
         * is false.
         */
        public boolean hasPermission(String permission) { return op || permissions.contains(permission); }
        public String getName() { return name; }
    }

    private class StandInPlayer extends Sender implements Player {
        Location target = new Location(world, 0, 0, 0);
        StandInInventory open;

        StandInPlayer(String name) { super(name); }
        /**
         * Ignores both arguments and returns whatever block the look line set; Bukkit traces the
         * player's line of sight.
         */
        public Block getTargetBlock(Set<Material> transparent, int maxDistance) { return block(target); }

        public UUID getUniqueId() {
            return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        }

        StandInInventory open() { return Objects.requireNonNull(open, () -> name + " has nothing open"); }

        public InventoryView openInventory(Inventory inventory) {
            open = (StandInInventory) inventory;
            String shown = name + " opened " + open.title + ":";
            for (int i = 0; i < open.items.length; i++) {
                if (open.items[i] != null && open.items[i].getType() != Material.AIR) {
                    shown += " " + i + "=" + open.items[i].getType() + " x" + open.items[i].getAmount();
                }
            }
            System.out.println(shown);
            return null;
        }
    }
}
