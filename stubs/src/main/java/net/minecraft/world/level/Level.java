// Stand-in for net.minecraft.world.level.Level, not the real class: blocks, entities and time in memory.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create("minecraft", "overworld");

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

    public record ScheduledTick(BlockPos pos, Block block, long dueTime) { }

    public final boolean f_46443_;
    public RandomSource f_46441_ = RandomSource.create(0L);
    public long gameTime, dayTime;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    /** Chunk positions (x >> 4, z >> 4 packed as in chunkKey) that are not loaded. */
    public final Set<Long> unloadedChunks = new HashSet<>();
    /** Positions that receive redstone power. */
    public final Set<BlockPos> powered = new HashSet<>();
    public final List<Explosion> explosions = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;

    protected Level(ResourceKey<Level> dimension, DimensionType dimensionType, boolean clientSide) {
        this.dimension = dimension;
        this.dimensionType = dimensionType;
        this.f_46443_ = clientSide;
    }

    public static long chunkKey(int chunkX, int chunkZ) { return ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL); }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public DimensionType m_6042_() { return dimensionType; }
    public long m_46467_() { return gameTime; }
    public long m_46468_() { return dayTime; }
    public RandomSource m_213780_() { return f_46441_; }
    /**
     * Always -64 here, whatever the dimension type; the game's Level takes its minimum build
     * height from the dimension type.
     */
    public int m_141937_() { return -64; }
    public boolean m_46805_(BlockPos pos) { return !unloadedChunks.contains(chunkKey(pos.m_123341_() >> 4, pos.m_123343_() >> 4)); }
    public boolean m_276867_(BlockPos pos) { return powered.contains(pos); }

    /** Night from 13000 to 23000 within the day. */
    public boolean m_46462_() {
        long time = dayTime % 24000L;
        return time >= 13000L && time < 23000L;
    }

    /** The sun's position over the day, 0 to 1. */
    public float m_46942_(float partialTick) { return ((dayTime % 24000L) + partialTick) / 24000.0F; }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /** Sets the state, calls the new block's on-place and tells the six neighbours. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags are never read, so neighbours are always shaped and told. In the game the flag
        // bits choose whether neighbours are updated and whether clients hear of the change.
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        state.m_60734_().m_6807_(state, this, pos, old, false);
        for (Direction direction : Direction.values()) {
            BlockPos neighbourPos = pos.m_121945_(direction);
            BlockState neighbour = m_8055_(neighbourPos);
            if (neighbour.m_60795_()) continue;
            BlockState shaped = neighbour.m_60734_().m_7417_(neighbour, direction.m_122424_(), state, this, neighbourPos, pos);
            if (!shaped.equals(neighbour)) m_7731_(neighbourPos, shaped, flags);
            neighbour.m_60734_().m_6861_(shaped, this, neighbourPos, state.m_60734_(), pos, false);
        }
        return true;
    }

    /**
     * Always places air and ignores moved. The game's removeBlock places the block of the fluid
     * left at the position, so water stays behind.
     */
    public boolean m_7471_(BlockPos pos, boolean moved) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    /** Like the game, a tick already waiting for the same block at the same place is not scheduled twice. */
    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        if (scheduledTicks.stream().noneMatch(tick -> tick.pos().equals(pos) && tick.block() == block)) scheduledTicks.add(new ScheduledTick(pos, block, gameTime + delay));
    }

    /** A level with no listeners: the sound goes nowhere. */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { }

    /** Records the explosion; it moves nothing. */
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, x, y, z, radius, interaction);
        explosions.add(explosion);
        return explosion;
    }

    /** Posts EntityJoinLevelEvent and adds the entity unless that is cancelled. */
    public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }

    public List<Entity> m_6249_(Entity except, AABB area, Predicate<? super Entity> filter) {
        return m_6443_(Entity.class, area, entity -> entity != except && filter.test(entity));
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : List.copyOf(entities))
            if (type.isInstance(entity) && entity.m_20191_().m_82381_(area) && filter.test(type.cast(entity))) found.add(type.cast(entity));
        return found;
    }
}
