/*
 * Stand-in for the Minecraft server API, not the real one: a command declared in plugin.yml.
 */
package org.bukkit.command;

public class Command {

	private final String usage;
	private CommandExecutor executor;

	public Command(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Runs the executor; when it returns false the sender gets the usage, as the server does.
	 */
	public void execute(CommandSender sender, String label, String[] args) {
		// Without setExecutor this throws NullPointerException; in Bukkit the plug-in is a
		// command's default executor.
		if (!executor.onCommand(sender, this, label, args) && usage != null) {
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}
