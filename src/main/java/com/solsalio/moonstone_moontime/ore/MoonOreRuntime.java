/*
 * Runs two moon-driven effects from the server tick. During a blood moon, pulseTick records at
 * most one scorching pulse per block in PULSES. serverTick then steps each pulse on every eighth
 * tick, so it grows shell by shell, replacing matching blocks and remembering their old states,
 * and then shrinks and puts those states back. During a peace moon, tidalTick turns entities near
 * a tidal block toward one random direction per server, tracked by short leases and by flags in
 * each entity's persistent data. serverTick expires the leases, and restoreStaleGravity undoes a
 * change whose lease was already dropped.
 */
package com.solsalio.moonstone_moontime.ore;

import com.solsalio.moonstone_moontime.config.MoontimeConfig;
import com.solsalio.moonstone_moontime.moon.MoonManager;
import com.solsalio.moonstone_moontime.moon.MoonType;
import com.solsalio.moonstone_moontime.registry.ModBlocks;

import gravitychanger.api.GravityChangerAPI;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;

/**
 * Server-side state for moon-driven ore effects: scorching pulses during a blood moon
 * and tidal gravity during a peace moon.
 */
public final class MoonOreRuntime {
    /**
     * Keyed by key(), which joins the dimension id and the packed position, so a given block in a
     * given dimension holds at most one pulse.
     */
    private static final Map<String, PulseState> PULSES = new HashMap<>();
    /**
     * One direction per server for the current peace moon; it has no entry outside a peace moon or
     * before the first choice.
     */
    private static final Map<MinecraftServer, Direction> GRAVITY = new HashMap<>();
    /**
     * Each lease holds the entity's base gravity before its first change and the tick after which
     * that change is undone.
     */
    private static final Map<UUID, GravityLease> GRAVITY_LEASES = new HashMap<>();
    /**
     * These persistent-data keys mirror a lease so the change can still be undone after the lease
     * is gone; the original direction is stored as its Direction ordinal.
     */
    private static final String TIDAL_GRAVITY_ACTIVE = "MoonstoneTidalGravityActive";
    private static final String TIDAL_ORIGINAL_GRAVITY = "MoonstoneTidalOriginalGravity";

    /**
     * Starting at NONE means a first tick under NONE triggers no transition.
     */
    private static MoonType lastMoon = MoonType.NONE;

    private MoonOreRuntime() {
    }

    /**
     * Handles a moon change first, then lease expiry, then pulses, so a transition's restores
     * happen before this tick's expiry scan.
     */
    public static void serverTick(MinecraftServer server) {
        MoonType active = MoonManager.get(server);
        if (active != lastMoon) {
            if (active == MoonType.PEACE_MOON) {
                // A tidal tick earlier in this server tick may already have picked the direction.
                GRAVITY.computeIfAbsent(server, key -> randomDirection(key.m_129783_()));
            } else {
                GRAVITY.remove(server);
                // Leaving a peace moon restores every lease whose entity can be found and drops
                // them all; restoreStaleGravity handles the rest when they come back.
                restoreAllGravity(server);
            }
            lastMoon = active;
        }

        // Runs on each tick, so a lease that tidalTick does not refresh within its 6-tick window
        // is undone here.
        restoreExpiredGravity(server);

        // A pulse with max radius 4 takes 4 steps out and 4 back, so about 64 ticks when nothing
        // is left unrestored.
        Iterator<PulseState> iterator = PULSES.values().iterator();
        while (iterator.hasNext()) {
            PulseState state = iterator.next();
            ServerLevel level = server.m_129880_(state.dimension);
            // A pulse whose dimension no longer resolves is dropped without its blocks being put
            // back.
            if (level == null) {
                iterator.remove();
                continue;
            }
            // Switching to contracting makes an expanding pulse shrink from its current radius on
            // its next step instead of reaching the configured maximum.
            if (active != MoonType.BLOOD_MOON) {
                state.contracting = true;
            }
            // A pulse whose origin fails m_46805_ is paused, neither advanced nor removed.
            if (!level.m_46805_(state.origin)) {
                continue;
            }
            // step() returns whether the pulse is still running
            if (server.m_129921_() % 8 == 0 && !state.step(level)) {
                iterator.remove();
            }
        }
    }

