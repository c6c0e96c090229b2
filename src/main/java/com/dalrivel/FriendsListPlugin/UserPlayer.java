package com.dalrivel.FriendsListPlugin;

import com.dalrivel.FriendsListPlugin.Utilities.ChatUtilities;
import com.dalrivel.FriendsListPlugin.Utilities.Validation;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * Wraps a player name; friend data lives in the plugin config under "<name>.friends", e.g.
 * "Steve.friends".
 */
public class UserPlayer {
	String name;
	Main plugin;
	
	/* The constructor accepts a player name and instantiates a new object containing their details.
	 */
	public UserPlayer(String name, Main plugin){
		this.plugin = plugin;
		setName(name);
	}

    /* Getters and setters for easier data access.
     */	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
    /* Instance method for adding a friend to a player's list.
     */
    public void addFriend(String target){
        //Retrieve users existing friends list from config using their name as the key.
        List<String> friendsList = plugin.getConfig().getStringList(getName() + ".friends"); 
        
        // Is the target already a friend?
        if(!Validation.isFriend(friendsList, plugin.getServer().getPlayer(name), target)){ 
            // Add target player to the list
            friendsList.add(target);
            
            // Send the user confirmation message
            plugin.getServer().getPlayer(name).sendMessage(ChatUtilities.greenText(target) + " has been added to your friends list.");
            // Update the config file to reflect these changes.
            updateList(friendsList);
        }
        else{
        	// Names are matched exactly and case-sensitively, so "steve" and "Steve" are separate
        	// entries.
        	plugin.getServer().getPlayer(name).sendMessage("You are already friends with that player.");
        }
        
    }
    
    /* Instance method to delete a player from our friends list.
     */
    public void deleteFriend(String target){
        // Retrieve user's existing friends list from config using their name as the key.
    	List<String> friendsList = plugin.getConfig().getStringList(getName() + ".friends");

    	// Is the target even on the list?
    	if(Validation.isFriend(friendsList, plugin.getServer().getPlayer(name), target)){
            // Remove target player from list
            friendsList.remove(target);

            // Send the user confirmation message
            plugin.getServer().getPlayer(name).sendMessage(ChatUtilities.redText(target) + " has been removed from your friends list.");
            // Update config with new list
            updateList(friendsList);
    	}
    	else{
    		// The same exact, case-sensitive match as addFriend, so a name differing only in case
    		// is reported as not a friend.
    		plugin.getServer().getPlayer(name).sendMessage("You aren't friends with that player.");
    	}

    }
    
    /* This instance method accepts a list of 0..n elements and updates the config record
     * with this list.
     */
    public void updateList(List<String> list){
    	// Replaces the whole stored list; an empty list is stored as an empty list, and the key is
    	// not removed.
    	plugin.getConfig().set(name.toString() + ".friends", list);
    	
    	
    	// Saves to disk on every add or delete, so changes are not held until onDisable.
    	plugin.saveConfig();
    }

    /**
     * Gives 0 for a player with no entry, since getStringList returns an empty list for a missing
     * key.
     */
    public int getFriendsListSize(){
        List<String> friendsList = plugin.getConfig().getStringList(getName() + ".friends");
        return friendsList.size();
    }
    
    public void displayFriends(){
    	// getPlayer returns null for an offline name; the display handler only builds this object
    	// for a Player sender.
    	Player player = plugin.getServer().getPlayer(name);
        String onlinePlayers = " ";
        int onlinePlayersNumber = 0;
        String offlinePlayers = "";
        int offlinePlayersNumber = 0;
        
        // clearChat's 5000 spaces go first so earlier chat is pushed up before the list.
        player.sendMessage(ChatUtilities.clearChat());
        player.sendMessage(ChatUtilities.border(50));
        player.sendMessage(ChatUtilities.centreText(ChatUtilities.purpleText("FriendsList by PluginAuthor")));
        player.sendMessage(ChatUtilities.emptyLine());
        // Friends appear in stored (insertion) order; getPlayerExact means only an exact name
        // match counts as online.
        for(String friend : this.plugin.getConfig().getStringList(getName() + ".friends")){
            // Is the friend online?
            if(this.plugin.getServer().getPlayerExact(friend) != null){

                // Add to the online list
                player.sendMessage(friend + "  -  " + ChatUtilities.greenText("ONLINE"));
                onlinePlayers = onlinePlayers + friend.toString() + " ";
                onlinePlayersNumber++;
            }
            else{
                player.sendMessage(friend + "  -  " + ChatUtilities.redText("OFFLINE"));
                offlinePlayers = offlinePlayers + friend.toString() + " ";
                offlinePlayersNumber++;
            }
        }
	
		player.sendMessage(ChatUtilities.border(50));
        
    }
    

}
