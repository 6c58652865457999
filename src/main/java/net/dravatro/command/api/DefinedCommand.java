/*
 * Runtime-retained method annotation read by CommandRegistry; its three values pick the command
 * and supply its description and usage text.
 */
package net.dravatro.command.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks a method (CommandSender, Command, String[]) as the plugin.yml command of this name.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DefinedCommand {

    String name();

    String description();

    String usage();
}
