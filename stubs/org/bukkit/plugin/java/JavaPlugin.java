// Bukkit API stand-in: no registry has it
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private File dataFolder;
    private FileConfiguration config;

    // The server calls this before onEnable, with the commands that plugin.yml lists.
    public final void init(File dataFolder, Iterable<String> commandNames) {
        this.dataFolder = dataFolder;
        commandNames.forEach(name -> commands.put(name, new PluginCommand()));
    }

    public void onEnable() {}
    public File getDataFolder() { return dataFolder; }
    public PluginCommand getCommand(String name) { return commands.get(name); }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        dataFolder.mkdirs();
        try {
            if (!file.exists()) {
                Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public FileConfiguration getConfig() {
        try {
            if (config == null) {
                // Unlike Bukkit, the jar's config.yml is not set as defaults, so a key missing
                // from the file reads as false, zero or null.
                config = new YamlConfiguration();
                config.load(new File(dataFolder, "config.yml"));
            }
        } catch (Exception e) {
            System.out.println("Could not load config.yml: " + e);
        }
        return config;
    }
}
