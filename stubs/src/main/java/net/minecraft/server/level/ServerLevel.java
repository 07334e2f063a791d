// Stand-in for net.minecraft.server.level.ServerLevel, not the real class: a server world that ticks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType type, Map<String, CompoundTag> dataFolder) {
        super(dimension, type, false);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(dataFolder);
    }

    public MinecraftServer m_7654_() { return server; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    public void m_8615_(long time) { dayTime = time; }
    public Iterable<Entity> m_8583_() { return List.copyOf(entities); }
    /**
     * A fixed effective difficulty of 2 at every position, where the real value depends on the
     * world's difficulty and the time.
     */
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(2.0F); }

    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : entities) if (entity instanceof ServerPlayer player) players.add(player);
        return players;
    }

    public Entity m_8791_(UUID id) {
        for (Entity entity : entities) if (entity.m_20148_().equals(id)) return entity;
        return null;
    }

    /** Time +1, the due block ticks whose block is still in place, then every entity. */
    public void tick() {
        gameTime++;
        dayTime++;
        List<ScheduledTick> due = scheduledTicks.stream().filter(tick -> tick.dueTime() <= gameTime).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            BlockState state = m_8055_(tick.pos());
            if (state.m_60713_(tick.block())) state.m_60734_().m_213897_(state, this, tick.pos(), f_46441_);
        }
        for (Entity entity : List.copyOf(entities)) entity.tick();
    }
}
