/*
 * Keeps a Scorching Pulse ore on a repeating 20-tick cycle, as the class comment states: m_6807_
 * starts the chain once, each m_213897_ hands the pulse to MoonOreRuntime.pulseTick before queuing
 * the next call, and m_213898_ runs that same path.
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
 * Minério Scorching Pulse: a cada 20 gt (1s) delega o pulso a MoonOreRuntime.
 */
public final class ScorchingPulseBlock extends Block {
    public ScorchingPulseBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        // The first 20-tick delay is queued only when f_46443_ is false, and nothing else in this
        // class starts the chain.
        if (!level.f_46443_) {
            level.m_186460_(pos, this, 20);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        MoonOreRuntime.pulseTick(level, pos);
        level.m_186460_(pos, this, 20);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        m_213897_(state, level, pos, rand);
    }
}