    /**
     * Pulses live only in memory, so what they changed is put back before the server saves and
     * closes its levels, and none is carried over to the next world opened in the same game.
     */
    public static void serverStopping(MinecraftServer server) {
        // Only entries passing m_46805_ are written back; the rest are discarded when PULSES is
        // cleared. Gravity leases are left alone, and the entities' flags still let
        // restoreStaleGravity undo the change.
        for (PulseState state : PULSES.values()) {
            ServerLevel level = server.m_129880_(state.dimension);
            if (level != null) {
                state.restoreRemainingLoaded(level);
            }
        }
        PULSES.clear();
        GRAVITY.remove(server);
    }

    /**
     * Creates at most one pulse per call, and only during a blood moon for a block that has none
     * yet.
     */
    public static void pulseTick(ServerLevel level, BlockPos pos) {
        if (!MoonManager.active(level.m_7654_(), MoonType.BLOOD_MOON)) {
            return;
        }
        String key = key(level, pos);
        if (PULSES.containsKey(key)) {
            return;
        }

        // Keeps players whose m_20275_ to the block centre is at most 48*48 = 2304 and sorts them
        // by m_20238_ ascending, so the first player still under the per-player limit becomes the
        // owner.
        List<ServerPlayer> players = level.m_6907_().stream()
                .filter(player -> player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 48D * 48D)
                .sorted(Comparator.comparingDouble(player -> player.m_20238_(Vec3.m_82512_(pos))))
                .toList();
        if (players.isEmpty()) {
            return;
        }

        // When m_7416_() is 1 or less, each player may own 2 pulses and 2 may exist in total;
        // otherwise each player may own 1 and 5 may exist in total.
        int playerPulseLimit = level.m_7654_().m_7416_() <= 1 ? 2 : 1;
        int worldPulseLimit = level.m_7654_().m_7416_() <= 1 ? 2 : 5;
        // PULSES is shared by all dimensions, so this total counts pulses everywhere on the
        // server.
        if (PULSES.size() >= worldPulseLimit) {
            return;
        }

        // If every listed player is already at the limit, nothing is recorded and a later call may
        // try again.
        for (ServerPlayer player : players) {
            long playerPulseCount = PULSES.values().stream()
                    .filter(existing -> existing.owner.equals(player.m_20148_()))
                    .count();
            if (playerPulseCount < playerPulseLimit) {
                // The new pulse starts at radius 0 and expanding, so its first step changes shell
                // 1.
                PULSES.put(key, new PulseState(level.m_46472_(), pos.m_7949_(), player.m_20148_()));
                return;
            }
        }
    }

    public static void tidalTick(ServerLevel level, BlockPos pos) {
        if (!MoonManager.active(level.m_7654_(), MoonType.PEACE_MOON)) {
            return;
        }
        // A call here can pick the direction before serverTick sees the transition; serverTick's
        // computeIfAbsent then keeps this choice.
        Direction direction = GRAVITY.computeIfAbsent(level.m_7654_(), server -> randomDirection(level));
        double radius = MoontimeConfig.TIDAL_GRAVITY_RADIUS.get();
        AABB area = new AABB(pos).m_82400_(radius);
        long tick = level.m_46467_();
        for (Entity entity : level.m_6249_((Entity) null, area, Entity::m_6084_)) {
            // The stored tick stops overlapping tidal blocks from applying gravity to one entity
            // more than once in the same level tick, which would stack the pull.
            if (entity.getPersistentData().m_128454_("MoonstoneGravityTick") == tick) {
                continue;
            }
            entity.getPersistentData().m_128356_("MoonstoneGravityTick", tick);
            applyGravity(entity, direction, tick);
        }
    }

