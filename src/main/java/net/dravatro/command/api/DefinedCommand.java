package net.dravatro.command.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Marks a method (CommandSender, Command, String[]) as the plugin.yml command of this name.
@Retention(RetentionPolicy.RUNTIME)
public @interface DefinedCommand {

    String name();

    String description();

    String usage();
}
