/*
 * Static checks the command handlers run before acting; each returns a boolean and, on failure,
 * messages the sender with one of the constant strings.
 */
package com.dalrivel.FriendsListPlugin.Utilities;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Validation {
	public final static String PERM_FAILED = "You do not have permission to use this command.";
	public final static String ARGS_FAILED = "Incorrect number of arguments for this command.";
	public final static String PLAYER_FAILED = "You must be a player to use this command.";
	public final static String IS_ALREADY_FRIEND = "You are already friends with that player.";
	
    /* This is a utility method that can be called upon to ensure the correct number
     * of command arguments. 
     * Pass the argument count in from onCommand() as argument.
     * Returns a Boolean.
     */
    public static boolean argumentIsValid(int argsLength, CommandSender sender){        
        // Exactly one argument, the target player name, is accepted; zero or two both fail, so a
        // true result lets callers read args[0] without an index error.
        if(argsLength != 1){
            sender.sendMessage(ARGS_FAILED);
            return false;
        }
        return true;
    }
    
    public static boolean isPlayer(CommandSender sender){
        if(!(sender instanceof Player)){
            sender.sendMessage(PLAYER_FAILED);
            return false;
        }
        return true;
    }

    public static boolean hasSuperPermission(CommandSender sender){
        // Grants access through the friendslist.* node; the handlers use this as the fallback when
        // the command's own node is missing.
        if (!sender.hasPermission("friendslist.*")){
            sender.sendMessage(PERM_FAILED);
            return false;
        }
        return true;
    }
    
    public static boolean hasPermission(CommandSender sender, String permissionString){
    	if (!sender.hasPermission(permissionString)){
    		sender.sendMessage(PERM_FAILED);
    		return false;
    	}
    	return true;
    }
    
    /**
     * Membership is an exact, case-sensitive String.equals match via List.contains; the player
     * argument is not consulted.
     */
    public static boolean isFriend(List<String> friends, Player player, String target){
    	if(friends.contains(target)){
    		return true;
    	}
    	else{
    		return false;
    	}
    }
}
