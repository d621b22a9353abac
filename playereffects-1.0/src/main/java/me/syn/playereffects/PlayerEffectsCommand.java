/*
 * Handles the pe command: with no argument or a page number it prints one of three help pages,
 * with one effect name it applies that effect to the sending player, and with an effect name plus
 * a player name it applies it to that online player instead. Each effect name maps to a fixed
 * numeric id passed to a MobEffect on the server entity reached through CraftPlayer.getHandle().
 * Access is split between pe.self for help pages and self effects, and pe.other for targeting
 * someone else.
 */
package me.syn.playereffects;

import net.minecraft.server.MobEffect;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PlayerEffectsCommand implements CommandExecutor {

	public PlayerEffectsCommand(PlayerEffects instance) {

	}

	/**
	 * Returns true only after a help page is shown or an effect is applied; every other path,
	 * including a console sender, a missing permission, an unknown effect, an offline target or
	 * more than two arguments, ends at the false at the bottom, which Bukkit answers by also
	 * showing the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Effects are applied by casting the sender to CraftPlayer, so non-player senders such as
		// the console are refused here before any cast can happen.
		if (!(sender instanceof Player)) {
			return false;
		} else {
			// Without pe.self the bare command prints nothing itself and falls through to the
			// final false.
			if (args.length == 0) {
				if (sender.hasPermission("pe.self")) {
					sender.sendMessage(ChatColor.GOLD + "=== PlayerEffects List (1/3) ===");
					sender.sendMessage(ChatColor.YELLOW + "Usage: /pe <effect> [player]");
					sender.sendMessage(ChatColor.RED + "speed - Player moves faster");
					sender.sendMessage(ChatColor.RED + "slow - Player moves slower");
					sender.sendMessage(ChatColor.RED + "haste - Player uses items faster");
					sender.sendMessage(ChatColor.RED + "fatigue - Player uses items slower");
					sender.sendMessage(ChatColor.RED + "strength - Player deals more damage");
					sender.sendMessage(ChatColor.RED + "heal - Heals player to full health");
					sender.sendMessage(ChatColor.RED + "jump - Player can jump higher");
					sender.sendMessage(ChatColor.YELLOW + "=== Type /pe 2 for page 2 ===");
					return true;
				}
			} else if (args.length == 1) {
				// Page numbers are tested before effect names, and equalsIgnoreCase makes every
				// name case-insensitive, so SPEED and speed both match.
				String arg1 = args[0];
				// pe.self guards both the help pages and self-applied effects, so a player without
				// it cannot read pages 2 and 3 either.
				if (sender.hasPermission("pe.self")) {

					if (arg1.equalsIgnoreCase("2")) {
						sender.sendMessage(ChatColor.GOLD + "=== PlayerEffects List (2/3) ===");
						sender.sendMessage(ChatColor.YELLOW + "Usage: /pe <effect> [player]");
						sender.sendMessage(ChatColor.RED + "nausea - Player feels sick");
						sender.sendMessage(ChatColor.RED + "regen - Players health regenerates faster");
						sender.sendMessage(ChatColor.RED + "resist - Player takes less damage");
						sender.sendMessage(ChatColor.RED + "fireresist - Player takes less fire damage");
						sender.sendMessage(ChatColor.RED + "waterbreathing - Player deals more damage");
						sender.sendMessage(ChatColor.RED + "hungry - Player consumes food");
						sender.sendMessage(ChatColor.RED + "weak - Player deals less damage");
						sender.sendMessage(ChatColor.YELLOW + "=== Type /pe 3 for page 3 ===");
						return true;
					} else if (arg1.equalsIgnoreCase("3")) {
						sender.sendMessage(ChatColor.GOLD + "=== PlayerEffects List (3/3) ===");
						sender.sendMessage(ChatColor.YELLOW + "Usage: /pe <effect> [player]");
						sender.sendMessage(ChatColor.RED + "damage - Damages player");
						sender.sendMessage(ChatColor.RED + "poison - Player takes poison damage");
						sender.sendMessage(ChatColor.RED + "damage - Damages player");
						sender.sendMessage(ChatColor.RED + "invisibility - broken :(");
						sender.sendMessage(ChatColor.RED + "blind - broken :(");
						sender.sendMessage(ChatColor.RED + "nightvision - broken :(");
						sender.sendMessage(ChatColor.YELLOW + "=== PlayerEffects V1.0 ===");
						return true;

					} else if (arg1.equalsIgnoreCase("speed")) {
						// The cast reaches the underlying server entity through getHandle() so a
						// MobEffect can be added directly; the arguments are the effect id, 200
						// and 2, and 200 is a literal here that equals the 10 × 20 Config derives
						// from its default timer.
						CraftPlayer cp = (CraftPlayer) sender;
						cp.getHandle().addEffect(new MobEffect(1, 200, 2));
						sender.sendMessage("You feel a sudden rush of energy!");
						return true;
					} else if (arg1.equalsIgnoreCase("slow")) {
						CraftPlayer cp = (CraftPlayer) sender;
						cp.getHandle().addEffect(new MobEffect(2, 200, 2));
						sender.sendMessage("You feel something pulling you back!");
						return true;
					} else if (arg1.equalsIgnoreCase("haste")) {
						CraftPlayer cp = (CraftPlayer) sender;
						cp.getHandle().addEffect(new MobEffect(3, 200, 2));
						sender.sendMessage("Your arms feel super strong!");
						return true;
					} else if (arg1.equalsIgnoreCase("fatigue")) {
						CraftPlayer cp = (CraftPlayer) sender;
						cp.getHandle().addEffect(new MobEffect(4, 200, 2));
						sender.sendMessage("Your arms feel very weak!");
						return true;
					} else if (arg1.equalsIgnoreCase("strength")) {
						CraftPlayer cp = (CraftPlayer) sender;
						cp.getHandle().addEffect(new MobEffect(5, 200, 2));
						sender.sendMessage("You feel much more powerful and can fight well!");
						return true;
					} else if (arg1.equalsIgnoreCase("heal")) {
						CraftPlayer cp = (CraftPlayer) sender;
						// Heal and damage pass 1 instead of 200 as the middle argument; the help
						// list describes them as one-shot changes to health, so no lasting
						// duration is given.
						cp.getHandle().addEffect(new MobEffect(6, 1, 2));
						sender.sendMessage("You feel refreshed!");
						return true;
					} else if (arg1.equalsIgnoreCase("damage")) {
						CraftPlayer cp = (CraftPlayer) sender;
						// Same pattern as heal: id 7 with a middle argument of 1.
						cp.getHandle().addEffect(new MobEffect(7, 1, 2));
						sender.sendMessage("Something has hurt you!");
						return true;
					} else if (arg1.equalsIgnoreCase("jump")) {
						CraftPlayer cp = (CraftPlayer) sender;
						cp.getHandle().addEffect(new MobEffect(8, 200, 2));
						sender.sendMessage("You feel light as a feather!");
						return true;
					} else if (arg1.equalsIgnoreCase("nausea")) {
						CraftPlayer cp = (CraftPlayer) sender;
						cp.getHandle().addEffect(new MobEffect(9, 200, 2));
						sender.sendMessage("You feel sick :(");
						return true;
					} else if (arg1.equalsIgnoreCase("regen")) {
						CraftPlayer cp = (CraftPlayer) sender;
						cp.getHandle().addEffect(new MobEffect(10, 200, 2));
						sender.sendMessage("You feel something soothing your wounds!");
						return true;
					} else if (arg1.equalsIgnoreCase("resist")) {
						CraftPlayer cp = (CraftPlayer) sender;
						cp.getHandle().addEffect(new MobEffect(11, 200, 2));
						sender.sendMessage("You feel resiliant to all damage!");
						return true;
					} else if (arg1.equalsIgnoreCase("fireresist")) {
						CraftPlayer cp = (CraftPlayer) sender;
						cp.getHandle().addEffect(new MobEffect(12, 200, 2));
						sender.sendMessage("You feel resiliant to fire and lava damage!");
						return true;
					} else if (arg1.equalsIgnoreCase("waterbreathing")) {
						CraftPlayer cp = (CraftPlayer) sender;
						cp.getHandle().addEffect(new MobEffect(13, 200, 2));
						sender.sendMessage("Your lung capacity has increased!");
						return true;
					} else if (arg1.equalsIgnoreCase("invisibility")) {
						CraftPlayer cp = (CraftPlayer) sender;
						// Invisibility, blind and nightvision still add their ids 14, 15 and 16
						// even though the reply tells the player the effect is broken.
						cp.getHandle().addEffect(new MobEffect(14, 200, 2));
						sender.sendMessage("Effect currently broken :(");
						return true;
					} else if (arg1.equalsIgnoreCase("blind")) {
						CraftPlayer cp = (CraftPlayer) sender;
						cp.getHandle().addEffect(new MobEffect(15, 200, 2));
						sender.sendMessage("Effect currently broken :(");
						return true;
					} else if (arg1.equalsIgnoreCase("nightvision")) {
						CraftPlayer cp = (CraftPlayer) sender;
						cp.getHandle().addEffect(new MobEffect(16, 200, 2));
						sender.sendMessage("Effect currently broken :(");
						return true;
					} else if (arg1.equalsIgnoreCase("hungry")) {
						CraftPlayer cp = (CraftPlayer) sender;
						// The third argument is 2 in every addEffect call of both chains.
						cp.getHandle().addEffect(new MobEffect(17, 200, 2));
						sender.sendMessage("You are famished!");
						return true;
					} else if (arg1.equalsIgnoreCase("weak")) {
						CraftPlayer cp = (CraftPlayer) sender;
						cp.getHandle().addEffect(new MobEffect(18, 200, 2));
						sender.sendMessage("You feel weak and cannot fight well!");
						return true;
					} else if (arg1.equalsIgnoreCase("poison")) {
						CraftPlayer cp = (CraftPlayer) sender;
						cp.getHandle().addEffect(new MobEffect(19, 200, 2));
						sender.sendMessage("Something has poisoned you!");
						return true;
					}

					// Reached only when no branch matched, since every match returns; after this
					// message the method still returns false, so Bukkit prints the usage text as
					// well.
					sender.sendMessage("Effect not found! Try /pe for a list of effects!");
				} else {
					// Permission failure reply; the method then returns false at the bottom.
					sender.sendMessage(ChatColor.RED
							+ "You do not have access to this command!");
				}

			} else if (args.length == 2) {
				// In the two-argument form the first argument is the effect and the second the
				// target's name; there are no page branches here, so /pe 2 somename reports effect
				// not found.
				String arg1 = args[0];

				// The target is looked up before the permission check, so an offline or unknown
				// name is reported even to senders without pe.other; null means no online player
				// matched.
				Player victim = Bukkit.getServer().getPlayer(args[1]);
				if (victim == null) {
					sender.sendMessage("Player not found or is offline!");
				} else if (sender.hasPermission("pe.other")) {

					// This chain mirrors the self-effect chain id for id, but the cast and the
					// flavour message go to the victim, and the sender gets no confirmation on
					// success.
					if (arg1.equalsIgnoreCase("speed")) {
						CraftPlayer cp = (CraftPlayer) victim;
						cp.getHandle().addEffect(new MobEffect(1, 200, 2));
						victim.sendMessage("You feel a sudden rush of energy!");
						return true;
					} else if (arg1.equalsIgnoreCase("slow")) {
						CraftPlayer cp = (CraftPlayer) victim;
						cp.getHandle().addEffect(new MobEffect(2, 200, 2));
						victim.sendMessage("You feel something pulling you back!");
						return true;
					} else if (arg1.equalsIgnoreCase("haste")) {
						CraftPlayer cp = (CraftPlayer) victim;
						cp.getHandle().addEffect(new MobEffect(3, 200, 2));
						victim.sendMessage("Your arms feel super strong!");
						return true;
					} else if (arg1.equalsIgnoreCase("fatigue")) {
						CraftPlayer cp = (CraftPlayer) victim;
						cp.getHandle().addEffect(new MobEffect(4, 200, 2));
						victim.sendMessage("Your arms feel very weak!");
						return true;
					} else if (arg1.equalsIgnoreCase("strength")) {
						CraftPlayer cp = (CraftPlayer) victim;
						cp.getHandle().addEffect(new MobEffect(5, 200, 2));
						victim.sendMessage("You feel much more powerful and can fight well!");
						return true;
					} else if (arg1.equalsIgnoreCase("heal")) {
						CraftPlayer cp = (CraftPlayer) victim;
						// As in the self branch, heal and damage use a middle argument of 1 rather
						// than 200.
						cp.getHandle().addEffect(new MobEffect(6, 1, 2));
						victim.sendMessage("You feel refreshed!");
						return true;
					} else if (arg1.equalsIgnoreCase("damage")) {
						CraftPlayer cp = (CraftPlayer) victim;
						cp.getHandle().addEffect(new MobEffect(7, 1, 2));
						victim.sendMessage("Something has hurt you!");
						return true;
					} else if (arg1.equalsIgnoreCase("jump")) {
						CraftPlayer cp = (CraftPlayer) victim;
						cp.getHandle().addEffect(new MobEffect(8, 200, 2));
						victim.sendMessage("You feel light as a feather!");
						return true;
					} else if (arg1.equalsIgnoreCase("nausea")) {
						CraftPlayer cp = (CraftPlayer) victim;
						cp.getHandle().addEffect(new MobEffect(9, 200, 2));
						victim.sendMessage("You feel sick :(");
						return true;
					} else if (arg1.equalsIgnoreCase("regen")) {
						CraftPlayer cp = (CraftPlayer) victim;
						cp.getHandle().addEffect(new MobEffect(10, 200, 2));
						victim.sendMessage("You feel something soothing your wounds!");
						return true;
					} else if (arg1.equalsIgnoreCase("resist")) {
						CraftPlayer cp = (CraftPlayer) victim;
						cp.getHandle().addEffect(new MobEffect(11, 200, 2));
						victim.sendMessage("You feel resiliant to all damage!");
						return true;
					} else if (arg1.equalsIgnoreCase("fireresist")) {
						CraftPlayer cp = (CraftPlayer) victim;
						cp.getHandle().addEffect(new MobEffect(12, 200, 2));
						victim.sendMessage("You feel resiliant to fire and lava damage!");
						return true;
					} else if (arg1.equalsIgnoreCase("waterbreathing")) {
						CraftPlayer cp = (CraftPlayer) victim;
						cp.getHandle().addEffect(new MobEffect(13, 200, 2));
						victim.sendMessage("Your lung capacity has increased!");
						return true;
					} else if (arg1.equalsIgnoreCase("invisibility")) {
						CraftPlayer cp = (CraftPlayer) victim;
						// Ids 14 to 16 are applied to the victim here too, while the victim is
						// told the effect is broken.
						cp.getHandle().addEffect(new MobEffect(14, 200, 2));
						victim.sendMessage("Effect currently broken :(");
						return true;
					} else if (arg1.equalsIgnoreCase("blind")) {
						CraftPlayer cp = (CraftPlayer) victim;
						cp.getHandle().addEffect(new MobEffect(15, 200, 2));
						victim.sendMessage("Effect currently broken :(");
						return true;
					} else if (arg1.equalsIgnoreCase("nightvision")) {
						CraftPlayer cp = (CraftPlayer) victim;
						cp.getHandle().addEffect(new MobEffect(16, 200, 2));
						victim.sendMessage("Effect currently broken :(");
						return true;
					} else if (arg1.equalsIgnoreCase("hungry")) {
						CraftPlayer cp = (CraftPlayer) victim;
						cp.getHandle().addEffect(new MobEffect(17, 200, 2));
						victim.sendMessage("You are famished!");
						return true;
					} else if (arg1.equalsIgnoreCase("weak")) {
						CraftPlayer cp = (CraftPlayer) victim;
						cp.getHandle().addEffect(new MobEffect(18, 200, 2));
						victim.sendMessage("You feel weak and cannot fight well!");
						return true;
					} else if (arg1.equalsIgnoreCase("poison")) {
						CraftPlayer cp = (CraftPlayer) victim;
						cp.getHandle().addEffect(new MobEffect(19, 200, 2));
						victim.sendMessage("Something has poisoned you!");
						return true;
					}

					// Reached only when no effect name matched; the method then returns false, as
					// in the self branch.
					sender.sendMessage("Effect not found! Try /pe for a list of effects!");
				} else {
					// Denial reply for a sender lacking pe.other once the target was found; the
					// method still returns false.
					sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
				}
			}
		}

		// Shared exit for all unhandled paths, including three or more arguments, where no message
		// is sent before returning.
		return false;
	}
}
