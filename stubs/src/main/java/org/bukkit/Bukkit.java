/* Stand-in for Bukkit's Bukkit class: static access to the running stand-in server. */
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {
	// Set by the server when it starts.
	static Server server;

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}
}
