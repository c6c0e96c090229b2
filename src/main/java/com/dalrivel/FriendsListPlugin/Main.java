package com.dalrivel.FriendsListPlugin;

import com.dalrivel.FriendsListPlugin.Commands.AddFriendCommandHandler;
import com.dalrivel.FriendsListPlugin.Commands.DeleteFriendCommandHandler;
import com.dalrivel.FriendsListPlugin.Commands.DisplayFriendsCommandHandler;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	/**
	 * Commands are registered before anything else; getCommand returns null for a name missing
	 * from plugin.yml, which would stop enabling here.
	 */
	public void onEnable(){
		// Register the add friend command handler class.
		getCommand("add").setExecutor(new AddFriendCommandHandler(this));
		// Register the delete friend command handler class
		getCommand("delete").setExecutor(new DeleteFriendCommandHandler(this));
		// Register the display friends command handler class.
		getCommand("friends").setExecutor(new DisplayFriendsCommandHandler(this));
		
		
		// Test for updated version
		Updater updateChecker = new Updater(this.getDescription().getVersion());
		// The check runs on the main thread during enable, and an IOException is only printed, so
		// the plugin still enables when the status page cannot be reached.
		try {
			updateChecker.isUpToDate();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		
		// Create the config file
		saveDefaultConfig();
	}
	
	public void onDisable(){
		// Save the config file
		saveConfig();
	}
}
