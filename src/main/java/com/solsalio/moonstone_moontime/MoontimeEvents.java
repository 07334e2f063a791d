/*
 * Forge event handlers that turn the current moon, as held by MoonManager, into gameplay effects
 * on players, mobs, spawns, damage and sleep. The server tick handler picks or clears the moon,
 * and the join, tick, spawn, damage and death handlers read it and act on it.
 * refreshLoadedEntities reapplies the moon's state to every loaded entity, and serverStarted calls
 * it after updating EclipseRuntime. Mob attribute changes use fixed modifier ids that are removed
 * before any new one is added, so repeated calls never stack.
 */
package com.solsalio.moonstone_moontime;

import com.solsalio.moonstone_moontime.command.MoontimeCommand;
import com.solsalio.moonstone_moontime.config.MoontimeConfig;
import com.solsalio.moonstone_moontime.effect.ModEffects;
import com.solsalio.moonstone_moontime.moon.EclipseRuntime;
import com.solsalio.moonstone_moontime.moon.MoonManager;
import com.solsalio.moonstone_moontime.moon.MoonType;
import com.solsalio.moonstone_moontime.ore.MoonOreRuntime;
import com.solsalio.moonstone_moontime.registry.ModBlocks;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The handler methods are instance methods, so an object of this class is what gets registered on
 * the event bus; the static helpers are shared between them.
 */
public final class MoontimeEvents {
    /**
     * Clones carry this flag so onEntityJoin does not duplicate them again; duplicate sets it
     * before adding the clone to the level, because the join check would miss a flag set any
     * later. duplicate flags the source too, so joining again after a chunk reload or a dimension
     * change copies it no more.
     */
    private static final String GENERATED = "MoonstoneMoontimeGenerated";
    /**
     * Fixed ids let applyVisionModifier find and remove its own earlier modifier on a mob,
     * including one loaded from a save, before it adds a new one.
     */
    private static final UUID BLOOD_RANGE_ID = UUID.fromString("36f2e487-a212-45aa-8fc8-72753316a4c1");
    private static final UUID ECLIPSE_RANGE_ID = UUID.fromString("e4334f5d-dad8-40bf-86bb-3ba35ec0ed4d");
    private static final UUID BLOOD_ZOMBIE_SPEED_ID = UUID.fromString("18fd0e44-bc5c-4c34-8381-fef28318a960");

    @SubscribeEvent
    public void registerCommands(RegisterCommandsEvent event) { MoontimeCommand.register(event.getDispatcher()); }

    @SubscribeEvent
    public void serverStarted(ServerStartedEvent event) {
        MoonType moon = MoonManager.get(event.getServer());
        // EclipseRuntime is updated from the moon read back from the server before entities are
        // refreshed with that same moon.
        EclipseRuntime.update(moon, MoontimeConfig.ECLIPSE_BLOCK_LIGHT_REDUCTION.get());
        refreshLoadedEntities(event.getServer(), moon);
    }

    @SubscribeEvent
    public void serverStopping(ServerStoppingEvent event) { MoonOreRuntime.serverStopping(event.getServer()); }

