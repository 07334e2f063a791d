// Stand-in for net.minecraft.world.level.block.FallingBlock, not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/** Checks two ticks after being placed or after a neighbour changes whether it can fall. */
public class FallingBlock extends Block {
    public FallingBlock(Properties properties) { super(properties); }

    /** Room to fall into: air or a liquid. */
    public static boolean m_53241_(BlockState state) { return state.m_60795_() || state.m_60713_(Blocks.f_49991_); }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moved) {
        level.m_186460_(pos, this, 2);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState other, LevelAccessor level, BlockPos pos, BlockPos otherPos) {
        level.m_186460_(pos, this, 2);
        return super.m_7417_(state, dir, other, level, pos, otherPos);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The free check counts only air and f_49991_. The game's also counts fire, any liquid and
        // replaceable blocks.
        if (m_53241_(level.m_8055_(pos.m_7495_())) && pos.m_123342_() >= level.m_141937_()) FallingBlockEntity.m_201971_(level, pos, state);
    }
}
