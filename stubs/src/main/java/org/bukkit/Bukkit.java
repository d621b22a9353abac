/*
 * Stand-in for the Minecraft server API, not the real one: hands out the running stand-in server.
 */
package org.bukkit;

public class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}
}
