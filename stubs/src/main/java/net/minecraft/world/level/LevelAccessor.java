// Stand-in for net.minecraft.world.level.LevelAccessor, not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;

public interface LevelAccessor extends LevelReader {
    /** Schedules the block's tick at the position the given number of game ticks ahead. */
    void m_186460_(BlockPos pos, Block block, int delay);
}
