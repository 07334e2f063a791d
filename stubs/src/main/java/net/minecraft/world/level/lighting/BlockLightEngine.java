// Stand-in for net.minecraft.world.level.lighting.BlockLightEngine, not the real class.
package net.minecraft.world.level.lighting;

public class BlockLightEngine extends LightEngine { }
