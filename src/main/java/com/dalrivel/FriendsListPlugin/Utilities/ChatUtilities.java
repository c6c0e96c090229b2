/*
 * Static helpers that build the coloured, bordered, padded and blank strings the friends display
 * sends as chat lines.
 */
package com.dalrivel.FriendsListPlugin.Utilities;

import org.bukkit.ChatColor;

public class ChatUtilities {
	
	public static String greenText(String text){
		return ChatColor.GREEN + text;
	}
	
	public static String redText(String text){
		return ChatColor.RED + text;
	}
	
	public static String purpleText(String text){
		return ChatColor.LIGHT_PURPLE + text;
	}
	
	public static String border(int length){
		String border = "";
		int x = 0;
		// The border.length() check caps output at 51 plus signs, so border(50) yields 50 and
		// border(80) yields 51.
		while(x < length && border.length() <= 50){
			border += ("+");
			x++;
		}
		
		return border;
	}
	
	public static String centreText(String text){
		String centre = "";
		int textLength = text.length();
		
		// A 10-character string gets 38 leading spaces, since x runs 0 to 37 against 37.6.
		for(int x = 0; x <= 47.61904761904762 - textLength; x++){
			centre += " "; 
		}
		
		centre += text;
		return centre;
	}
	
	public static String clearChat(){
		String emptyBuffer = "";
		
		for(int x = 0; x < 5000; x++){
			emptyBuffer += " ";
		}
		return emptyBuffer;
	}
	
	public static String emptyLine(){
		String emptyBuffer = "";
		
		for(int x = 0; x < 60; x++){
			emptyBuffer += " ";
		}
		return emptyBuffer;
	}
}
