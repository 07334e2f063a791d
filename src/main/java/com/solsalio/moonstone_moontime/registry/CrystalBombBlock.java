/*
 * Turns a block into a delayed explosive whose only state is the UNSTABLE flag. Every trigger runs
 * into prime: placement or a neighbour change while m_276867_ holds, use with flint and steel or a
 * fire charge, a qualifying projectile, or another explosion. prime sets UNSTABLE and schedules a
 * tick 80 ticks later. That tick clears the bomb, calls m_254849_ at its centre and then sweeps a
 * radius-8 sphere with destroyWithoutDrops, which primes other crystal bombs instead of removing
 * them, so bombs chain, each on its own fuse.
 */
package com.solsalio.moonstone_moontime.registry;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.FireChargeItem;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/** A bomb that is primed by redstone, fire or explosions and detonates after an 80-tick fuse. */
public final class CrystalBombBlock extends Block {
    private static final VoxelShape SHAPE = m_49796_(0, 0, 0, 16, 16, 16);
    /**
     * False in the default state set by the constructor; the scheduled tick only detonates while
     * it is true.
     */
    public static final BooleanProperty UNSTABLE = BlockStateProperties.f_61361_;

    public CrystalBombBlock(Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(UNSTABLE, false));
    }

    private static void prime(Level level, BlockPos pos, @Nullable LivingEntity lighter) {
        // Returning when level.f_46443_ is set keeps priming to one side, and returning when
        // UNSTABLE is already true stops repeated redstone updates, clicks or chained blasts from
        // restarting a running fuse.
        if (level.f_46443_ || level.m_8055_(pos).m_61143_(UNSTABLE)) return;
        // The state is written before the tick is scheduled, so m_213897_ sees UNSTABLE true when
        // the fuse ends.
        level.m_7731_(pos, level.m_8055_(pos).m_61124_(UNSTABLE, true), 3);
        level.m_186460_(pos, level.m_8055_(pos).m_60734_(), 80);
        level.m_6263_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                SoundEvents.f_12512_, SoundSource.BLOCKS, 1, 1);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // A scheduled tick on a stable bomb does nothing.
        if (!state.m_61143_(UNSTABLE)) return;
        level.m_7471_(pos, false);
        // The power of 8 matches the radius given to destroyWithoutDrops below; with
        // ExplosionInteraction.NONE, the block removal for the blast happens in that sweep.
        level.m_254849_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5,
                pos.m_123343_() + 0.5, 8, Level.ExplosionInteraction.NONE);
        destroyWithoutDrops(level, pos, 8);
    }

    private static void destroyWithoutDrops(ServerLevel level, BlockPos center, int radius) {
        // Works in squared distances, so with radius 8 the loop visits a 17x17x17 box and keeps
        // only positions whose distance2 is at most 64.
        int radius2 = radius * radius;
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-radius, -radius, -radius),
                center.m_7918_(radius, radius, radius))) {
            double distance2 = pos.m_123331_(center);
            if (distance2 > radius2) continue;
            BlockState state = level.m_8055_(pos);
            // Positions where m_60795_ holds or m_60800_ is negative are left untouched.
            if (state.m_60795_() || state.m_60800_(level, pos) < 0) continue;
            // Other crystal bombs are primed rather than removed, each starting its own 80-tick
            // fuse; one already counting down keeps its running fuse.
            if (state.m_60713_(ModBlocks.CRYSTAL_BOMB.get())) {
                prime(level, pos, null);
            } else if (distance2 <= radius2 * 0.72 || level.f_46441_.m_188501_() >= 0.35F) {
                level.m_7471_(pos, false);
            }
        }
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState,
            boolean moved) {
        // The oldState check keeps prime's own rewrite of this block's state from counting as a
        // new placement.
        if (!oldState.m_60713_(state.m_60734_()) && level.m_276867_(pos)) {
            prime(level, pos, null);
        }
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos,
            Block block, BlockPos sourcePos, boolean notify) {
        // Every neighbour change re-checks m_276867_; while a fuse runs, prime's guard returns
        // early.
        if (level.m_276867_(pos)) prime(level, pos, null);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
            Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        // Only flint and steel or a fire charge primes by hand; any other held item gets the super
        // behaviour.
        if (!(held.m_41720_() instanceof FlintAndSteelItem)
                && !(held.m_41720_() instanceof FireChargeItem)) {
            return super.m_6227_(state, level, pos, player, hand, hit);
        }
        prime(level, pos, player);
        // Unless player.m_7500_() holds, flint and steel is charged through m_41622_ with amount 1
        // and a callback for the same hand, and the only other item that reaches here, a fire
        // charge, shrinks by one.
        if (!player.m_7500_()) {
            if (held.m_41720_() instanceof FlintAndSteelItem) {
                held.m_41622_(1, player, user -> user.m_21190_(hand));
            } else {
                held.m_41774_(1);
            }
        }
        // The stat is awarded even when m_7500_() skipped the item cost.
        player.m_36246_(Stats.f_12982_.m_12902_(held.m_41720_()));
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
        // The lighter handed on is the projectile's m_19749_ only when that is a LivingEntity,
        // otherwise null.
        if (!level.f_46443_ && projectile.m_6060_() && projectile.m_142265_(level, hit.m_82425_())) {
            prime(level, hit.m_82425_(), projectile.m_19749_() instanceof LivingEntity living ? living : null);
        }
    }

    @Override
    public void m_7592_(Level level, BlockPos pos, Explosion explosion) {
        if (level.f_46443_) return;
        // The explosion has already set pos to air, so the bomb is put back before it is primed.
        level.m_7731_(pos, m_49966_(), 3);
        prime(level, pos, explosion.m_252906_());
    }

    @Override public boolean m_6903_(Explosion explosion) { return false; }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // UNSTABLE must be added here for the constructor and prime to set it on this block's
        // states.
        builder.m_61104_(UNSTABLE);
    }
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level,
            BlockPos pos, CollisionContext context) { return SHAPE; }
}
