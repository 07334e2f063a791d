// Stand-in for net.minecraft.world.damagesource.DamageType, not the real class.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) { }
