package com.solsalio.moonstone_moontime.registry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Minério Shadow Mithril: haste pendurada que precisa de apoio no bloco de cima. Sem esse apoio,
 *  e com espaço livre embaixo, cai como bloco de gravidade, ferindo entidades e sem drop. */
public final class ShadowMithrilBlock extends FallingBlock {
    /**
     * A thin hanging rod, 5.5 px wide in x and z, from 3 px up to the block top. It is used for
     * both outline and collision.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(5.25, 3.0, 5.25, 10.75, 16.0, 10.75);

    public ShadowMithrilBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Sustentável só se o bloco de cima apoiar o centro da sua face de baixo.
        return Block.m_49863_(level, pos.m_7494_(), Direction.DOWN);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState other, LevelAccessor level, BlockPos pos, BlockPos otherPos) {
        if (dir == Direction.UP && !m_7898_(state, level, pos)) {
            // Reacts only to a change above. The fall check runs 2 ticks later rather than at
            // once.
            level.m_186460_(pos, this, 2);
        }
        return super.m_7417_(state, dir, other, level, pos, otherPos);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        // Cai só sem apoio acima, com espaço livre embaixo e dentro da altura mínima do mundo.
        if (!m_7898_(state, level, pos) && FallingBlock.m_53241_(level.m_8055_(pos.m_7495_()))
                && pos.m_123342_() >= level.m_141937_()) {
            // If the space below is blocked, nothing is rescheduled. The rod keeps hanging until
            // another neighbour update or random tick.
            FallingBlockEntity fall = FallingBlockEntity.m_201971_(level, pos, state);
            // Makes the falling block hurt entities, with 7.0F and 40 as its damage settings.
            fall.m_149656_(7.0F, 40);
            // Cleared so the falling block leaves no item drop.
            fall.f_31943_ = false;
        }
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        // Random ticks catch a missing support that no update above reported.
        if (!m_7898_(state, level, pos)) {
            m_213897_(state, level, pos, rand);
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }
}
