package com.dalrivel.FriendsListPlugin.Commands;

import com.dalrivel.FriendsListPlugin.Main;
import com.dalrivel.FriendsListPlugin.UserPlayer;
import com.dalrivel.FriendsListPlugin.Utilities.Validation;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class DisplayFriendsCommandHandler implements CommandExecutor {

	// Need a reference to the main class
	Main plugin;

	// Constructor accepts a reference to main.
	public DisplayFriendsCommandHandler(Main plugin){
		this.plugin = plugin;
	}
	
	/**
	 * No argument count is checked here, so any extra arguments are ignored.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    /* The input validation is all done locally so take appropriate care
             * to check validation results before acting on the command.
             */		 
		
		// Immediately test that the command entered is valid (is a player, with the correct permissions etc.)
		if (!Validation.isPlayer(sender) || (!Validation.hasPermission(sender, "friendslist.show") && 
				!Validation.hasSuperPermission(sender)))
		{
			// Either friendslist.show or friendslist.* grants access; returning false also shows
			// the usage text from plugin.yml.
			return false;
		}

		// Create a user object for the sender and display their friends list.
		UserPlayer player = new UserPlayer(sender.getName(), plugin);
		
		// The sender was checked to be a Player, so displayFriends can look them up by name.
		player.displayFriends();
		return true;
	}
}
