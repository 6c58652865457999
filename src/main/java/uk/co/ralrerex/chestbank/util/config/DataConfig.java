/*
 * Holds the single in-memory YAML store for bank data, backed by data.yml in the plugin's data
 * folder. load creates the folder and the file if they are missing and reads them. Other classes
 * then change values through getConfig and write the file with saveConfig.
 */
package uk.co.ralrerex.chestbank.util.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import uk.co.ralrerex.chestbank.Main;

public class DataConfig {

    private final static DataConfig instance = new DataConfig();

    public static DataConfig getInstance(){
        return instance;
    }

    private File file;

    private FileConfiguration configuration = new YamlConfiguration();

    /**
     * Must run before saveConfig, because file stays null until load assigns it.
     */
    public void load() throws IOException, InvalidConfigurationException {

        file = new File(Main.getInstance().getDataFolder() + "/data.yml");

        if (!Main.getInstance().getDataFolder().exists()) {
            Main.getInstance().getDataFolder().mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        }
        configuration.load(file);

    }

    public void saveConfig() {
        try {
            configuration.save(file);
        } catch (IOException e) {
            Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Could not save data config");
        }
    }

    public Configuration getConfig() {
        return configuration;
    }
}
