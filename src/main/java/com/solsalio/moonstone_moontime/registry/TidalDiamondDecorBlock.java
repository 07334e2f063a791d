/*
 * Gives a decorative Tidal Diamond piece a fixed compound shape, built once from three boxes and
 * returned by both shape overrides, so its outline and its collision match.
 */
package com.solsalio.moonstone_moontime.registry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Bloco decorativo com formato composto de três caixas, usado também como colisão. */
public final class TidalDiamondDecorBlock extends Block {
    /**
     * The first box spans x 4 to 8, y 0 to 13 and z 6 to 10 and is the tallest, and the other two
     * sit within its height, so the union runs x 4 to 10 and sits off-centre toward low x.
     */
    private static final VoxelShape SHAPE = Shapes.m_83124_(
            m_49796_(4, 0, 6, 8, 13, 10),
            m_49796_(5, 3, 5, 9, 12, 11),
            m_49796_(6, 5, 6, 10, 10, 10));

    public TidalDiamondDecorBlock(BlockBehaviour.Properties props) {
        super(props);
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
