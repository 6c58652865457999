// Bukkit API stand-in: no registry has it
package org.bukkit.command;

public abstract class Command {
}
