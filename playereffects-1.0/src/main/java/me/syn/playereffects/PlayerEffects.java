/*
 * Plugin entry point that logs, prepares the config file, then hands the pe command to
 * PlayerEffectsCommand.
 */
package me.syn.playereffects;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class PlayerEffects extends JavaPlugin{
	
	static final Logger log = Logger.getLogger("Minecraft");
    
    public void onEnable() {
    	log.info("[" + getDescription().getName() + "] Version " + getDescription().getVersion() + " by ExampleDev Enabled!");
    	// The Config object is not kept; its lasting effect is the config.yml it creates.
    	new Config(this).configCheck();
    	getCommand("pe").setExecutor(new PlayerEffectsCommand(this));
    }
    
    public void onDisable() {
    	log.info("[" + getDescription().getName() + "] Version " + getDescription().getVersion() + " by ExampleDev Disabled!");
    }
}
