/*
 * Runs the Tidal Diamond ore on a 2-tick cycle, as the class comment states: m_6807_ queues the
 * first call when f_46443_ is false, each m_213897_ passes level and position to
 * MoonOreRuntime.tidalTick and then queues the next call, and m_213898_ takes the same path, so
 * all per-block work lives in MoonOreRuntime.
 */
package com.solsalio.moonstone_moontime.registry;

import com.solsalio.moonstone_moontime.ore.MoonOreRuntime;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Minério Tidal Diamond. Atualiza a cada 2 gt (100ms), delegando a MoonOreRuntime.
 */
public final class TidalDiamondBlock extends Block {
    public TidalDiamondBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        if (!level.f_46443_) {
            level.m_186460_(pos, this, 2);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        MoonOreRuntime.tidalTick(level, pos);
        // At 2 ticks this makes ten MoonOreRuntime calls per second for each block, ten times the
        // Scorching Pulse rate.
        level.m_186460_(pos, this, 2);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        m_213897_(state, level, pos, rand);
    }
}
