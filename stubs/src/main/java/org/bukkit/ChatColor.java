/* Stand-in for Bukkit's ChatColor: each colour's text is the chat's colour code. */
package org.bukkit;

public enum ChatColor {
	GREEN('a'), RED('c'), LIGHT_PURPLE('d');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
