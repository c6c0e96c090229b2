package com.dalrivel.FriendsListPlugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalrivel.FriendsListPlugin.Utilities.Validation;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import stub.StatusPage;

/* Runs the plug-in on the stand-in server as a server loads it, with the JVM's proxy settings
 * pointing the update check at a stand-in status page on this machine.
 */
class FriendsListTest {
	@TempDir
	File plugins;
	ByteArrayOutputStream output = new ByteArrayOutputStream();
	/**
	 * Read when the test instance is built, before start changes them, so restoreProxy can put
	 * them back.
	 */
	String proxyHost = System.getProperty("http.proxyHost");
	String proxyPort = System.getProperty("http.proxyPort");
	HttpServer statusPage;
	Server server;
	Main plugin;

	@BeforeEach
	void start() throws Exception {
		try (FileInputStream in = new FileInputStream("target/classes/plugin.yml")) {
			// Port 0 lets the system pick a free port; the line matches the built version, so the
			// check reports up to date.
			statusPage = StatusPage.start(0, "FriendsList " + new PluginDescriptionFile(in).getVersion());
		}
		enable(statusPage.getAddress().getPort());
	}

	// Loads the plug-in from its classes folder with the update check sent to the given port.
	void enable(int port) throws Exception {
		// The status page answers every path, so any plain HTTP request sent through this proxy
		// gets its page.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		// Everything the server and its players print lands in output, which the tests read.
		server = new Server(plugins, new PrintStream(output, true));
		// load also runs onEnable, so the update check and config writing happen here.
		plugin = (Main) server.load(new File("target/classes"));
	}

	@AfterEach
	void restoreProxy() {
		statusPage.stop(0);
		restore("http.proxyHost", proxyHost);
		restore("http.proxyPort", proxyPort);
	}

	static void restore(String key, String value) {
		// System.setProperty rejects a null value, so a property that was unset is cleared
		// instead.
		if (value == null) {
			System.clearProperty(key);
		} else {
			System.setProperty(key, value);
		}
	}

	// Runs console lines and gives what they printed.
	String run(String... lines) {
		// Cleared first so the result holds only what these lines printed.
		output.reset();
		for (String line : lines) {
			server.run(line);
		}
		return output.toString();
	}

	Object stored() throws Exception {
		// Reads the file on disk, so a match shows the plug-in saved and not just changed its
		// config in memory.
		try (FileInputStream in = new FileInputStream(new File(plugins, "FriendsList/config.yml"))) {
			return new Yaml().load(in);
		}
	}

	@Test
	void enablingWritesTheConfigAndFindsTheVersionUpToDate() {
		assertTrue(new File(plugins, "FriendsList/config.yml").exists());
		assertTrue(output.toString().contains("[FriendsList] plugin is up to date. Nice!"), output.toString());
	}

	@Test
	void aPageWithoutTheVersionIsOutOfDate() throws Exception {
		statusPage.stop(0);
		statusPage = StatusPage.start(0, "FriendsList 0.0");
		// Drops the first enable's messages so only the second check's result is tested.
		output.reset();
		enable(statusPage.getAddress().getPort());
		assertTrue(output.toString().contains("[FriendsList] plugin is out of date."), output.toString());
	}

	@Test
	void withNoStatusPageThePluginStillEnables() throws Exception {
		int port;
		// The socket closes before enable, leaving a port where nothing listens, so the update
		// request cannot connect.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		enable(port);
		assertTrue(run("join Steve friendslist.add", "Steve /add Alex").contains("has been added"));
	}

	@Test
	void addPutsTheNameOnTheListOnce() throws Exception {
		String said = run("join Steve friendslist.add", "Steve /add Alex", "Steve /add Alex");
		assertTrue(said.contains("[Steve] " + ChatColor.GREEN + "Alex has been added to your friends list."), said);
		assertTrue(said.contains("[Steve] You are already friends with that player."), said);
		// The second add leaves one entry, not two.
		assertEquals(Map.of("Steve", Map.of("friends", List.of("Alex"))), stored());
	}

	@Test
	void deleteTakesTheNameOff() throws Exception {
		run("join Steve friendslist.add friendslist.delete", "Steve /add Alex", "Steve /add Bob");
		assertTrue(run("Steve /delete Alex").contains("[Steve] " + ChatColor.RED + "Alex has been removed from your friends list."));
		assertTrue(run("Steve /delete Alex").contains("[Steve] You aren't friends with that player."));
		assertEquals(Map.of("Steve", Map.of("friends", List.of("Bob"))), stored());
	}

	@Test
	void friendsShowsEachFriendOnlineOrOfflineInStoredOrder() {
		run("join Steve friendslist.add friendslist.show", "join Alex", "Steve /add Alex", "Steve /add Bob");
		String said = run("Steve /friends");
		int alex = said.indexOf("[Steve] Alex  -  " + ChatColor.GREEN + "ONLINE");
		int bob = said.indexOf("[Steve] Bob  -  " + ChatColor.RED + "OFFLINE");
		// indexOf gives -1 when a line is missing, so both must appear and Alex's line must come
		// before Bob's.
		assertTrue(alex > 0 && bob > alex);
	}

	@Test
	void validationRefusesTheConsoleMissingPermissionsAndWrongArgumentCounts() {
		String console = run("console /add Alex");
		assertTrue(console.contains(Validation.PLAYER_FAILED) && console.contains("/add NAME"), console);
		// Alex joins with no permissions; Steve joins holding only the wildcard node.
		run("join Alex", "join Steve friendslist.*");
		String alex = run("Alex /friends");
		assertTrue(alex.contains("[Alex] " + Validation.PERM_FAILED) && alex.contains("[Alex] /friends"), alex);
		// Both too few and too many arguments give the same message.
		assertTrue(run("Steve /add").contains("[Steve] " + Validation.ARGS_FAILED));
		assertTrue(run("Steve /delete Alex Bob").contains("[Steve] " + Validation.ARGS_FAILED));
		// friendslist.* alone is enough.
		assertTrue(run("Steve /add Alex").contains("Alex has been added"));
		assertEquals(List.of("Alex"), plugin.getConfig().getStringList("Steve.friends"));
	}

	@Test
	void stoppingSavesTheListsForTheNextStart() throws Exception {
		plugin.getConfig().set("Steve.friends", List.of("Alex", "Bob"));
		// Stopping calls onDisable; the fresh server below reads config.yml again, so both names
		// count only if onDisable saved them.
		server.stop();
		enable(statusPage.getAddress().getPort());
		assertEquals(2, new UserPlayer("Steve", plugin).getFriendsListSize());
		// Alex has no entry in the config, which gives a size of 0.
		assertEquals(0, new UserPlayer("Alex", plugin).getFriendsListSize());
	}
}
