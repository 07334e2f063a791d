/*
 * Checks each moon's server-side effects through posted Forge events, spawned mobs and ticks, plus
 * the rule that mobs cannot target a player hidden in full shadow mithril. Random outcomes are
 * checked by seeding the level's random and replaying the same seed in a separate RandomSource.
 * clear() removes the moon, every non-player entity and the player's equipment after each test.
 */
package com.solsalio.moonstone_moontime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solsalio.moonstone_moontime.effect.ModEffects;
import com.solsalio.moonstone_moontime.moon.EclipseRuntime;
import com.solsalio.moonstone_moontime.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.eventbus.api.Event;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MoonEffectsTest {
    private final ServerLevel level = TestHost.level();
    private final ServerPlayer player = TestHost.PLAYER;

    @AfterEach
    void clear() {
        TestHost.run("moontime clear");
        level.entities.removeIf(entity -> !(entity instanceof Player));
        for (EquipmentSlot slot : EquipmentSlot.values()) player.m_8061_(slot, ItemStack.f_41583_);
    }

    private <T extends Mob> T spawn(EntityType<T> type) {
        T mob = type.m_20615_(level);
        // Every mob is placed at (4, 0, 4) and added through m_7967_, so the moon's handling of
        // joining monsters applies to it.
        mob.m_6034_(4, 0, 4);
        level.m_7967_(mob);
        return mob;
    }

    private long count(Class<? extends Entity> type) {
        return level.entities.stream().filter(type::isInstance).count();
    }

    @Test
    void sleepingIsRefusedDuringAnyMoon() {
        PlayerSleepInBedEvent free = new PlayerSleepInBedEvent(player, new BlockPos(0, 0, 0));
        MinecraftForge.EVENT_BUS.post(free);
        // With no moon the result status is left null.
        assertNull(free.getResultStatus());

        TestHost.run("moontime set peace_moon");
        PlayerSleepInBedEvent refused = new PlayerSleepInBedEvent(player, new BlockPos(0, 0, 0));
        MinecraftForge.EVENT_BUS.post(refused);
        assertEquals(Player.BedSleepingProblem.OTHER_PROBLEM, refused.getResultStatus());
        Player.Message message = player.messages.get(player.messages.size() - 1);
        assertEquals("message.moonstone_moontime.no_sleep", message.text().getString());
        assertTrue(message.actionBar());
    }

    @Test
    void bloodMoonDoublesMonstersAndStrengthensThem() {
        TestHost.run("moontime set blood_moon");
        Zombie zombie = spawn(EntityType.ZOMBIE);
        // One spawned zombie becomes two. Removing and re-adding the same zombie, as a chunk
        // reload would, adds no third, so each monster is doubled only once.
        assertEquals(2, count(Zombie.class));
        level.entities.remove(zombie);
        level.m_7967_(zombie);
        assertEquals(2, count(Zombie.class), "a chunk reload joins the same monster again");
        // For the zombie, 16 becomes 24 (×1.5) and 0.25 becomes 0.3375 (×1.35). The spider keeps
        // 0.25, so that second boost skips spiders.
        assertEquals(24.0D, zombie.m_21051_(Attributes.f_22277_).m_22135_(), 1e-9);
        assertEquals(0.25D * 1.35D, zombie.m_21051_(Attributes.f_22279_).m_22135_(), 1e-9);
        Spider spider = spawn(EntityType.SPIDER);
        assertEquals(0.25D, spider.m_21051_(Attributes.f_22279_).m_22135_(), 1e-9);

        LivingDamageEvent bite = new LivingDamageEvent(player, new DamageSource(DamageTypes.MOB_ATTACK, zombie, zombie), 4.0F);
        MinecraftForge.EVENT_BUS.post(bite);
        // A mob's hit of 4 becomes 6 (×1.5), while a fall of 4 stays 4.
        assertEquals(6.0F, bite.getAmount());
        LivingDamageEvent fall = new LivingDamageEvent(player, new DamageSource(DamageTypes.FALL, null, null), 4.0F);
        MinecraftForge.EVENT_BUS.post(fall);
        assertEquals(4.0F, fall.getAmount());

        TestHost.run("moontime clear");
        // Clearing takes both boosts off the zombie that was already spawned.
        assertEquals(16.0D, zombie.m_21051_(Attributes.f_22277_).m_22135_(), 1e-9);
        assertEquals(0.25D, zombie.m_21051_(Attributes.f_22279_).m_22135_(), 1e-9);
    }

    @Test
    void eclipseSharpensSpidersBlursArrowsAndVeilsPlayersNearMithril() {
        TestHost.run("moontime set eclipse");
        // Spiders get 32 while zombies keep 16, and only one spider exists, so the eclipse does
        // not double spawns.
        assertEquals(32.0D, spawn(EntityType.SPIDER).m_21051_(Attributes.f_22277_).m_22135_(), 1e-9);
        assertEquals(16.0D, spawn(EntityType.ZOMBIE).m_21051_(Attributes.f_22277_).m_22135_(), 1e-9);
        assertEquals(1, count(Spider.class));

        Skeleton skeleton = spawn(EntityType.SKELETON);
        AbstractArrow arrow = EntityType.ARROW.m_20615_(level);
        arrow.m_5602_(skeleton);
        level.f_46441_.setSeed(42L);
        RandomSource rolls = RandomSource.create(42L);
        for (int i = 0; i < 20; i++) {
            LivingAttackEvent hit = new LivingAttackEvent(player, new DamageSource(DamageTypes.ARROW, arrow, skeleton), 3.0F);
            // Both randoms use seed 42, so each outcome can be predicted: an arrow hit is
            // cancelled exactly when its draw exceeds 0.5. This holds only if each hit takes one
            // draw and no other draw happens in between.
            assertEquals(rolls.m_188500_() > 0.5D, MinecraftForge.EVENT_BUS.post(hit));
        }

        level.m_7731_(new BlockPos(5, 6, 0), Blocks.f_50069_.m_49966_(), 3);
        level.m_7731_(new BlockPos(5, 5, 0), ModBlocks.SHADOW_MITHRIL.get().m_49966_(), 3);
        // With shadow mithril at (5, 5, 0) and stone above it, the player has the mist veil within
        // 10 ticks.
        TestHost.tick(10);
        assertTrue(player.m_21023_(ModEffects.MIST_VEIL.get()));
        TestHost.wearFullMithril(player);
        TestHost.tick(1);
        // Full shadow mithril adds f_19606_ and f_19598_. A block light of 10 reads as 7 and 2
        // reads as 0.
        assertTrue(player.m_21023_(MobEffects.f_19606_) && player.m_21023_(MobEffects.f_19598_));
        assertEquals(7, EclipseRuntime.reduceBlockLight(10));
        assertEquals(0, EclipseRuntime.reduceBlockLight(2));

        TestHost.run("moontime clear");
        assertEquals(10, EclipseRuntime.reduceBlockLight(10));
        // The blocks and the veil are removed by hand so they do not carry into other tests.
        level.m_7471_(new BlockPos(5, 5, 0), false);
        level.m_7471_(new BlockPos(5, 6, 0), false);
        player.m_21195_(ModEffects.MIST_VEIL.get());
    }

    @Test
    void creeperMoonMultipliesCreepersAndMutatesTheLiving() {
        TestHost.run("moontime set creeper_moon");
        Creeper creeper = spawn(EntityType.CREEPER);
        // One creeper spawn yields five creepers, and both the creeper and the player get
        // CREEPER_MUTATION.
        assertEquals(5, count(Creeper.class));
        assertTrue(creeper.m_21023_(ModEffects.CREEPER_MUTATION.get()));
        assertTrue(player.m_21023_(ModEffects.CREEPER_MUTATION.get()));

        level.f_46441_.setSeed(7L);
        RandomSource rolls = RandomSource.create(7L);
        for (int i = 0; i < 20; i++) {
            MobSpawnEvent.PositionCheck check = new MobSpawnEvent.PositionCheck(EntityType.ZOMBIE.m_20615_(level), MobSpawnType.NATURAL);
            MinecraftForge.EVENT_BUS.post(check);
            // With seed 7 replayed, a natural zombie spawn is denied exactly when its draw exceeds
            // 0.25.
            assertEquals(rolls.m_188500_() > 0.25D, check.getResult() == Event.Result.DENY);
        }
        MobSpawnEvent.PositionCheck summoned = new MobSpawnEvent.PositionCheck(EntityType.ZOMBIE.m_20615_(level), MobSpawnType.SPAWNER);
        MobSpawnEvent.PositionCheck natural = new MobSpawnEvent.PositionCheck(EntityType.CREEPER.m_20615_(level), MobSpawnType.NATURAL);
        MinecraftForge.EVENT_BUS.post(summoned);
        MinecraftForge.EVENT_BUS.post(natural);
        // A zombie from SPAWNER and a natural creeper are both left at DEFAULT.
        assertEquals(Event.Result.DEFAULT, summoned.getResult());
        assertEquals(Event.Result.DEFAULT, natural.getResult());

        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(creeper, new DamageSource(DamageTypes.FALL, null, null)));
        // Even a fall death makes the creeper explode, with radius 1.5, the creeper as source and
        // interaction NONE.
        Explosion blast = level.explosions.get(level.explosions.size() - 1);
        assertSame(creeper, blast.source());
        assertEquals(1.5F, blast.radius());
        assertEquals(Level.ExplosionInteraction.NONE, blast.interaction());

        // The moon began at 13000, so adding 17000 reaches 6000 of the next day. Within 20 ticks
        // the mutation is gone from both the creeper and the player.
        level.m_8615_(level.m_46468_() + 17000L);
        TestHost.tick(20);
        assertFalse(creeper.m_21023_(ModEffects.CREEPER_MUTATION.get()));
        assertFalse(player.m_21023_(ModEffects.CREEPER_MUTATION.get()));
    }

    @Test
    void peaceMoonWeakensPlayersAndCalmsMonsters() {
        Zombie zombie = spawn(EntityType.ZOMBIE);
        zombie.m_6710_(player);
        assertSame(player, zombie.m_5448_());
        TestHost.run("moontime set peace_moon");
        // The peace moon drops the zombie's existing target, refuses a new one and cancels its
        // attack.
        assertNull(zombie.m_5448_());
        zombie.m_6710_(player);
        assertNull(zombie.m_5448_());
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(player, new DamageSource(DamageTypes.MOB_ATTACK, zombie, zombie), 3.0F)));

        TestHost.tick(20);
        // Within 20 ticks the player has f_19613_ at amplifier 9 and f_19621_ at amplifier 2; both
        // are removed by hand afterwards.
        assertEquals(9, player.m_21124_(MobEffects.f_19613_).m_19564_());
        assertEquals(2, player.m_21124_(MobEffects.f_19621_).m_19564_());
        player.m_21195_(MobEffects.f_19613_);
        player.m_21195_(MobEffects.f_19621_);
    }

    @Test
    void mobsCannotSwitchToAHiddenPlayer() {
        level.m_8615_(18000L);
        Zombie zombie = spawn(EntityType.ZOMBIE);
        TestHost.wearFullMithril(player);
        zombie.m_6710_(player);
        // At 18000 a player in full shadow mithril cannot become the zombie's target. Without the
        // helmet the player can be targeted again.
        assertNull(zombie.m_5448_());
        player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        zombie.m_6710_(player);
        assertSame(player, zombie.m_5448_());
    }
}
