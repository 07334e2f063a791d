/*
 * Checks the mod's ore blocks end to end on the shared TestHost level. Each test builds a small
 * scene with fill and place, switches the moon with the moontime command, advances time with
 * TestHost.tick and then asserts block states, recorded explosions, gravity directions or falling
 * entities. All tests share one server, so clear runs after each to end the moon and empty the
 * level's blocks, scheduled ticks, powered positions and every entity but the player. Where the
 * mod rolls the level random, seedFor picks a seed that forces the roll, and the test sets it just
 * before the tick that rolls.
 */
package com.solsalio.moonstone_moontime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solsalio.moonstone_moontime.config.MoontimeConfig;
import com.solsalio.moonstone_moontime.moon.MoonSavedData;
import com.solsalio.moonstone_moontime.moon.MoonType;
import com.solsalio.moonstone_moontime.registry.CrystalBombBlock;
import com.solsalio.moonstone_moontime.registry.ModBlocks;

import gravitychanger.api.GravityChangerAPI;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.FireChargeItem;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class OreTest {
    private final ServerLevel level = TestHost.level();

    @AfterEach
    void clear() {
        TestHost.run("moontime clear");
        TestHost.tick(1);
        level.blocks.clear();
        level.scheduledTicks.clear();
        level.entities.removeIf(entity -> entity != TestHost.PLAYER);
        level.powered.clear();
    }

    /**
     * Covers the cube of side 2 * radius + 1 around center, so radius 2 gives 5 × 5 × 5 = 125
     * positions. Flag 3 is the update-neighbours-and-notify-clients value that every placement
     * here uses.
     */
    private void fill(BlockPos center, int radius, Block block) {
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-radius, -radius, -radius), center.m_7918_(radius, radius, radius)))
            level.m_7731_(pos, block.m_49966_(), 3);
    }

    private void place(BlockPos pos, Block block) {
        level.m_7731_(pos, block.m_49966_(), 3);
    }

    private boolean is(BlockPos pos, Block block) {
        return level.m_8055_(pos).m_60713_(block);
    }

    /**
     * True for either of the two blocks the pulse tests count as heated.
     */
    private boolean hot(BlockPos pos) {
        return is(pos, Blocks.f_50450_) || is(pos, Blocks.f_49991_);
    }

    /** The first seed whose first rolls below bound are the wanted ones, in order. */
    private static long seedFor(int bound, int... wanted) {
        for (long seed = 0; ; seed++) {
            RandomSource random = RandomSource.create(seed);
            int i = 0;
            while (i < wanted.length && random.m_188503_(bound) == wanted[i]) i++;
            if (i == wanted.length) return seed;
        }
    }

    private Explosion lastExplosion() {
        // Explosions are appended as they happen, so the last entry is the newest; an empty list
        // makes get(-1) throw.
        return level.explosions.get(level.explosions.size() - 1);
    }

    @Test
    void scorchingPulseGrowsShellByShellAndShrinksBack() {
        // Radius 2 keeps the test to two shells. The finally block puts 8 back whether or not an
        // assertion fails, so later tests see that value.
        MoontimeConfig.SCORCHING_MAX_RADIUS.set(2);
        try {
            TestHost.PLAYER.m_6034_(0, 0, 0);
            BlockPos origin = new BlockPos(15, 10, 0);
            fill(origin, 2, Blocks.f_50069_);
            place(origin.m_7494_(), Blocks.f_49996_);
            TestHost.run("moontime set blood_moon");
            place(origin, ModBlocks.SCORCHING_PULSE.get());
            // Waits at most 40 ticks for the first shell. At that moment the diagonal (1, 1, 0)
            // must still be unchanged while (1, 0, 0) is hot. It turns hot eight ticks later
            // together with (2, 0, 0), so diagonal positions join a later shell than their axis
            // neighbours. (2, 2, 0) lies outside radius 2 and never changes.
            for (int i = 0; i < 40 && !hot(origin.m_7918_(1, 0, 0)); i++) TestHost.tick(1);
            assertTrue(hot(origin.m_7918_(-1, 0, 0)) && hot(origin.m_7495_()));
            // The block placed above the origin has been turned into another block by the first
            // shell.
            assertTrue(is(origin.m_7494_(), Blocks.f_49997_));
            assertTrue(is(origin.m_7918_(2, 0, 0), Blocks.f_50069_) && is(origin.m_7918_(1, 1, 0), Blocks.f_50069_));
            TestHost.tick(8);
            assertTrue(hot(origin.m_7918_(2, 0, 0)) && hot(origin.m_7918_(-2, 0, 0)) && hot(origin.m_7918_(1, 1, 0)));
            assertTrue(is(origin.m_7918_(2, 2, 0), Blocks.f_50069_));

            // Chunk (1, 0) spans x 16 to 31, so with the origin at x = 15 every +x position is in
            // an unloaded chunk and every -x position is in a loaded one. After the moon ends, the
            // loaded side shrinks outermost shell first, eight ticks per shell. The unloaded side
            // and the block above the origin stay changed until the chunk is loaded again, and the
            // next eight ticks revert them.
            level.unloadedChunks.add(Level.chunkKey(1, 0));
            TestHost.run("moontime clear");
            TestHost.tick(8);
            assertTrue(is(origin.m_7918_(-2, 0, 0), Blocks.f_50069_) && hot(origin.m_7918_(-1, 0, 0)));
            TestHost.tick(8);
            assertTrue(is(origin.m_7918_(-1, 0, 0), Blocks.f_50069_) && is(origin.m_7495_(), Blocks.f_50069_));
            assertTrue(hot(origin.m_7918_(1, 0, 0)) && hot(origin.m_7918_(2, 0, 0)));
            assertTrue(is(origin.m_7494_(), Blocks.f_49997_));
            level.unloadedChunks.clear();
            TestHost.tick(8);
            assertTrue(is(origin.m_7918_(1, 0, 0), Blocks.f_50069_) && is(origin.m_7918_(2, 0, 0), Blocks.f_50069_));
        } finally {
            MoontimeConfig.SCORCHING_MAX_RADIUS.set(8);
        }
    }

    @Test
    void aPulseIsUndoneWhenItsWorldStops() {
        // Builds a second server whose level starts at day time 13000 with a blood moon already
        // stored, so the shared server is not involved. The pulse gets a block above it, and the
        // loop ticks up to 40 times until that block has changed.
        MinecraftServer first = new MinecraftServer();
        ServerLevel old = first.m_129783_();
        old.m_8615_(13000L);
        MoonSavedData.get(old).setActiveMoon(MoonType.BLOOD_MOON);
        first.start();
        old.m_7967_(new ServerPlayer(first, old));
        BlockPos origin = new BlockPos(0, 1, 0);
        old.m_7731_(origin.m_7494_(), Blocks.f_50069_.m_49966_(), 3);
        old.m_7731_(origin, ModBlocks.SCORCHING_PULSE.get().m_49966_(), 3);
        for (int i = 0; i < 40 && old.m_8055_(origin.m_7494_()).m_60713_(Blocks.f_50069_); i++) first.tick();
        assertFalse(old.m_8055_(origin.m_7494_()).m_60713_(Blocks.f_50069_));
        // Stopping that server must put the changed block back. Ticking the shared server
        // afterwards must leave the same position in its own level untouched.
        first.stop();
        assertTrue(old.m_8055_(origin.m_7494_()).m_60713_(Blocks.f_50069_));
        TestHost.tick(16);
        assertTrue(level.m_8055_(origin.m_7494_()).m_60795_(), "the next world is left alone");
    }

    @Test
    void aWorldWithOnePlayerHoldsTwoPulses() {
        TestHost.PLAYER.m_6034_(0, 0, 0);
        // Three pulses sit 20 blocks from the player in different directions, but with one player
        // only two may heat the block above; which two is not asserted.
        List<BlockPos> origins = List.of(new BlockPos(-20, 0, 0), new BlockPos(0, 0, -20), new BlockPos(20, 0, 20));
        for (BlockPos origin : origins) fill(origin, 1, Blocks.f_50069_);
        TestHost.run("moontime set blood_moon");
        for (BlockPos origin : origins) place(origin, ModBlocks.SCORCHING_PULSE.get());
        TestHost.tick(30);
        assertEquals(2, origins.stream().filter(origin -> hot(origin.m_7494_())).count());
        // clear alone runs a single tick, so 80 more give the pulses time to shrink back before it
        // runs.
        TestHost.run("moontime clear");
        TestHost.tick(80);
    }

    @Test
    void tidalDiamondLeasesTheServersGravity() {
        // near stands 10 blocks from the diamond at (100, 0, 100) and far stands 30 blocks away;
        // only near is expected to flip.
        Zombie near = EntityType.ZOMBIE.m_20615_(level), far = EntityType.ZOMBIE.m_20615_(level);
        near.m_6034_(100, 0, 110);
        far.m_6034_(100, 0, 130);
        level.m_7967_(near);
        level.m_7967_(far);
        TestHost.run("moontime set peace_moon");
        // Forces the next roll below 6 to be 1, the ordinal of UP among the six directions, for
        // the tick that follows.
        level.f_46441_.setSeed(seedFor(6, Direction.UP.ordinal()));
        TestHost.tick(1);
        // f_19789_ is set to 3.0 so the check below can show that the flip resets it to 0.
        near.f_19789_ = 3.0F;
        place(new BlockPos(100, 0, 100), ModBlocks.TIDAL_DIAMOND.get());
        TestHost.tick(3);
        assertEquals(Direction.UP, GravityChangerAPI.getBaseGravityDirection(near));
        assertEquals(0.0F, near.f_19789_);
        assertEquals(Direction.DOWN, GravityChangerAPI.getBaseGravityDirection(far));

        level.m_7471_(new BlockPos(100, 0, 100), false);
        // The lease lasts only while the diamond keeps touching the entity. With the diamond
        // removed, gravity stays UP until game time reaches the stored tick + 6 and is back to
        // DOWN one tick later; for example, a last touch at 500 holds through 506 and ends by 507.
        long lastTouch = near.getPersistentData().m_128454_("MoonstoneGravityTick");
        while (level.m_46467_() < lastTouch + 6) TestHost.tick(1);
        assertEquals(Direction.UP, GravityChangerAPI.getBaseGravityDirection(near));
        TestHost.tick(1);
        assertEquals(Direction.DOWN, GravityChangerAPI.getBaseGravityDirection(near));
        assertFalse(near.getPersistentData().m_128471_("MoonstoneTidalGravityActive"));

        place(new BlockPos(100, 0, 100), ModBlocks.TIDAL_DIAMOND.get());
        TestHost.tick(3);
        assertEquals(Direction.UP, GravityChangerAPI.getBaseGravityDirection(near));
        // Ending the moon restores gravity within one tick even though the diamond is still in
        // place.
        TestHost.run("moontime clear");
        TestHost.tick(1);
        assertEquals(Direction.DOWN, GravityChangerAPI.getBaseGravityDirection(near));

        // Moves day time a full 24000-tick day ahead, then ticks until the first scheduled tick
        // falls due on the very next tick; the loop needs at least one scheduled tick to exist.
        level.m_8615_(level.m_46468_() + 24000L);
        while (level.scheduledTicks.get(0).dueTime() != level.m_46467_() + 1) TestHost.tick(1);
        TestHost.run("moontime set peace_moon");
        // Forces two rolls below 6: first 0 (DOWN), then 1 (UP).
        level.f_46441_.setSeed(seedFor(6, Direction.DOWN.ordinal(), Direction.UP.ordinal()));
        TestHost.tick(1);
        // After one tick the vertical speed is -0.055 × 1.7 = -0.0935 and f_19789_ is 0.22; four
        // ticks later gravity is still DOWN.
        assertEquals(-0.055D * 1.7D, near.m_20184_().f_82480_, 1e-9);
        assertEquals(0.22F, near.f_19789_, 1e-6);
        TestHost.tick(4);
        assertEquals(Direction.DOWN, GravityChangerAPI.getBaseGravityDirection(near));
        // A fall event posted with multiplier 1.0 comes back with 1.75.
        LivingFallEvent fall = new LivingFallEvent(near, 4.0F, 1.0F);
        MinecraftForge.EVENT_BUS.post(fall);
        assertEquals(1.75F, fall.getDamageMultiplier());

        // A zombie that joins carrying the active flag and a stored original direction of NORTH
        // gets NORTH back as its gravity and loses the flag, with no diamond nearby.
        Zombie returning = EntityType.ZOMBIE.m_20615_(level);
        CompoundTag data = returning.getPersistentData();
        data.m_128379_("MoonstoneTidalGravityActive", true);
        data.m_128405_("MoonstoneTidalOriginalGravity", Direction.NORTH.ordinal());
        returning.m_6034_(500, 0, 500);
        level.m_7967_(returning);
        assertEquals(Direction.NORTH, GravityChangerAPI.getBaseGravityDirection(returning));
        assertFalse(data.m_128441_("MoonstoneTidalGravityActive"));
    }

    @Test
    void roaringCrystalArmsThenClearsASphere() {
        BlockPos origin = new BlockPos(-40, 20, -40);
        // A 15-block cube of filler surrounds the crystal, with one other block three below it.
        // Under the creeper moon the crystal must vanish between 200 and 460 ticks after
        // placement; the loop gives up at 500.
        fill(origin, 7, Blocks.f_50069_);
        place(origin.m_7918_(0, -3, 0), Blocks.f_50752_);
        TestHost.run("moontime set creeper_moon");
        place(origin, ModBlocks.ROARING_CRYSTAL.get());
        int ticks = 0;
        while (is(origin, ModBlocks.ROARING_CRYSTAL.get()) && ticks < 500) {
            TestHost.tick(1);
            ticks++;
        }
        assertTrue(ticks >= 200 && ticks <= 460, "exploded after " + ticks);
        Explosion blast = lastExplosion();
        assertEquals(6.0F, blast.radius());
        assertEquals(Level.ExplosionInteraction.NONE, blast.interaction());
        // The blast is centred on the block, so x = -40 + 0.5 = -39.5.
        assertEquals(-39.5D, blast.x());
        // Radius 6 clears (0, 0, 6) at distance 6 and (3, 3, 3) at about 5.2, but not (0, 0, 7) or
        // (4, 4, 4) at about 6.9. The block three below survives even though it lies inside the
        // sphere.
        assertTrue(level.m_8055_(origin.m_7918_(0, 0, 6)).m_60795_() && level.m_8055_(origin.m_7918_(3, 3, 3)).m_60795_());
        assertTrue(is(origin.m_7918_(0, 0, 7), Blocks.f_50069_) && is(origin.m_7918_(4, 4, 4), Blocks.f_50069_));
        assertTrue(is(origin.m_7918_(0, -3, 0), Blocks.f_50752_));
    }

    @Test
    void roaringCrystalDropsItsTimerWhenTheMoonEnds() {
        BlockPos pos = new BlockPos(-60, 20, 0);
        TestHost.run("moontime set creeper_moon");
        place(pos, ModBlocks.ROARING_CRYSTAL.get());
        TestHost.tick(39);
        // The crystal has stood for 39 ticks; the seed makes the next roll below 241 come out 0
        // during the following tick.
        level.f_46441_.setSeed(seedFor(241, 0));
        TestHost.tick(1);
        TestHost.run("moontime clear");
        TestHost.tick(20);
        TestHost.run("moontime set creeper_moon");
        TestHost.tick(160);
        // After 40 ticks under the first moon, 20 without a moon and 160 under the second, the
        // crystal must still stand, so a timer armed under the first moon must not carry over.
        assertTrue(is(pos, ModBlocks.ROARING_CRYSTAL.get()));
    }

    @Test
    void shadowMithrilFallsWithoutSupport() {
        BlockPos pos = new BlockPos(30, 40, 30);
        place(pos.m_7494_(), Blocks.f_50069_);
        place(pos, ModBlocks.SHADOW_MITHRIL.get());
        // With a block above it, the mithril stays put.
        TestHost.tick(3);
        assertTrue(is(pos, ModBlocks.SHADOW_MITHRIL.get()));
        level.m_7471_(pos.m_7494_(), false);
        // Once the block above is gone, the mithril leaves its position as a falling entity within
        // three ticks. The one at (34, 40, 30) below stays because it has a block underneath, so
        // support from either side holds it.
        TestHost.tick(3);
        assertTrue(level.m_8055_(pos).m_60795_());
        // Assumes the falling block is the newest entity; the cast fails otherwise.
        FallingBlockEntity fall = (FallingBlockEntity) level.entities.get(level.entities.size() - 1);
        assertTrue(fall.getBlockState().m_60713_(ModBlocks.SHADOW_MITHRIL.get()));
        // The falling entity must hurt what it lands on, at 7 per block fallen and capped at 40,
        // with f_31943_ left false.
        assertTrue(fall.hurtEntities);
        assertEquals(7.0F, fall.fallDamagePerDistance);
        assertEquals(40, fall.fallDamageMax);
        assertFalse(fall.f_31943_);

        BlockPos resting = new BlockPos(34, 40, 30);
        place(resting.m_7495_(), Blocks.f_50069_);
        place(resting, ModBlocks.SHADOW_MITHRIL.get());
        TestHost.tick(3);
        assertTrue(is(resting, ModBlocks.SHADOW_MITHRIL.get()));
    }

    private boolean primed(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // False for any other block, so a bomb that has exploded or been replaced does not count.
        return state.m_60713_(ModBlocks.CRYSTAL_BOMB.get()) && state.m_61143_(CrystalBombBlock.UNSTABLE);
    }

    @Test
    void bombsArePrimedByPowerFireProjectilesAndExplosions() {
        Block bomb = ModBlocks.CRYSTAL_BOMB.get();
        BlockPos powered = new BlockPos(0, 50, 0), lit = new BlockPos(3, 50, 0), charged = new BlockPos(6, 50, 0), shot = new BlockPos(9, 50, 0), blasted = new BlockPos(12, 50, 0), wired = new BlockPos(15, 50, 0);
        // powered is primed by being powered when placed. wired is placed unpowered and primes
        // only after power is added and placing a block above it sends it a neighbour update.
        level.powered.add(powered);
        place(powered, bomb);
        assertTrue(primed(powered));
        place(wired, bomb);
        assertFalse(primed(wired));
        level.powered.add(wired);
        place(wired.m_7494_(), Blocks.f_50069_);
        assertTrue(primed(wired));

        // Flint and steel with 64 durability: the use returns CONSUME, primes the bomb and costs
        // one point of damage.
        ItemStack flint = new ItemStack(new FlintAndSteelItem(new Item.Properties().m_41503_(64)));
        TestHost.PLAYER.m_21008_(InteractionHand.MAIN_HAND, flint);
        place(lit, bomb);
        assertEquals(InteractionResult.CONSUME, bomb.m_6227_(level.m_8055_(lit), level, lit, TestHost.PLAYER, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(lit), Direction.UP, lit, false)));
        assertTrue(primed(lit));
        assertEquals(1, flint.m_41773_());

        ItemStack charges = new ItemStack(new FireChargeItem(new Item.Properties()), 2);
        TestHost.PLAYER.m_21008_(InteractionHand.MAIN_HAND, charges);
        place(charged, bomb);
        // In creative mode the use leaves both fire charges; in survival it takes one and primes
        // the bomb.
        TestHost.PLAYER.creative = true;
        bomb.m_6227_(level.m_8055_(charged), level, charged, TestHost.PLAYER, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(charged), Direction.UP, charged, false));
        assertEquals(2, charges.m_41613_());
        TestHost.PLAYER.creative = false;
        bomb.m_6227_(level.m_8055_(charged), level, charged, TestHost.PLAYER, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(charged), Direction.UP, charged, false));
        assertEquals(1, charges.m_41613_());
        assertTrue(primed(charged));
        // Empties the hand so that the held item does not carry into later tests.
        TestHost.PLAYER.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);

        place(shot, bomb);
        AbstractArrow arrow = EntityType.ARROW.m_20615_(level);
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(shot), Direction.UP, shot, false);
        // An arrow hit alone does nothing; after m_20254_(5) on the arrow, the same hit primes the
        // bomb.
        bomb.m_5581_(level, level.m_8055_(shot), hit, arrow);
        assertFalse(primed(shot));
        arrow.m_20254_(5);
        bomb.m_5581_(level, level.m_8055_(shot), hit, arrow);
        assertTrue(primed(shot));

        place(blasted, bomb);
        // The position is emptied before the explosion callback, so primed(blasted) being true
        // shows the callback itself puts a primed bomb there. Eighty ticks later that bomb
        // explodes at x = 12.5 with radius 8.
        place(blasted, Blocks.f_50016_);
        bomb.m_7592_(level, blasted, new Explosion(null, 12, 50, 0, 4.0F, Level.ExplosionInteraction.TNT));
        assertTrue(primed(blasted));
        TestHost.tick(80);
        assertTrue(level.explosions.stream().anyMatch(blast -> blast.x() == 12.5 && blast.radius() == 8.0F));
    }

    @Test
    void aPrimedBombExplodesAfterEightyTicksAndPrimesItsNeighbours() {
        BlockPos origin = new BlockPos(60, 60, 60), neighbour = origin.m_7918_(0, 0, 5);
        fill(origin, 9, Blocks.f_50069_);
        place(origin.m_7918_(0, -4, 0), Blocks.f_50752_);
        place(neighbour, ModBlocks.CRYSTAL_BOMB.get());
        // Power is present only while the bomb is placed. The bomb stays primed for 79 ticks
        // without power and explodes on the 80th.
        level.powered.add(origin);
        place(origin, ModBlocks.CRYSTAL_BOMB.get());
        level.powered.clear();
        TestHost.tick(79);
        assertTrue(primed(origin));
        TestHost.tick(1);
        assertTrue(level.m_8055_(origin).m_60795_());
        Explosion blast = lastExplosion();
        // Radius 8 clears (6, 0, 0) and (0, 6, 0) but not (0, 0, -9) or (5, 5, 5) at about 8.7.
        // The other block four below survives, and the bomb five blocks away is primed instead of
        // destroyed.
        assertEquals(8.0F, blast.radius());
        assertEquals(Level.ExplosionInteraction.NONE, blast.interaction());
        assertTrue(level.m_8055_(origin.m_7918_(6, 0, 0)).m_60795_() && level.m_8055_(origin.m_7918_(0, 6, 0)).m_60795_());
        assertTrue(is(origin.m_7918_(0, 0, -9), Blocks.f_50069_) && is(origin.m_7918_(5, 5, 5), Blocks.f_50069_));
        assertTrue(is(origin.m_7918_(0, -4, 0), Blocks.f_50752_));
        assertTrue(primed(neighbour));
    }

    @Test
    void blockShapes() {
        // Bounds are in sixteenths of a block: shadow mithril is one box, the tidal diamond block
        // is three stacked boxes and the bomb is a full cube.
        assertEquals(List.of(new AABB(5.25 / 16, 3.0 / 16, 5.25 / 16, 10.75 / 16, 1.0, 10.75 / 16)), shape(ModBlocks.SHADOW_MITHRIL.get()));
        assertEquals(List.of(new AABB(4.0 / 16, 0, 6.0 / 16, 8.0 / 16, 13.0 / 16, 10.0 / 16), new AABB(5.0 / 16, 3.0 / 16, 5.0 / 16, 9.0 / 16, 12.0 / 16, 11.0 / 16),
                new AABB(6.0 / 16, 5.0 / 16, 6.0 / 16, 10.0 / 16, 10.0 / 16, 10.0 / 16)), shape(ModBlocks.TIDAL_DIAMOND_BLOCK.get()));
        assertEquals(List.of(new AABB(0, 0, 0, 1, 1, 1)), shape(ModBlocks.CRYSTAL_BOMB.get()));
    }

    private List<AABB> shape(Block block) {
        // The shape is taken at the origin with a null collision context.
        return block.m_5940_(block.m_49966_(), level, new BlockPos(0, 0, 0), null).boxes();
    }
}
