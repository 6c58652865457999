// Bukkit API stand-in: no registry has it
package org.bukkit.command;

public class PluginCommand extends Command {
    private String description, usage;
    private CommandExecutor executor;

    public Command setDescription(String description) { this.description = description; return this; }
    public Command setUsage(String usage) { this.usage = usage; return this; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // Calls the executor directly, with no permission check and no usage reply on false,
        // unlike Bukkit.
        return executor.onCommand(sender, this, label, args);
    }
}
