/*
 * Tests version 1.2 with the same harness as 1.0, where each effect has its own permission keys:
 * pe.self.<effect> for oneself and pe.other.<effect> for a named player. Listing pages needs no
 * permission at all. The before-method only makes plugins/ and keeps any existing config.yml, so
 * durations assume the default of 200 ticks. An alias checks against its effect's key: "sick" is
 * granted by pe.self.nausea.
 */
package me.syn.playereffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs PlayerEffects 1.2 as the stand-in server loads it from its own plugin.yml, in target/.
 */
public class PlayerEffectsCommandTest {

	@Before
	public void pluginsFolder() {
		// Unlike the 1.0 test, config.yml is not deleted here.
		new File("plugins").mkdir();
	}

	/**
	 * Captures all output from one fresh server, including what onDisable prints at stop().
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
	public void pagesNeedNoPermission() throws Exception {
		// Alex joins with no permissions yet still sees every page.
		String out = run("join Alex", "Alex /pe", "Alex /pe 2", "Alex /pe 3");
		assertTrue(out.contains("[Alex] " + ChatColor.GOLD + "=== PlayerEffects List (1/3) ===\n"));
		assertTrue(out.contains("[Alex] " + ChatColor.RED + "nausea/sick - Player feels sick\n"));
		// endsWith makes the V1.2 footer the very last line printed.
		assertTrue(out.endsWith("[Alex] " + ChatColor.RED + "nightvision - broken :(\n"
				+ "[Alex] " + ChatColor.YELLOW + "=== PlayerEffects V1.2 ===\n"));
	}

	@Test
	public void castsOnTheSenderWithItsOwnKey() throws Exception {
		// Each player holds only the keys for the effects it casts. "sick" is effect 9 and passes
		// on the nausea key.
		assertEquals("[Steve] effect 1 for 200 ticks, amplifier 2\n[Steve] You feel a sudden rush of energy!\n"
				+ "[Steve] effect 9 for 200 ticks, amplifier 2\n[Steve] You feel sick :(\n"
				+ "[Alex] effect 18 for 200 ticks, amplifier 2\n[Alex] You feel weak and cannot fight well!\n"
				+ "[Alex] effect 19 for 200 ticks, amplifier 2\n[Alex] Something has poisoned you!\n",
				run("join Steve pe.self.speed pe.self.nausea", "join Alex pe.self.weak pe.self.poison",
						"Steve /pe speed", "Steve /pe sick", "Alex /pe weak", "Alex /pe poison"));
	}

	@Test
	public void castsOnAnotherPlayerWithItsOwnKey() throws Exception {
		// pe.other.poison alone suffices; no self key is needed to cast on another player.
		assertEquals("[Alex] effect 19 for 200 ticks, amplifier 2\n[Alex] Something has poisoned you!\n",
				run("join Steve pe.other.poison", "join Alex", "Steve /pe poison Alex"));
	}

	@Test
	public void refusesOrExplains() throws Exception {
		String usage = "/pe <effect> [player]\n";
		// Keys for speed do not grant jump, even when a target is online.
		assertEquals("[Steve] " + ChatColor.RED + "You do not have access to this command!\n[Steve] " + usage,
				run("join Steve pe.self.speed pe.other.speed", "join Alex", "Steve /pe jump"));
		// A self key does not grant casting the same effect on another player.
		assertEquals("[Steve] " + ChatColor.RED + "You do not have access to this command!\n[Steve] " + usage,
				run("join Steve pe.self.jump", "join Alex", "Steve /pe jump Alex"));
		// Steve holds no permissions yet gets "not found" rather than "no access", so the effect
		// name is checked first.
		assertEquals("[Steve] Effect not found! Try /pe for a list of effects!\n[Steve] " + usage,
				run("join Steve", "Steve /pe fly"));
		assertEquals("[Steve] Player not found or is offline!\n[Steve] " + usage,
				run("join Steve pe.other.speed", "Steve /pe speed Bob"));
	}
}
