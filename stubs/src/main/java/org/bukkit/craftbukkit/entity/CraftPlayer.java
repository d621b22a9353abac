/*
 * Stand-in for the Minecraft server, not the real one: an online player with the permissions it
 * joined with; its messages are printed as "[name] message".
 */
package org.bukkit.craftbukkit.entity;

import java.io.PrintStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.EntityPlayer;

import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

	private final String name;
	private final Set<String> permissions;
	private final PrintStream out;
	private final EntityPlayer handle;

	public CraftPlayer(String name, Collection<String> permissions, PrintStream out) {
		this.name = name;
		this.permissions = new HashSet<>(permissions);
		this.out = out;
		this.handle = new EntityPlayer(name, out);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String name) {
		// Only the join permissions count; Bukkit gives an unset permission its default, which is
		// op-only unless declared.
		return permissions.contains(name);
	}
}
