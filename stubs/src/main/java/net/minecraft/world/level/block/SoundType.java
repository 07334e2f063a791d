// Stand-in for net.minecraft.world.level.block.SoundType, not the real class.
package net.minecraft.world.level.block;

public class SoundType {
    /**
     * Empty markers with no sounds, volume or pitch, unlike the game's sound types.
     */
    public static final SoundType f_154662_ = new SoundType(), f_56740_ = new SoundType(), f_154654_ = new SoundType(), f_154677_ = new SoundType();
}