    @SubscribeEvent
    public void playerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side players are passed to MoonManager.sync.
        if (event.getEntity() instanceof ServerPlayer player) MoonManager.sync(player);
    }

    @SubscribeEvent
    public void preventSleep(PlayerSleepInBedEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Sleep is allowed only when no moon is set.
            if (MoonManager.get(player.f_8924_)==MoonType.NONE) return;
            // OTHER_PROBLEM refuses the bed, and the reason is shown as an overlay message rather
            // than in chat.
            event.setResult(Player.BedSleepingProblem.OTHER_PROBLEM);
            player.m_5661_(Component.m_237115_("message.moonstone_moontime.no_sleep"), true);
        }
    }

    @SubscribeEvent
    public void playerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase on the server side runs, so the work happens once per player per
        // tick.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        if (event.player instanceof ServerPlayer player) {
            // Mist veil is checked every 10 ticks, and its effect lasts 60 ticks, so it stays on
            // without gaps while a block is near.
            if (player.f_19797_ % 10 == 0) applyMistVeil(player);
            // The peace effects below run only every 20 ticks.
            if (event.player.f_19797_ % 20 != 0) return;
        } else return;
        if (!MoonManager.active(player.f_8924_, MoonType.PEACE_MOON)) return;
        // Config levels start at 1 while amplifiers start at 0, so a level of 2 gives amplifier 1
        // and a level of 0 or less is clamped to 0. The 60-tick duration outlasts the 20-tick
        // refresh, so the effects lapse within three seconds after the peace moon ends.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, Math.max(0, MoontimeConfig.PEACE_WEAKNESS_LEVEL.get()-1), false, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 60, Math.max(0, MoontimeConfig.PEACE_LUCK_LEVEL.get()-1), false, false, true));
    }

    @SubscribeEvent
    public void removeExpiredMutation(LivingEvent.LivingTickEvent event) {
        LivingEntity living = event.getEntity();
        // Checked once a second, and only on the server.
        if (living.m_9236_().f_46443_ || living.f_19797_ % 20 != 0) return;
        if (!living.m_21023_(ModEffects.CREEPER_MUTATION.get())) return;
        ServerLevel level = (ServerLevel) living.m_9236_();
        // The mutation only lasts while the creeper moon is up and it is night
        if (!MoonManager.active(level.m_7654_(), MoonType.CREEPER_MOON) || level.m_46468_() % 24000L < 12000L) living.m_21195_(ModEffects.CREEPER_MUTATION.get());
    }

    @SubscribeEvent
    public void serverTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // The ore runtime runs on every tick; the moon checks below run only every 20 server
        // ticks.
        MoonOreRuntime.serverTick(event.getServer());
        if (event.getServer().m_129921_() % 20 != 0) return;
        // Day time comes from the overworld and is folded into a 24000-tick day, so 0 to 999 is
        // the first stretch of morning.
        long time = event.getServer().m_129783_().m_46468_() % 24000L;
        // With no moon, a new one may be chosen; with a moon active, it is cleared once the
        // overworld reaches that early-morning window, so a moon lasts until the next morning.
        if (MoonManager.get(event.getServer()) == MoonType.NONE) MoonManager.tryNaturalSelection(event.getServer());
        else if (time < 1000L) MoonManager.set(event.getServer(), MoonType.NONE);
    }
    private static void applyMistVeil(ServerPlayer player) {
        if (!MoonManager.active(player.f_8924_, MoonType.ECLIPSE)) return;
        // The scan covers a cube of side 2·ceil(r)+1 around the player but keeps only positions
        // within squared distance r². A radius of 2.5 checks 7×7×7 = 343 positions, and the loop
        // stops at the first shadow mithril block.
        int radius = (int)Math.ceil(MoontimeConfig.MIST_MITHRIL_RADIUS.get()); BlockPos center = player.m_20183_(); double radius2=MoontimeConfig.MIST_MITHRIL_RADIUS.get()*MoontimeConfig.MIST_MITHRIL_RADIUS.get(); boolean found=false;
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-radius,-radius,-radius), center.m_7918_(radius,radius,radius))) if (pos.m_123331_(center)<=radius2 && player.m_9236_().m_8055_(pos).m_60713_(ModBlocks.SHADOW_MITHRIL.get())) { found=true; break; }
        // The 60-tick grant outlives the 10-tick recheck interval from playerTick.
        if (found) player.m_7292_(new MobEffectInstance(ModEffects.MIST_VEIL.get(), 60, 0, false, false, true));
    }

    @SubscribeEvent
    public void tidalFallDamage(LivingFallEvent event) {
        if (!(event.getEntity().m_9236_() instanceof ServerLevel level)) return;
        // A fall counts as gravity-caused only when the MoonstoneGravityTick value in persistent
        // data lies within the last 10 game ticks. The multiplier stacks on the one the event
        // already carries: 2.0 on top of 0.5 gives 1.0.
        if (MoonOreRuntime.isDownGravity(level.m_7654_()) && event.getEntity().getPersistentData().m_128454_("MoonstoneGravityTick") >= level.m_46467_() - 10L)
            event.setDamageMultiplier(event.getDamageMultiplier() * MoontimeConfig.TIDAL_DOWN_FALL_DAMAGE_MULTIPLIER.get().floatValue());
    }
    /**
     * Walks every entity in every server level. Mobs get their vision and speed modifiers reset
     * for the given moon. Living entities gain the mutation with an effectively unlimited duration
     * under the creeper moon and lose it under any other moon. Monsters drop their current target
     * under the peace moon.
     */
    public static void refreshLoadedEntities(MinecraftServer server, MoonType moon) { for (ServerLevel level : server.m_129785_()) for (Entity entity : level.m_8583_()) { if (entity instanceof Mob mob) applyVisionModifier(mob, moon); if (entity instanceof LivingEntity living) { if (moon == MoonType.CREEPER_MOON) living.m_7292_(new MobEffectInstance(ModEffects.CREEPER_MUTATION.get(), Integer.MAX_VALUE, 0, false, true, true)); else living.m_21195_(ModEffects.CREEPER_MUTATION.get()); if (moon == MoonType.PEACE_MOON && entity instanceof Monster monster) monster.m_6710_(null); } } }
    /**
     * On the server, each joining entity has stale gravity restored and the moon's modifiers and
     * mutation applied before the GENERATED check, so clones get them too. Only unflagged entities
     * are copied. Under the blood moon any monster, creepers included, uses the blood multiplier;
     * under the creeper moon only creepers are copied. With a multiplier of 2.5, one clone is
     * certain and a second comes with 50% chance. Clones land within 2 blocks on x and z and are
     * finalized as reinforcements.
     */
    @SubscribeEvent public void onEntityJoin(EntityJoinLevelEvent event) { if (event.getLevel().f_46443_ || !(event.getLevel() instanceof ServerLevel level)) return; Entity entity = event.getEntity(); MoonOreRuntime.restoreStaleGravity(entity); MoonType moon=MoonManager.get(level.m_7654_()); if (entity instanceof Mob mob) applyVisionModifier(mob, moon); if (moon==MoonType.CREEPER_MOON && entity instanceof LivingEntity living) living.m_7292_(new MobEffectInstance(ModEffects.CREEPER_MUTATION.get(), Integer.MAX_VALUE, 0, false, true, true)); if (entity.getPersistentData().m_128471_(GENERATED)) return; if (moon==MoonType.BLOOD_MOON && entity instanceof Monster) duplicate(level, entity, MoontimeConfig.BLOOD_SPAWN_MULTIPLIER.get()); else if (moon==MoonType.CREEPER_MOON && entity instanceof Creeper) duplicate(level, entity, MoontimeConfig.CREEPER_SPAWN_MULTIPLIER.get()); }

    @SubscribeEvent
    public void reduceOtherCreeperMoonSpawns(MobSpawnEvent.PositionCheck event) {
        Mob mob = event.getEntity();
        // Only natural and chunk-generation spawns of non-creepers are thinned.
        if (mob instanceof Creeper || !(mob.m_9236_() instanceof ServerLevel level)) return;
        if (event.getSpawnType() != MobSpawnType.NATURAL && event.getSpawnType() != MobSpawnType.CHUNK_GENERATION) return;
        if (!MoonManager.active(level.m_7654_(), MoonType.CREEPER_MOON)) return;
        // The config value is the chance to keep a spawn: a draw above it denies the spawn, so
        // 0.25 keeps about one in four.
        if (level.f_46441_.m_188500_() > MoontimeConfig.CREEPER_OTHER_MOB_SPAWN_CHANCE.get())
            event.setResult(Event.Result.DENY);
    }
    // Spawns floor(multiplier) - 1 extra copies, plus one more with the fractional part as chance, at most 8
    private static void duplicate(ServerLevel level, Entity source, double multiplier) { source.getPersistentData().m_128379_(GENERATED,true); int guaranteed=Math.max(0, (int)Math.floor(multiplier)-1); double remainder=Math.max(0.0,multiplier-Math.floor(multiplier)); int count=guaranteed+(level.f_46441_.m_188500_()<remainder?1:0); count=Math.min(count,8); for (int i=0;i<count;i++) { Entity clone=source.m_6095_().m_20615_(level); if (clone==null) continue; clone.getPersistentData().m_128379_(GENERATED,true); clone.m_7678_(source.m_20185_()+level.f_46441_.m_188503_(5)-2.0, source.m_20186_(), source.m_20189_()+level.f_46441_.m_188503_(5)-2.0, source.m_146908_(), source.m_146909_()); if (clone instanceof Mob mob) { BlockPos pos=mob.m_20183_(); DifficultyInstance difficulty=level.m_6436_(pos); mob.m_6518_(level, difficulty, MobSpawnType.REINFORCEMENT, null, null); } level.m_7967_(clone); } }
    /**
     * Both follow range modifiers and the speed modifier are removed first, so switching moons
     * drops the old bonus and a repeat call cannot stack. The amount is the multiplier minus one
     * under MULTIPLY_TOTAL, so a config value of 1.5 adds 0.5 and scales the total by 1.5. Mobs
     * without the attribute are skipped.
     */
    private static void applyVisionModifier(Mob mob, MoonType moon) { AttributeInstance range=mob.m_21051_(Attributes.f_22277_); if (range!=null) { range.m_22120_(BLOOD_RANGE_ID); range.m_22120_(ECLIPSE_RANGE_ID); if (moon==MoonType.BLOOD_MOON) range.m_22118_(new AttributeModifier(BLOOD_RANGE_ID,"Blood moon follow range",MoontimeConfig.BLOOD_FOLLOW_RANGE_MULTIPLIER.get()-1.0,AttributeModifier.Operation.MULTIPLY_TOTAL)); else if (moon==MoonType.ECLIPSE && mob instanceof Spider) range.m_22118_(new AttributeModifier(ECLIPSE_RANGE_ID,"Eclipse spider follow range",MoontimeConfig.ECLIPSE_SPIDER_FOLLOW_RANGE_MULTIPLIER.get()-1.0,AttributeModifier.Operation.MULTIPLY_TOTAL)); } AttributeInstance speed=mob.m_21051_(Attributes.f_22279_); if (speed!=null) { speed.m_22120_(BLOOD_ZOMBIE_SPEED_ID); if (moon==MoonType.BLOOD_MOON && mob instanceof Zombie) speed.m_22118_(new AttributeModifier(BLOOD_ZOMBIE_SPEED_ID,"Blood moon zombie speed",MoontimeConfig.BLOOD_ZOMBIE_SPEED_MULTIPLIER.get()-1.0,AttributeModifier.Operation.MULTIPLY_TOTAL)); } }

    /**
     * Scales the damage when the source's attacking entity is a monster and the blood moon is
     * active; the victim can be any living entity.
     */
    @SubscribeEvent public void bloodDamage(LivingDamageEvent event) { Entity attacker=event.getSource().m_7639_(); if (attacker instanceof Monster monster && !monster.m_9236_().f_46443_) { ServerLevel level=(ServerLevel)monster.m_9236_(); if (MoonManager.active(level.m_7654_(), MoonType.BLOOD_MOON)) event.setAmount(event.getAmount()*MoontimeConfig.BLOOD_DAMAGE_MULTIPLIER.get().floatValue()); } }

    /**
     * Cancels the attack outright during the peace moon, at the attack stage that comes before the
     * damage stage where bloodDamage would scale it.
     */
    @SubscribeEvent public void peaceDamage(LivingAttackEvent event) { if (event.getEntity().m_9236_().f_46443_) return; Entity attacker=event.getSource().m_7639_(); if (attacker instanceof Monster monster) { if (MoonManager.active(((ServerLevel)monster.m_9236_()).m_7654_(), MoonType.PEACE_MOON)) event.setCanceled(true); } }
    /**
     * Clears any target a monster tries to pick during the peace moon, alongside the target reset
     * done in refreshLoadedEntities.
     */
    @SubscribeEvent public void peaceTarget(LivingChangeTargetEvent event) { if (event.getEntity() instanceof Monster monster && !monster.m_9236_().f_46443_) { if (MoonManager.active(((ServerLevel)monster.m_9236_()).m_7654_(), MoonType.PEACE_MOON)) event.setNewTarget(null); } }
    /**
     * Only arrows whose owner is a skeleton count. The multiplier acts as the chance that a hit
     * stands: a draw above it cancels the hit, so 0.6 lets about 60% of hits through and a value
     * of 1.0 or more cancels none.
     */
    @SubscribeEvent public void eclipseSkeletonAccuracy(LivingAttackEvent event) { if (event.getEntity().m_9236_().f_46443_) return; if (!(event.getSource().m_7640_() instanceof AbstractArrow arrow) || !(arrow.m_19749_() instanceof Skeleton skeleton)) return; ServerLevel level=(ServerLevel)skeleton.m_9236_(); if (!MoonManager.active(level.m_7654_(), MoonType.ECLIPSE)) return; if (level.f_46441_.m_188500_()>MoontimeConfig.ECLIPSE_SKELETON_ACCURACY_MULTIPLIER.get()) event.setCanceled(true); }
    /**
     * Any living entity that dies with the mutation explodes at its position with the configured
     * radius. Blocks break only when the config allows; otherwise the interaction is NONE.
     */
    @SubscribeEvent public void mutationExplosion(LivingDeathEvent event) { LivingEntity living=event.getEntity(); if (living.m_9236_().f_46443_ || !living.m_21023_(ModEffects.CREEPER_MUTATION.get())) return; ServerLevel level=(ServerLevel)living.m_9236_(); float r=MoontimeConfig.MUTATION_EXPLOSION_RADIUS.get().floatValue(); Level.ExplosionInteraction interaction=MoontimeConfig.MUTATION_BREAKS_BLOCKS.get()?Level.ExplosionInteraction.MOB:Level.ExplosionInteraction.NONE; level.m_254849_(living, living.m_20185_(), living.m_20186_(), living.m_20189_(), r, interaction); }
}
