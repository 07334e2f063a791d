package com.solsalio.moonstone_moontime.registry;

import com.solsalio.moonstone_moontime.config.MoontimeConfig;
import com.solsalio.moonstone_moontime.moon.MoonManager;
import com.solsalio.moonstone_moontime.moon.MoonType;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Bloco do Roaring Crystal (Lua dos Creepers).
 * Durante a Creeper Moon arma um temporizador aleatório e, ao expirar, explode (a explosão em si não
 * quebra blocos) e remove os blocos numa esfera do raio da explosão, exceto os inquebráveis, sem drops.
 * O estado de armação fica num mapa estático em memória (evita mexer com block entities / NBT).
 */
public final class RoaringCrystalBlock extends Block {
    /**
     * Shared by every level and kept only in memory, so armed timers are lost when the process
     * ends.
     */
    private static final Map<String, Long> PRIMED = new HashMap<>();

    public RoaringCrystalBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        if (!level.f_46443_) {
            // A crystal mined or blasted while armed leaves its deadline behind; a new one starts
            // unarmed.
            PRIMED.remove(key(level, pos));
            level.m_186460_(pos, this, 40);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        String key = key(level, pos);
        if (MoonManager.active(level.m_7654_(), MoonType.CREEPER_MOON)) {
            Long when = PRIMED.get(key);
            if (when == null) {
                // The first tick during the moon only arms the block. The deadline is 160 plus 0
                // to 240 ticks ahead: at time 1000 it fires between 1160 and 1400.
                PRIMED.put(key, level.m_46467_() + 160L + rand.m_188503_(241)); // rearme ~8-20s
            } else if (level.m_46467_() >= when) {
                // The entry is cleared before anything is removed, so the map never holds a key
                // for a block that is gone.
                PRIMED.remove(key);
                level.m_7471_(pos, false); // remove o próprio bloco (sem drop)
                float power = MoontimeConfig.ROARING_EXPLOSION_POWER.get().floatValue();
                level.m_254849_(null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, power,
                        Level.ExplosionInteraction.NONE);
                // The scan cube's half-side is the power rounded up, and at least 1. Power 2.5
                // gives halfSide 3, a 7×7×7 scan.
                int halfSide = Math.max(1, (int) Math.ceil(power));
                double maxD2 = power * power;
                for (BlockPos bp : BlockPos.m_121940_(pos.m_7918_(-halfSide, -halfSide, -halfSide), pos.m_7918_(halfSide, halfSide, halfSide))) {
                    // Squared distances avoid a square root. With power 2.5, only offsets with d²
                    // ≤ 6.25 are kept.
                    if (bp.m_123331_(pos) > maxD2) continue;
                    if (!level.m_46805_(bp)) continue;
                    BlockState bs = level.m_8055_(bp);
                    if (bs.m_60795_()) continue;
                    if (bs.m_60800_(level, bp) < 0) continue; // incassável (bedrock, etc.)
                    level.m_7471_(bp, false); // remove SEM causar bloco dropado
                }
                // No reschedule here, because the block itself has just been removed.
                return;
            }
        } else {
            // Leaving the moon cancels any armed timer, so the next moon starts a new random
            // delay.
            PRIMED.remove(key);
        }
        // Checks again every 20 ticks while idle or counting down.
        level.m_186460_(pos, this, 20);
    }

    /**
     * The key joins a per-level string and the position value with ':', so the same position in
     * different levels arms separately.
     */
    private static String key(Level level, BlockPos pos) {
        return level.m_46472_().m_135782_() + ":" + pos.m_121878_();
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
        m_213897_(state, level, pos, rand);
    }
}
