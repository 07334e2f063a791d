// Stand-in for net.minecraft.world.phys.shapes.VoxelShape, not the real class: a list of boxes.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public record VoxelShape(List<AABB> boxes) {
}
