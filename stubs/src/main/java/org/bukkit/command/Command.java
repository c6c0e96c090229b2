/* Stand-in for Bukkit's Command: nothing of it is called beside PluginCommand. */
package org.bukkit.command;

public abstract class Command {
}
