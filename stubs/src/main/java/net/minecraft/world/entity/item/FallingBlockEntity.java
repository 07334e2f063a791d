// Stand-in for net.minecraft.world.entity.item.FallingBlockEntity, not the real class: a block that left its place.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private BlockState blockState = Blocks.f_50069_.m_49966_();
    public boolean f_31943_ = true;
    public boolean hurtEntities;
    public float fallDamagePerDistance;
    public int fallDamageMax = 40;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) { super(type, level); }

    /** Takes the block out of the level and adds it as a falling entity at the block's centre. */
    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = EntityType.FALLING_BLOCK.m_20615_(level);
        entity.blockState = state;
        entity.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
        // The block is always replaced by air, while Minecraft's puts back the block's fluid, so
        // water stays where a waterlogged block fell.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        level.m_7967_(entity);
        return entity;
    }

    public void m_149656_(float damagePerDistance, int maxDamage) {
        hurtEntities = true;
        fallDamagePerDistance = damagePerDistance;
        fallDamageMax = maxDamage;
    }

    public BlockState getBlockState() { return blockState; }
}
