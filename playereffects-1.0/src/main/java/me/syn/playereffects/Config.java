/*
 * Creates config.yml under plugins/PlayerEffects on first run and reads the cooldown and effect
 * length from it. configCheck is the entry point: a missing file is created, filled by addDefaults
 * and then read back by loadkeys, while an existing file is only read, so a user's values are
 * never overwritten. Every write and read reopens the file through load, so each value is saved
 * before the next call sees it. Results land in the public fields cd (seconds) and ticks.
 */
package me.syn.playereffects;

import java.io.File;

import org.bukkit.util.config.Configuration;

public class Config {

	public Config(PlayerEffects instance) {

	}

	/**
	 * Key names shared by addDefaults when writing and loadkeys when reading back.
	 */
	public String cooldown = "cooldown";
	public String timer = "timer";
	/**
	 * Effect length in server ticks, the timer in seconds times 20, so the default 10 becomes 200.
	 */
	public double ticks;
	public double cd;
	// config directory
	public String directory = "plugins/PlayerEffects";
	// config yml
	File file = new File(directory + File.separator + "config.yml");

	public void configCheck() {
		// The result of mkdir is ignored, so an existing directory is not an error.
		new File(directory).mkdir();
		if (!file.exists()) {
			try {
				// If creation throws, addDefaults and loadkeys are both skipped, leaving cd and
				// ticks at 0.
				file.createNewFile();
				addDefaults();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			loadkeys();
		}
	}

	private void write(String path, Object value) {
		// Each call reloads the whole file, sets one key and saves, so every write starts from
		// what is on disk.
		Configuration config = load();
		config.setProperty(path, value);
		config.save();
	}

	/**
	 * A missing key, a value that isn't numeric or a file that can't be read reads as 0.
	 */
	private Double readDouble(String path) {
		Configuration config = load();
		return config.getDouble(path, 0);
	}

	private Configuration load() {
		Configuration config = new Configuration(file);
		try {
			config.load();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return config;
	}

	private void addDefaults() {
		PlayerEffects.log.info("[PvPTables] Generating Config File");
		write("string", "############################################################");
		write("string", "# +------------------------------------------------------+ #");
		write("string", "# |                       Notes                          | #");
		write("string", "# +------------------------------------------------------+ #");
		write("string", "############################################################");
		write("string", "");
		write("string",
				" # PlayerEffects is a plugin that allows you to cast minecraft (potion) effects on players!");
		write("string",
				"# The current effects include: speed, slowness, haste, mining-fatigue, strength, instant-heal,");
		write("string",
				"# instant-damage, jump boost, nausea, regeneration, resistance, fire-resistance, water-breathing,");
		write("string",
				"# invisibility, blindness, night-vision, hunger, weakness, poison!");
		write("string", "");
		write("string",
				"# Note: Some of these effects are may not work as they aren't implemented in minecraft yet!");
		write("string", "");
		write("string", "############################################################");
		write("string", "# +------------------------------------------------------+ #");
		write("string", "# |                  General Settings                    | #");
		write("string", "# +------------------------------------------------------+ #");
		write("string", "############################################################");
		write("string", "");
		write("string",
				"# Number (in seconds) to prevent someone repeating a effect command (0 means disabled)");
		write(cooldown, 0);
		write("string", "");
		write("string", "# Number (in seconds) an effect will last on the player");
		write(timer, 10);
		write("string", "");
		write("string", "# More settings to be added later! Please leave requests on the thread!");
		loadkeys();
	}

	private void loadkeys() {
		PlayerEffects.log.info("[PvPTables] Loading Config File");
		cd = readDouble(cooldown);
		// Example: timer 10 gives 10 × 20 = 200 ticks; a missing timer key reads 0, giving 0
		// ticks.
		ticks = readDouble(timer) * 20;
	}

}
