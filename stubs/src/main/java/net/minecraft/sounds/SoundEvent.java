// Stand-in for net.minecraft.sounds.SoundEvent, not the real class.
package net.minecraft.sounds;

public record SoundEvent(String location) { }
