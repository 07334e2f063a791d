// Stand-in for net.minecraft.world.phys.AABB, not the real class.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/**
 * Corners stay as passed; the game's AABB sorts each pair into min and max.
 */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB(BlockPos pos) {
        this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
    }

    public AABB m_82400_(double by) { return new AABB(minX - by, minY - by, minZ - by, maxX + by, maxY + by, maxZ + by); }

    public boolean m_82381_(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }
}
