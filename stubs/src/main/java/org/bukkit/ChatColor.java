/*
 * Stand-in for the Minecraft server API, not the real one: the chat colours the plug-in uses.
 */
package org.bukkit;

public enum ChatColor {
	GOLD('6'), YELLOW('e'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
