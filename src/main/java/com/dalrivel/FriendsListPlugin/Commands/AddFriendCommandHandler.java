package com.dalrivel.FriendsListPlugin.Commands;

import com.dalrivel.FriendsListPlugin.Main;
import com.dalrivel.FriendsListPlugin.UserPlayer;
import com.dalrivel.FriendsListPlugin.Utilities.Validation;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles the add command, which puts one name on the sender's own list.
 */
public class AddFriendCommandHandler implements CommandExecutor {
	
	// Need a reference to the main class
	Main plugin;

	// Constructor accepts a reference to main.
	public AddFriendCommandHandler(Main plugin){
                this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    /* The input validation is all done locally so take appropriate care
             * to check validation results before using the arguments.
             */
		
		
		// Immediately test that the command entered is valid (is a player, with the correct permissions etc.)

		if (!Validation.isPlayer(sender) || (!Validation.hasPermission(sender, "friendslist.add") && 
				!Validation.hasSuperPermission(sender)) || !Validation.argumentIsValid(args.length, sender))
		{
			// Either friendslist.add or friendslist.* grants access; returning false also makes
			// Bukkit show the usage text from plugin.yml.
			return false;
		}

		// Create a user object for the sender and add the named friend.
		UserPlayer player = new UserPlayer(sender.getName(), plugin);
		// argumentIsValid has required exactly one argument, so args[0] exists; the name is not
		// checked against known players.
		player.addFriend(args[0].toString());
		return true;
	}
	
}
