/*
 * Wires annotated handler methods to the plugin's commands. For each public method carrying
 * DefinedCommand, it looks up the command named in the annotation and copies the description and
 * usage onto it. It then installs an executor that calls that method reflectively with the sender,
 * the command and the arguments.
 */
package net.dravatro.command.api;

import java.lang.reflect.Method;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandRegistry {

    // Binds each @DefinedCommand method of handler to the plugin.yml command of that name.
    public static void register(JavaPlugin plugin, Object handler) {
        // getMethods sees only public methods, inherited ones included, so a non-public annotated
        // method is never bound.
        for (Method method : handler.getClass().getMethods()) {
            DefinedCommand defined = method.getAnnotation(DefinedCommand.class);
            if (defined != null) {
                // getCommand gives null for a name the plugin does not list, so the next line then
                // throws NullPointerException.
                PluginCommand command = plugin.getCommand(defined.name());
                command.setDescription(defined.description());
                command.setUsage(defined.usage());
                command.setExecutor((sender, cmd, label, args) -> {
                    try {
                        // The method must take exactly (CommandSender, Command, String[]); the
                        // label is dropped.
                        method.invoke(handler, sender, cmd, args);
                    } catch (ReflectiveOperationException e) {
                        // An exception thrown inside the handler arrives wrapped in
                        // InvocationTargetException and leaves wrapped once more.
                        throw new IllegalStateException(e);
                    }
                    // Returning true keeps Bukkit from replying with the usage text, whatever the
                    // handler did.
                    return true;
                });
            }
        }
    }
}
