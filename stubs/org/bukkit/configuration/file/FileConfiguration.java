// Bukkit API stand-in: no registry has it
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.bukkit.Material;
import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

// Dotted paths through nested sections, saved as YAML; an ItemStack is a section of type and amount.
public abstract class FileConfiguration implements Configuration {
    private Map<String, Object> root = new LinkedHashMap<>();

    public void load(File file) throws IOException, InvalidConfigurationException {
        try {
            root = Objects.requireNonNullElse(new Yaml().load(Files.readString(file.toPath())), new LinkedHashMap<>());
        } catch (RuntimeException e) {
            throw new InvalidConfigurationException(file + ": " + e.getMessage());
        }
    }

    public void save(File file) throws IOException { Files.writeString(file.toPath(), new Yaml().dump(root)); }

    private Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            node = node instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.compute(keys[i], (key, old) -> old instanceof Map ? old : new LinkedHashMap<>());
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            // An ItemStack is stored as a plain type and amount section, not in Bukkit's
            // serialized form with its class tag.
            section.put(keys[keys.length - 1], value instanceof ItemStack item
                    ? new TreeMap<>(Map.of("type", item.getType().name(), "amount", item.getAmount())) : value);
        }
    }

    public boolean contains(String path) { return get(path) != null; }
    public double getDouble(String path) { return get(path) instanceof Number n ? n.doubleValue() : 0; }
    /**
     * A non-string value gives null here, where Bukkit returns its text.
     */
    public String getString(String path) { return get(path) instanceof String s ? s : null; }
    public boolean getBoolean(String path) { return get(path) instanceof Boolean b && b; }

    public ItemStack getItemStack(String path) {
        return get(path) instanceof Map<?, ?> item && item.get("type") instanceof String type
                ? new ItemStack(Material.valueOf(type), (Integer) item.get("amount")) : null;
    }
}
