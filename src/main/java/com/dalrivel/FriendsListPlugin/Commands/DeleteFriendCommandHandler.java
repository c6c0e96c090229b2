package com.dalrivel.FriendsListPlugin.Commands;

import com.dalrivel.FriendsListPlugin.Main;
import com.dalrivel.FriendsListPlugin.UserPlayer;
import com.dalrivel.FriendsListPlugin.Utilities.Validation;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles the delete command, which takes one name off the sender's own list.
 */
public class DeleteFriendCommandHandler implements CommandExecutor {
	
	// Need a reference to the main class
	Main plugin;

	// Constructor accepts a reference to main.
	public DeleteFriendCommandHandler(Main plugin){
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    /* The input validation is all done locally so take appropriate care
             * to check validation results before using the arguments.
             */
		
		
		// Immediately test that the command entered is valid (is a player, with the correct permissions etc.)
		if (!Validation.isPlayer(sender) || (!Validation.hasPermission(sender, "friendslist.delete") && 
				!Validation.hasSuperPermission(sender)) || !Validation.argumentIsValid(args.length, sender))
		{
			// Either friendslist.delete or friendslist.* grants access; returning false also makes
			// Bukkit show the usage text from plugin.yml.
			return false;
		}

		// Create a user object for the sender and remove the named friend.
		UserPlayer player = new UserPlayer(sender.getName(), plugin);
		// argumentIsValid has required exactly one argument, so args[0] exists.
		player.deleteFriend(args[0].toString());
		return true;

	}
	
}
