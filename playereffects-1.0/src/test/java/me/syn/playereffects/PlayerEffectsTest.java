/*
 * Each test runs the plug-in end to end on the Server class from stubs and checks the text it
 * prints. run() builds a Server that writes into a byte buffer, loads the plug-in from the classes
 * folder by its plugin.yml, and replays console lines ("join <name> <permissions>", then "<name>
 * /<command> <args>"). It then stops the server and returns everything printed. freshConfig runs
 * before every test, so each run starts with no config.yml. ChatColor values print as a section
 * sign plus one code character, so expected strings concatenate them the same way.
 */
package me.syn.playereffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs PlayerEffects 1.0 as the stand-in server loads it from its plugin.yml, in target/.
 */
public class PlayerEffectsTest {

	/**
	 * Relative to the working directory, which is where the plug-in writes its config.
	 */
	private final File config = new File("plugins/PlayerEffects/config.yml");

	@Before
	public void freshConfig() {
		// mkdir does nothing when the folder exists, and delete does nothing when the file is
		// missing. Either way the test starts without a saved config.
		new File("plugins").mkdir();
		config.delete();
	}

	/**
	 * Each call builds a new Server, and its constructor points Bukkit at it. stop() runs
	 * onDisable before the buffer is read, so output from disabling is included.
	 */
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Server server = new Server(new PrintStream(bytes, true, "UTF-8"));
		server.load(new File("classes"));
		for (String line : lines) {
			server.handle(line);
		}
		server.stop();
		return bytes.toString("UTF-8");
	}

	@Test
	public void pagesListTheEffects() throws Exception {
		String out = run("join Steve pe.self", "Steve /pe", "Steve /pe 2", "Steve /pe 3");
		// contains checks one page header without fixing the order of the other lines.
		assertTrue(out.contains("[Steve] " + ChatColor.GOLD + "=== PlayerEffects List (1/3) ===\n"));
		assertTrue(out.contains("[Steve] " + ChatColor.RED + "jump - Player can jump higher\n"));
		assertTrue(out.contains("[Steve] " + ChatColor.RED + "weak - Player deals less damage\n"));
		// The last effect of page 3 must be followed directly by the V1.0 footer.
		assertTrue(out.contains("[Steve] " + ChatColor.RED + "nightvision - broken :(\n"
				+ "[Steve] " + ChatColor.YELLOW + "=== PlayerEffects V1.0 ===\n"));
	}

	@Test
	public void castsOnTheSender() throws Exception {
		// assertEquals pins the whole output, so loading and stopping may print nothing. 200 ticks
		// is the default timer of 10 at 20 ticks each, and heal lasts 1 tick.
		assertEquals("[Steve] effect 1 for 200 ticks, amplifier 2\n[Steve] You feel a sudden rush of energy!\n"
				+ "[Steve] effect 6 for 1 ticks, amplifier 2\n[Steve] You feel refreshed!\n",
				run("join Steve pe.self", "Steve /pe speed", "Steve /pe heal"));
	}

	@Test
	public void castsOnAnotherPlayer() throws Exception {
		// Only Alex gets lines; Steve, who cast the effect, gets no message.
		assertEquals("[Alex] effect 8 for 200 ticks, amplifier 2\n[Alex] You feel light as a feather!\n",
				run("join Steve pe.other", "join Alex", "Steve /pe jump Alex"));
	}

	@Test
	public void keepsConfigYml() throws Exception {
		// No lines: the server only enables and disables the plug-in, which writes the defaults.
		run();
		String written = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		assertTrue(written.contains("cooldown: 0\n"));
		assertTrue(written.contains("timer: 10\n"));
		// With timer 10 in the file, ticks is 10 × 20 = 200.
		Config defaults = new Config(null);
		defaults.configCheck();
		assertEquals(0.0, defaults.cd, 0);
		assertEquals(200.0, defaults.ticks, 0);

		// timer 5 traces to 5 × 20 = 100 ticks, and cooldown 3 reads as 3.0.
		Files.write(config.toPath(), "cooldown: 3\ntimer: 5\n".getBytes(StandardCharsets.UTF_8));
		Config existing = new Config(null);
		existing.configCheck();
		assertEquals(3.0, existing.cd, 0);
		assertEquals(100.0, existing.ticks, 0);
		// configCheck leaves a file that already holds both keys byte for byte as it was.
		assertEquals("cooldown: 3\ntimer: 5\n", new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void refusesOrExplains() throws Exception {
		// Each refusal is followed by this usage, which Command.execute sends when the executor
		// returns false.
		String usage = "/pe <effect> [player]\n";
		assertEquals("[Alex] " + ChatColor.RED + "You do not have access to this command!\n[Alex] " + usage,
				run("join Alex", "Alex /pe speed"));
		assertEquals("[Steve] Effect not found! Try /pe for a list of effects!\n[Steve] " + usage,
				run("join Steve pe.self", "Steve /pe fly"));
		assertEquals("[Steve] Player not found or is offline!\n[Steve] " + usage,
				run("join Steve pe.other", "Steve /pe speed Bob"));
		// The console with no arguments gets only the usage, not the list pages a player gets.
		assertEquals("[console] " + usage, run("console /pe"));
	}
}
