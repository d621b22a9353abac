/*
 * Stand-in for the Minecraft server, not the real one: a potion effect.
 */
package net.minecraft.server;

public class MobEffect {

	final int id;
	final int duration;
	final int amplifier;

	public MobEffect(int id, int duration, int amplifier) {
		this.id = id;
		this.duration = duration;
		this.amplifier = amplifier;
	}
}
