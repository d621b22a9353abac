/*
 * Stand-in for the Minecraft server, not the real one. Started in a folder that holds plugins/, it
 * loads and enables each jar there by the main class its plugin.yml names, then reads console
 * lines from standard input:
 *   join <name> [<permission> ...]   a player comes online holding exactly those permissions
 *   <name> /<command> [<arg> ...]    that player (or "console") types the command
 * At the end of its input it disables the plug-ins and stops.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final PrintStream out;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println("[console] " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
	}

	/**
	 * Loads the plug-in in a jar (or a folder of classes) by its plugin.yml and enables it.
	 */
	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor()
				.newInstance();
		plugin.initialize(description);
		plugins.add(plugin);
		plugin.onEnable();
	}

	/**
	 * The online player whose name starts with the given one, ignoring case; the shortest such
	 * name wins, so an exact name always does.
	 */
	public Player getPlayer(String name) {
		CraftPlayer found = null;
		int length = Integer.MAX_VALUE;
		for (Map.Entry<String, CraftPlayer> entry : players.entrySet()) {
			String online = entry.getKey();
			if (online.toLowerCase().startsWith(name.toLowerCase()) && online.length() < length) {
				found = entry.getValue();
				length = online.length();
			}
		}
		return found;
	}

	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join") && words.length > 1) {
			players.put(words[1], new CraftPlayer(words[1], Arrays.asList(words).subList(2, words.length), out));
		} else if (words.length > 1 && words[1].startsWith("/")) {
			CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
			String label = words[1].substring(1);
			Command command = null;
			for (JavaPlugin plugin : plugins) {
				if (command == null) {
					command = plugin.getCommand(label);
				}
			}
			if (sender == null) {
				out.println(words[0] + " is not online");
			} else if (command == null) {
				sender.sendMessage("Unknown command.");
			} else {
				command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
			}
		} else if (!words[0].isEmpty()) {
			out.println("Unknown console line: " + line);
		}
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				server.load(jar);
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.handle(line);
		}
		server.stop();
	}
}
