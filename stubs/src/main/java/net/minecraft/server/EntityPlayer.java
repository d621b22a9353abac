/*
 * Stand-in for the Minecraft server, not the real one: the player entity, which keeps the effects
 * cast on it and prints each one as it arrives.
 */
package net.minecraft.server;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public class EntityPlayer {

	private final String name;
	private final PrintStream out;
	private final List<MobEffect> effects = new ArrayList<>();

	public EntityPlayer(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public void addEffect(MobEffect effect) {
		effects.add(effect);
		out.println("[" + name + "] effect " + effect.id + " for " + effect.duration + " ticks, amplifier "
				+ effect.amplifier);
	}
}
