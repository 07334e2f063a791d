// Stand-in for net.minecraft.world.level.dimension.DimensionType, not the real class.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean f_223549_) { }
