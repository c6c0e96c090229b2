/*
 * Checks whether the running version string appears anywhere on a remote status page and prints a
 * green or red console message to match; read failures surface as IOException.
 */
package com.dalrivel.FriendsListPlugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;

public class Updater {
String versionNumber;
	
	public Updater(String versionNumber){
		this.versionNumber = versionNumber;
	}
	
	public void isUpToDate() throws IOException{
		URL statusPage = new URL("http://updates.example/m/status/");
		BufferedReader in = new BufferedReader(new InputStreamReader(statusPage.openStream()));

		
		String inputLine;
		try {
			while ((inputLine = in.readLine()) != null)
				if(inputLine.contains(versionNumber)){
					inputLine = versionNumber;
					break;
				}
		} finally {
			in.close();
		}
		
		// A match stores the versionNumber reference itself in inputLine, so identity holds only
		// then; a read that runs out leaves inputLine null.
		if(inputLine==versionNumber){
			Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[FriendsList] plugin is up to date. Nice!");
		}
		else{
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "[FriendsList] plugin is out of date. Please consider updating for new features and bug fixes.");
		}
	}
}
