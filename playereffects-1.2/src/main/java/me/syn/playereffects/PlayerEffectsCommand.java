/*
 * Handles the /pe command, which lists potion-style effects on three help pages or applies one
 * effect to the player who sends it or to a named online player. The single onCommand method
 * branches on the argument count: none shows page one, one is either a page number or an effect
 * for the sender, and two is an effect plus a target name. Each effect branch checks its own
 * permission, reaches the server-side entity through the CraftBukkit player and adds a MobEffect
 * to it. The class keeps no state, so calls need no order and each command is handled on its own.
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

/**
 * Command executor with no fields, so every value it uses comes from the arguments of each call.
 */
public class PlayerEffectsCommand implements CommandExecutor{
    
    /**
     * The plugin instance is accepted but never stored or used, so building this executor has no
     * side effect.
     */
    public PlayerEffectsCommand(PlayerEffects instance){
        
    }  

    /**
     * Returns true only after a help page is shown or an effect is applied. Every other path
     * returns false through the final statement, including a denied permission, an unknown effect,
     * a player not found and more than two arguments. Bukkit then sends the command's usage text
     * from plugin.yml to the sender, if it defines one.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and command-block senders are turned away here with no message. This check is
        // what makes the later cast of the sender to CraftPlayer reach only real players in the
        // one-argument branch.
        if(!(sender instanceof Player)){
            return false;
        }
        // With no arguments the first help page is shown. Its usage line names the command /pe,
        // whatever alias the server actually registered.
        if(args.length == 0){
            sender.sendMessage(ChatColor.GOLD + "=== PlayerEffects List (1/3) ===");
            sender.sendMessage(ChatColor.YELLOW + "Usage: /pe <effect> [player]");
            sender.sendMessage(ChatColor.RED + "speed - Player moves faster");
            sender.sendMessage(ChatColor.RED + "slow - Player moves slower");
            sender.sendMessage(ChatColor.RED + "haste - Player uses items faster");
            sender.sendMessage(ChatColor.RED + "fatigue - Player uses items slower");
            sender.sendMessage(ChatColor.RED + "strength - Player deals more damage");
            sender.sendMessage(ChatColor.RED + "heal - Heals player to full health");
            sender.sendMessage(ChatColor.RED + "jump - Player can jump higher");
            // The footer points to page 2, which is reached by the one-argument branch comparing
            // the argument to "2".
            sender.sendMessage(ChatColor.YELLOW + "=== Type /pe 2 for page 2 ===");
            return true;
        }
        // A single argument is tested against the page numbers first and then against effect
        // names. Every comparison ignores case, so "SPEED" and "Speed" pick the same branch, and
        // the first match ends the chain.
        if(args.length == 1){
             String arg1 = args[0];
             // Page numbers are plain strings here, not parsed integers, so "02" or " 2" does not
             // match and falls through to the unknown-effect message.
             if(arg1.equalsIgnoreCase("2")){
                 sender.sendMessage(ChatColor.GOLD + "=== PlayerEffects List (2/3) ===");
                 sender.sendMessage(ChatColor.YELLOW + "Usage: /pe <effect> [player]");
                 sender.sendMessage(ChatColor.RED + "nausea/sick - Player feels sick");
                 sender.sendMessage(ChatColor.RED + "regen - Players health regenerates faster");
                 sender.sendMessage(ChatColor.RED + "resist - Player takes less damage");
                 sender.sendMessage(ChatColor.RED + "fireresist - Player takes less fire damage");
                 sender.sendMessage(ChatColor.RED + "waterbreathing - Player can breathe underwater!");
                 sender.sendMessage(ChatColor.RED + "hungry - Player consumes food");
                 sender.sendMessage(ChatColor.RED + "blind - player is consumed by shaddows!");
                 sender.sendMessage(ChatColor.YELLOW + "=== Type /pe 3 for page 3 ===");
                 return true;
             } else if(arg1.equalsIgnoreCase("3")){
                 // The last help page, which ends with the plugin's version banner instead of a
                 // pointer to another page.
                 sender.sendMessage(ChatColor.GOLD + "=== PlayerEffects List (3/3) ===");
                 sender.sendMessage(ChatColor.YELLOW + "Usage: /pe <effect> [player]");
                 sender.sendMessage(ChatColor.RED + "weak - Player deals less damage");
                 sender.sendMessage(ChatColor.RED + "damage - Damages player");
                 sender.sendMessage(ChatColor.RED + "poison - Player takes poison damage");
                 sender.sendMessage(ChatColor.RED + "invisibility - broken :(");
                 sender.sendMessage(ChatColor.RED + "nightvision - broken :(");
                 sender.sendMessage(ChatColor.YELLOW + "=== PlayerEffects V1.2 ===");
                 return true;
             }else if(arg1.equalsIgnoreCase("speed")){
            // Each effect has its own permission node in the form pe.self.<name>, so a server can
            // grant effects one at a time. The node name matches the typed word, except for the
            // sick alias shown below.
            if (sender.hasPermission("pe.self.speed")) {
                // CraftPlayer is the CraftBukkit implementation of Player. getHandle returns the
                // underlying server entity, which exposes addEffect taking the MobEffect type. The
                // Bukkit Player type is not used for this call.
                CraftPlayer cp = (CraftPlayer) sender;
                // The MobEffect arguments are the effect id, the duration and the amplifier.
                // Durations are counted in game ticks, so 200 lasts about ten seconds at the usual
                // 20 ticks per second. The amplifier counts from zero, so 2 gives level III. Every
                // branch here uses amplifier 2, and the id differs per effect name.
                cp.getHandle().addEffect(new MobEffect(1, 200, 2));
                sender.sendMessage("You feel a sudden rush of energy!");
                return true;
            }else{
                
                            // A denied permission only sends this message. It does not return, so
                            // control leaves the if-chain and reaches the final return false.
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("slow")){
            if (sender.hasPermission("pe.self.slow")) {
                CraftPlayer cp = (CraftPlayer) sender;
                // Same pattern as speed with the next id. Only the id, the permission node and the
                // message change from branch to branch.
                cp.getHandle().addEffect(new MobEffect(2, 200, 2));
                sender.sendMessage("You feel something pulling you back!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("haste")){
            if (sender.hasPermission("pe.self.haste")) {
                CraftPlayer cp = (CraftPlayer) sender;
                cp.getHandle().addEffect(new MobEffect(3, 200, 2));
                sender.sendMessage("Your arms feel super strong!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("fatigue")){
            if (sender.hasPermission("pe.self.fatigue")) {
                CraftPlayer cp = (CraftPlayer) sender;
                cp.getHandle().addEffect(new MobEffect(4, 200, 2));
                sender.sendMessage("Your arms feel very weak!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("strength")){
            if (sender.hasPermission("pe.self.strength")) {
                CraftPlayer cp = (CraftPlayer) sender;
                cp.getHandle().addEffect(new MobEffect(5, 200, 2));
                sender.sendMessage("You feel much more powerful and can fight well!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("heal")){
            if (sender.hasPermission("pe.self.heal")) {
                CraftPlayer cp = (CraftPlayer) sender;
                // Heal uses a duration of 1 instead of 200, the only self branch besides damage to
                // do so.
                cp.getHandle().addEffect(new MobEffect(6, 1, 2));
                sender.sendMessage("You feel refreshed!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("damage")){
            if (sender.hasPermission("pe.self.damage")) {
                CraftPlayer cp = (CraftPlayer) sender;
                // Damage also uses a duration of 1, just like heal, while the remaining branches
                // use 200.
                cp.getHandle().addEffect(new MobEffect(7, 1, 2));
                sender.sendMessage("Something has hurt you!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("jump")){
            if (sender.hasPermission("pe.self.jump")) {
                CraftPlayer cp = (CraftPlayer) sender;
                cp.getHandle().addEffect(new MobEffect(8, 200, 2));
                sender.sendMessage("You feel light as a feather!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("nausea") | arg1.equalsIgnoreCase("sick")){
            // The non-short-circuit | evaluates both comparisons but gives the same result as ||.
            // Both aliases, nausea and sick, are guarded by the single node pe.self.nausea.
            if (sender.hasPermission("pe.self.nausea")) {
                CraftPlayer cp = (CraftPlayer) sender;
                cp.getHandle().addEffect(new MobEffect(9, 200, 2));
                sender.sendMessage("You feel sick :(");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("regen")){
            if (sender.hasPermission("pe.self.regen")) {
                CraftPlayer cp = (CraftPlayer) sender;
                cp.getHandle().addEffect(new MobEffect(10, 200, 2));
                sender.sendMessage("You feel something soothing your wounds!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("resist")){
            if (sender.hasPermission("pe.self.resist")) {
                CraftPlayer cp = (CraftPlayer) sender;
                cp.getHandle().addEffect(new MobEffect(11, 200, 2));
                sender.sendMessage("You feel resiliant to all damage!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("fireresist")){
            if (sender.hasPermission("pe.self.fireresist")) {
                CraftPlayer cp = (CraftPlayer) sender;
                cp.getHandle().addEffect(new MobEffect(12, 200, 2));
                sender.sendMessage("You feel resiliant to fire and lava damage!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("waterbreathing")){
            if (sender.hasPermission("pe.self.waterbreathing")) {
                CraftPlayer cp = (CraftPlayer) sender;
                cp.getHandle().addEffect(new MobEffect(13, 200, 2));
                sender.sendMessage("Your lung capacity has increased!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("invisibility")){
            if (sender.hasPermission("pe.self.invisibility")) {
                CraftPlayer cp = (CraftPlayer) sender;
                // Unlike the other branches, which send a flavour line, this one applies effect 14
                // and then tells the player it is currently broken.
                cp.getHandle().addEffect(new MobEffect(14, 200, 2));
                sender.sendMessage("Effect currently broken :(");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("blind")){
            if (sender.hasPermission("pe.self.blind")) {
                CraftPlayer cp = (CraftPlayer) sender;
                cp.getHandle().addEffect(new MobEffect(15, 200, 2));
                sender.sendMessage("The fog consumes you!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("nightvision")){
            if (sender.hasPermission("pe.self.nightvision")) {
                CraftPlayer cp = (CraftPlayer) sender;
                // Like invisibility, nightvision adds its effect, here id 16, and reports it as
                // broken instead of confirming it.
                cp.getHandle().addEffect(new MobEffect(16, 200, 2));
                sender.sendMessage("Effect currently broken :(");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("hungry")){
            if (sender.hasPermission("pe.self.hungry")) {
                CraftPlayer cp = (CraftPlayer) sender;
                cp.getHandle().addEffect(new MobEffect(17, 200, 2));
                sender.sendMessage("You are famished!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("weak")){
            if (sender.hasPermission("pe.self.weak")) {
                CraftPlayer cp = (CraftPlayer) sender;
                cp.getHandle().addEffect(new MobEffect(18, 200, 2));
                sender.sendMessage("You feel weak and cannot fight well!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("poison")){
            if (sender.hasPermission("pe.self.poison")) {
                CraftPlayer cp = (CraftPlayer) sender;
                // Poison is the last effect name checked in this branch. Any word matching none of
                // the names above goes to the final else.
                cp.getHandle().addEffect(new MobEffect(19, 200, 2));
                sender.sendMessage("Something has poisoned you!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else{
                // An unknown effect name gets this hint but still falls through to return false.
                // Bukkit may then also show the usage text.
                sender.sendMessage("Effect not found! Try /pe for a list of effects!");
            }
        }else if(args.length == 2){
            // With two arguments, the first is the effect name and the second names the target
            // player.
            String arg1 = args[0];
            // The name is resolved before the effect is checked, so a missing player is reported
            // even when the effect name is also wrong. getPlayer matches online players only and
            // returns null when none matches.
            Player victim = Bukkit.getServer().getPlayer(args[1]);
            // When no player is found, only the sender is told, and control falls to the final
            // return false.
            if(victim == null){
                sender.sendMessage("Player not found or is offline!");
            }else if(arg1.equalsIgnoreCase("speed")){
            // Targeting another player needs pe.other.<name>, a separate node from pe.self.<name>.
            // Holding one does not grant the other, and the check is made on the sender, not on
            // the target.
            if (sender.hasPermission("pe.other.speed")) {
                // The target came from the server's player lookup, so the cast relies on the
                // server running CraftBukkit, just like the self branch does.
                CraftPlayer cp = (CraftPlayer) victim;
                cp.getHandle().addEffect(new MobEffect(1, 200, 2));
                // The effect message goes only to the target. The sender gets no confirmation that
                // the effect was applied, even when sender and target are the same player.
                victim.sendMessage("You feel a sudden rush of energy!");
                return true;
            }else{
                
                            // On a denied permission the target is left untouched and hears
                            // nothing. Only the sender sees the refusal before the method returns
                            // false.
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("slow")){
            if (sender.hasPermission("pe.other.slow")) {
                CraftPlayer cp = (CraftPlayer) victim;
                cp.getHandle().addEffect(new MobEffect(2, 200, 2));
                victim.sendMessage("You feel something pulling you back!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("haste")){
            if (sender.hasPermission("pe.other.haste")) {
                CraftPlayer cp = (CraftPlayer) victim;
                cp.getHandle().addEffect(new MobEffect(3, 200, 2));
                victim.sendMessage("Your arms feel super strong!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("fatigue")){
            if (sender.hasPermission("pe.other.fatigue")) {
                CraftPlayer cp = (CraftPlayer) victim;
                cp.getHandle().addEffect(new MobEffect(4, 200, 2));
                victim.sendMessage("Your arms feel very weak!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("strength")){
            if (sender.hasPermission("pe.other.strength")) {
                CraftPlayer cp = (CraftPlayer) victim;
                cp.getHandle().addEffect(new MobEffect(5, 200, 2));
                victim.sendMessage("You feel much more powerful and can fight well!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("heal")){
            if (sender.hasPermission("pe.other.heal")) {
                CraftPlayer cp = (CraftPlayer) victim;
                // Same duration of 1 as the self heal branch, applied to the target instead of the
                // sender.
                cp.getHandle().addEffect(new MobEffect(6, 1, 2));
                victim.sendMessage("You feel refreshed!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("damage")){
            if (sender.hasPermission("pe.other.damage")) {
                CraftPlayer cp = (CraftPlayer) victim;
                cp.getHandle().addEffect(new MobEffect(7, 1, 2));
                victim.sendMessage("Something has hurt you!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("jump")){
            if (sender.hasPermission("pe.other.jump")) {
                CraftPlayer cp = (CraftPlayer) victim;
                cp.getHandle().addEffect(new MobEffect(8, 200, 2));
                victim.sendMessage("You feel light as a feather!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("nausea") | arg1.equalsIgnoreCase("sick")){
            // The same two aliases as in the self branch are checked here, guarded by the single
            // node pe.other.nausea.
            if (sender.hasPermission("pe.other.nausea")) {
                CraftPlayer cp = (CraftPlayer) victim;
                cp.getHandle().addEffect(new MobEffect(9, 200, 2));
                victim.sendMessage("You feel sick :(");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("regen")){
            if (sender.hasPermission("pe.other.regen")) {
                CraftPlayer cp = (CraftPlayer) victim;
                cp.getHandle().addEffect(new MobEffect(10, 200, 2));
                victim.sendMessage("You feel something soothing your wounds!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("resist")){
            if (sender.hasPermission("pe.other.resist")) {
                CraftPlayer cp = (CraftPlayer) victim;
                cp.getHandle().addEffect(new MobEffect(11, 200, 2));
                victim.sendMessage("You feel resiliant to all damage!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("fireresist")){
            if (sender.hasPermission("pe.other.fireresist")) {
                CraftPlayer cp = (CraftPlayer) victim;
                cp.getHandle().addEffect(new MobEffect(12, 200, 2));
                victim.sendMessage("You feel resiliant to fire and lava damage!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("waterbreathing")){
            if (sender.hasPermission("pe.other.waterbreathing")) {
                CraftPlayer cp = (CraftPlayer) victim;
                cp.getHandle().addEffect(new MobEffect(13, 200, 2));
                victim.sendMessage("Your lung capacity has increased!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("invisibility")){
            if (sender.hasPermission("pe.other.invisibility")) {
                CraftPlayer cp = (CraftPlayer) victim;
                // The target, not the sender, receives the broken-effect notice for invisibility.
                cp.getHandle().addEffect(new MobEffect(14, 200, 2));
                victim.sendMessage("Effect currently broken :(");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("blind")){
            if (sender.hasPermission("pe.other.blind")) {
                CraftPlayer cp = (CraftPlayer) victim;
                cp.getHandle().addEffect(new MobEffect(15, 200, 2));
                victim.sendMessage("The fog consumes you!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("nightvision")){
            if (sender.hasPermission("pe.other.nightvision")) {
                CraftPlayer cp = (CraftPlayer) victim;
                // The same pattern applies to nightvision. Id 16 is applied to the target, who is
                // then told that it is broken.
                cp.getHandle().addEffect(new MobEffect(16, 200, 2));
                victim.sendMessage("Effect currently broken :(");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("hungry")){
            if (sender.hasPermission("pe.other.hungry")) {
                CraftPlayer cp = (CraftPlayer) victim;
                cp.getHandle().addEffect(new MobEffect(17, 200, 2));
                victim.sendMessage("You are famished!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("weak")){
            if (sender.hasPermission("pe.other.weak")) {
                CraftPlayer cp = (CraftPlayer) victim;
                cp.getHandle().addEffect(new MobEffect(18, 200, 2));
                victim.sendMessage("You feel weak and cannot fight well!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else if(arg1.equalsIgnoreCase("poison")){
            if (sender.hasPermission("pe.other.poison")) {
                CraftPlayer cp = (CraftPlayer) victim;
                cp.getHandle().addEffect(new MobEffect(19, 200, 2));
                victim.sendMessage("Something has poisoned you!");
                return true;
            }else{
                
                            sender.sendMessage(ChatColor.RED + "You do not have access to this command!");
                        }            
            }else{
                // In this branch, page numbers such as "2" or "3" also land here, since help pages
                // are only recognised when they are the sole argument.
                sender.sendMessage("Effect not found! Try /pe for a list of effects!");
            }
        }
        // This is reached by every path that did not return true earlier, including calls with
        // three or more arguments, which get no message of their own.
        return false;
    }
    
}
