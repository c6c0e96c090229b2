/* Stand-in for the Bukkit server: loads one plug-in as a server does, keeps the online players
 * and runs a console on standard input. It is no Minecraft server.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File pluginsFolder;
	private final PrintStream out;
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console;
	private JavaPlugin plugin;

	public Server(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		this.console = new CommandSender() {
			public String getName() {
				return "CONSOLE";
			}

			public void sendMessage(String message) {
				out.println(message);
			}

			public boolean hasPermission(String permission) {
				return true;
			}
		};
		Bukkit.server = this;
	}

	/* Loads the plug-in from its jar or classes folder: reads its plugin.yml, creates its main
	 * class and enables it, with the data folder <plugins folder>/<name>.
	 */
	public JavaPlugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		plugin.onDisable();
	}

	public Player getPlayer(String name) {
		return getPlayerExact(name);
	}

	public Player getPlayerExact(String name) {
		return players.get(name);
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/* One console line: "join NAME [PERMISSION...]", "quit NAME", or "NAME /COMMAND [ARGS...]"
	 * with NAME an online player or console.
	 */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		String[] rest = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
		CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
		if (words[0].equals("join") && words.length > 1) {
			players.put(words[1], new Player(words[1], Set.of(rest), out));
		} else if (words[0].equals("quit") && words.length > 1) {
			players.remove(words[1]);
		} else if (sender == null || words.length < 2) {
			out.println("Unknown line: " + line);
		} else {
			String label = words[1].substring(1);
			PluginCommand command = plugin.getCommand(label);
			if (command == null) {
				sender.sendMessage("Unknown command.");
			} else {
				command.execute(sender, label, rest);
			}
		}
	}

	// Loads the plug-in named on the command line, then reads lines until stop or the end of input.
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out);
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.run(line);
		}
		server.stop();
	}
}
