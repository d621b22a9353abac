/*
 * Stand-in for the Minecraft server API, not the real one: the base class of a plug-in's main class.
 */
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private PluginDescriptionFile description;
	private final Map<String, Command> commands = new HashMap<>();

	/**
	 * Called by the server after loading, before onEnable: one Command for each declared in plugin.yml.
	 */
	public void initialize(PluginDescriptionFile description) {
		this.description = description;
		for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
			Object usage = entry.getValue() == null ? null : entry.getValue().get("usage");
			commands.put(entry.getKey(), new Command(usage == null ? null : usage.toString()));
		}
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/**
	 * Exact names only; Bukkit lowercases the name and also finds declared aliases.
	 */
	public Command getCommand(String name) {
		return commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
