// Stand-in for net.minecraft.server.MinecraftServer, not the real class: an overworld, players, commands and the tick.
package net.minecraft.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private int tickCount;

    /** A new world. */
    public MinecraftServer() { this(new HashMap<>()); }

    /** A world whose overworld saved data lives in the given folder. */
    public MinecraftServer(Map<String, CompoundTag> overworldData) {
        // Only an overworld exists, so m_129880_ gives null for any other dimension.
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, new DimensionType(true), overworldData));
    }

    /** Registers the commands, then tells the mods the server has started. */
    public void start() {
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_()));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(this));
    }

    public ServerLevel m_129783_() { return levels.get(Level.OVERWORLD); }
    public Iterable<ServerLevel> m_129785_() { return levels.values(); }
    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public int m_129921_() { return tickCount; }
    public PlayerList m_6846_() { return playerList; }
    public int m_7416_() { return playerList.m_11314_().size(); }
    public Commands m_129892_() { return commands; }

    /** ServerTickEvent START, each level's tick, ServerTickEvent END, then the tick count +1. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerLevel level : levels.values()) level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
        tickCount++;
    }

    /** Tells the mods the server is stopping, then saves each level's data. */
    public void stop() {
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(this));
        for (ServerLevel level : levels.values()) level.m_8895_().m_78151_();
    }
}
