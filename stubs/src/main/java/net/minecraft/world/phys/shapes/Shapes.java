// Stand-in for net.minecraft.world.phys.shapes.Shapes, not the real class.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

public class Shapes {
    /** The union of the shapes: all their boxes together. */
    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
        // Boxes are never merged, so overlapping boxes stay separate, unlike the game's voxel
        // union.
        List<AABB> boxes = new ArrayList<>(first.boxes());
        for (VoxelShape other : others) boxes.addAll(other.boxes());
        return new VoxelShape(List.copyOf(boxes));
    }
}