    /**
     * False while no direction has been picked yet, even during a peace moon.
     */
    public static boolean isDownGravity(MinecraftServer server) {
        return MoonManager.active(server, MoonType.PEACE_MOON) && GRAVITY.get(server) == Direction.DOWN;
    }

    private static void applyGravity(Entity entity, Direction direction, long tick) {
        if (!GravityChangerAPI.canChangeGravity(entity)) {
            return;
        }
        // Only the first change opens a lease and saves the original; later calls just push the
        // expiry, so the saved direction stays the one from before the peace moon.
        GravityLease lease = GRAVITY_LEASES.get(entity.m_20148_());
        if (lease == null) {
            Direction original = GravityChangerAPI.getBaseGravityDirection(entity);
            // Applied at tick 100, the lease expires at 106 and is undone on the first serverTick
            // whose time is 107 or later, unless refreshed first.
            lease = new GravityLease(original, tick + 6L);
            GRAVITY_LEASES.put(entity.m_20148_(), lease);
            entity.getPersistentData().m_128379_(TIDAL_GRAVITY_ACTIVE, true);
            entity.getPersistentData().m_128405_(TIDAL_ORIGINAL_GRAVITY, original.ordinal());
        } else {
            lease.expiresAt = tick + 6L;
        }
        // Setting the direction only when it differs avoids calling into the gravity API on every
        // refresh.
        if (GravityChangerAPI.getBaseGravityDirection(entity) != direction) {
            GravityChangerAPI.setBaseGravityDirection(entity, direction);
        }

        // For any direction other than down, only clear the accumulated fall distance.
        if (direction != Direction.DOWN) {
            entity.f_19789_ = 0.0F;
            return;
        }

        // With force 0.1 the pull is the m_122436_ vector scaled by 0.17; an upward y speed of 0.5
        // is first cut to 0.31.
        Vec3 velocity = entity.m_20184_();
        double force = MoontimeConfig.TIDAL_GRAVITY_FORCE.get();
        Vec3 pull = Vec3.m_82528_(direction.m_122436_()).m_82490_(force);

        // Dampen upward motion before adding the downward pull.
        if (velocity.f_82480_ > 0.0D) {
            velocity = new Vec3(velocity.f_82479_, velocity.f_82480_ * 0.62D, velocity.f_82481_);
        }
        pull = pull.m_82490_(1.7D);
        // Unlike the other directions, the down case adds 0.22 to f_19789_ for each applied tick
        // instead of clearing it.
        entity.f_19789_ += 0.22F;
        entity.m_20256_(velocity.m_82549_(pull));
        entity.f_19864_ = true;
    }

    private static void restoreExpiredGravity(MinecraftServer server) {
        // Time is read from server.m_129783_(), and a lease is undone once expiresAt is below it.
        long now = server.m_129783_().m_46467_();
        Iterator<Map.Entry<UUID, GravityLease>> iterator = GRAVITY_LEASES.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, GravityLease> entry = iterator.next();
            if (entry.getValue().expiresAt >= now) {
                continue;
            }
            Entity entity = findEntity(server, entry.getKey());
            // The lease of an entity that cannot be found (dead, despawned or unloaded) is dropped;
            // its persistent flag lets restoreStaleGravity undo the change if it comes back.
            if (entity != null) {
                restoreGravity(entity, entry.getValue().originalDirection);
            }
            iterator.remove();
        }
    }

    /**
     * Like restoreExpiredGravity but without the time check, so every lease is closed when the
     * peace moon ends.
     */
    private static void restoreAllGravity(MinecraftServer server) {
        Iterator<Map.Entry<UUID, GravityLease>> iterator = GRAVITY_LEASES.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, GravityLease> entry = iterator.next();
            Entity entity = findEntity(server, entry.getKey());
            if (entity != null) {
                restoreGravity(entity, entry.getValue().originalDirection);
            }
            iterator.remove();
        }
    }

    /**
     * Works from the persistent flags alone, so it also covers entities whose lease was dropped
     * while they could not be found; removing the lease stops a second restore later.
     */
    public static void restoreStaleGravity(Entity entity) {
        if (!entity.getPersistentData().m_128471_(TIDAL_GRAVITY_ACTIVE)) {
            return;
        }
        if (!GravityChangerAPI.canChangeGravity(entity)) {
            return;
        }

        int originalIndex = entity.getPersistentData().m_128451_(TIDAL_ORIGINAL_GRAVITY);
        Direction[] directions = Direction.values();
        // An ordinal outside 0..5, such as -1 or 6, falls back to DOWN.
        Direction original = originalIndex >= 0 && originalIndex < directions.length
                ? directions[originalIndex]
                : Direction.DOWN;
        restoreGravity(entity, original);
        GRAVITY_LEASES.remove(entity.m_20148_());
    }

    /**
     * Clearing both keys makes a later restoreStaleGravity on this entity do nothing.
     */
    private static void restoreGravity(Entity entity, Direction original) {
        GravityChangerAPI.setBaseGravityDirection(entity, original);
        entity.getPersistentData().m_128473_(TIDAL_GRAVITY_ACTIVE);
        entity.getPersistentData().m_128473_(TIDAL_ORIGINAL_GRAVITY);
        entity.f_19789_ = 0.0F;
    }

    /**
     * Looks in the player list first and then in each level in the order m_129785_ yields them;
     * returns null if no level has the UUID.
     */
    private static Entity findEntity(MinecraftServer server, UUID uuid) {
        ServerPlayer player = server.m_6846_().m_11259_(uuid);
        if (player != null) {
            return player;
        }
        for (ServerLevel level : server.m_129785_()) {
            Entity entity = level.m_8791_(uuid);
            if (entity != null) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Uniform over the six Direction values, so DOWN, and with it the extra pull in applyGravity,
     * comes up one time in six.
     */
    private static Direction randomDirection(ServerLevel level) {
        Direction[] directions = Direction.values();
        return directions[level.f_46441_.m_188503_(directions.length)];
    }

    private static String key(ServerLevel level, BlockPos pos) {
        return level.m_46472_().m_135782_() + ":" + pos.m_121878_();
    }

    private static final class PulseState {
        private final ResourceKey<Level> dimension;
        private final BlockPos origin;
        private final UUID owner;
        /**
         * putIfAbsent keeps the first state seen at a position, so a block changed twice is
         * restored to its state from before the pulse.
         */
        private final Map<BlockPos, BlockState> changed = new HashMap<>();
        /**
         * Index of the last shell changed while expanding, or of the next shell to restore while
         * contracting.
         */
        private int radius;
        private boolean contracting;

        private PulseState(ResourceKey<Level> dimension, BlockPos origin, UUID owner) {
            this.dimension = dimension;
            this.origin = origin;
            this.owner = owner;
        }

        /**
         * Returns false only once contraction has finished and nothing remains in changed, which
         * tells serverTick to drop the pulse.
         */
        private boolean step(ServerLevel level) {
            int maxRadius = MoontimeConfig.SCORCHING_MAX_RADIUS.get();
            if (!contracting) {
                radius++;
                changeShell(level, radius);
                if (radius >= maxRadius) {
                    contracting = true;
                }
                return true;
            }

            restoreShell(level, radius);
            radius--;
            // When the blood moon is still on, every change is undone and the origin is still a
            // scorching pulse block, the pulse starts again from radius 0 instead of ending.
            if (radius <= 0) {
                restoreRemainingLoaded(level);
                if (MoonManager.active(level.m_7654_(), MoonType.BLOOD_MOON)
                        && changed.isEmpty()
                        && level.m_8055_(origin).m_60713_(ModBlocks.SCORCHING_PULSE.get())) {
                    contracting = false;
                    radius = 0;
                    return true;
                }
                // Keep running while changed blocks in unloaded chunks still need restoring
                return !changed.isEmpty();
            }
            return true;
        }

        private void changeShell(ServerLevel level, int shell) {
            // A block belongs to shell s when (s-1)² < x²+y²+z² ≤ s²; for shell 2 that is squared
            // distances 2 to 4, so each offset is visited by exactly one shell.
            int shell2 = shell * shell;
            int previous2 = (shell - 1) * (shell - 1);
            for (int x = -shell; x <= shell; x++) {
                for (int y = -shell; y <= shell; y++) {
                    for (int z = -shell; z <= shell; z++) {
                        int distance2 = x * x + y * y + z * z;
                        if (distance2 > shell2 || distance2 <= previous2) {
                            continue;
                        }
                        BlockPos target = origin.m_7918_(x, y, z);
                        if (!level.m_46805_(target)) {
                            continue;
                        }
                        BlockState state = level.m_8055_(target);
                        // Blocks in tag f_144259_ and scorching pulse blocks are skipped, so the
                        // origin block is never replaced.
                        if (state.m_204336_(BlockTags.f_144259_) || state.m_60713_(ModBlocks.SCORCHING_PULSE.get())) {
                            continue;
                        }
                        // Ores are replaced without being recorded in changed, so restores do not
                        // bring them back.
                        if (state.m_204336_(Tags.Blocks.ORES)) {
                            BlockState replacement = state.m_60713_(Blocks.f_152550_) || state.m_204336_(BlockTags.f_144267_)
                                    ? Blocks.f_152469_.m_49966_()
                                    : Blocks.f_49997_.m_49966_();
                            level.m_7731_(target, replacement, 3);
                        } else if (state.m_60713_(Blocks.f_50069_)
                                || state.m_60713_(Blocks.f_152550_)
                                || state.m_60713_(Blocks.f_152496_)
                                || state.m_60713_(Blocks.f_50334_)
                                || state.m_60713_(Blocks.f_50228_)
                                || state.m_60713_(Blocks.f_50122_)) {
                            // The old state is recorded before the replacement so contraction can
                            // write it back.
                            changed.putIfAbsent(target.m_7949_(), state);
                            // Picks f_49991_ when m_188503_(5) returns 0, one case in five, and
                            // f_50450_ otherwise.
                            BlockState hot = level.f_46441_.m_188503_(5) == 0
                                    ? Blocks.f_49991_.m_49966_()
                                    : Blocks.f_50450_.m_49966_();
                            level.m_7731_(target, hot, 3);
                        }
                    }
                }
            }
        }

        private void restoreShell(ServerLevel level, int shell) {
            List<BlockPos> restored = new ArrayList<>();
            for (Map.Entry<BlockPos, BlockState> entry : changed.entrySet()) {
                // Window (shell-1, shell+0.5]; entries from shell s lie in (s-1, s], so shrinking
                // from the outside in restores each shell on its own step.
                double distance = Math.sqrt(entry.getKey().m_123331_(origin));
                if (distance <= shell - 1D || distance > shell + 0.5D || !level.m_46805_(entry.getKey())) {
                    continue;
                }
                level.m_7731_(entry.getKey(), entry.getValue(), 3);
                restored.add(entry.getKey());
            }
            // Removal waits until the loop ends because changed cannot be edited while its entries
            // are being iterated.
            restored.forEach(changed::remove);
        }

        /**
         * Entries failing m_46805_ stay in changed, and step keeps the pulse alive until a later
         * step can write them back.
         */
        private void restoreRemainingLoaded(ServerLevel level) {
            List<BlockPos> restored = new ArrayList<>();
            for (Map.Entry<BlockPos, BlockState> entry : changed.entrySet()) {
                if (!level.m_46805_(entry.getKey())) {
                    continue;
                }
                level.m_7731_(entry.getKey(), entry.getValue(), 3);
                restored.add(entry.getKey());
            }
            restored.forEach(changed::remove);
        }
    }

    /**
     * Pairs the direction to restore with an expiry tick that each refresh in applyGravity moves
     * forward.
     */
    private static final class GravityLease {
        private final Direction originalDirection;
        private long expiresAt;

        private GravityLease(Direction originalDirection, long expiresAt) {
            this.originalDirection = originalDirection;
            this.expiresAt = expiresAt;
        }
    }
}
