/*
 * Exercises the gravity staff, the lava amulet and the shadow mithril armour on the server player.
 * Staff state is read from its tag through GravityStaffItem, and each cost is read from the
 * stack's m_41773_ value. The main hand uses the staff, and the off hand changes its settings,
 * with sneaking there toggling the external target. clear() resets equipment, nearby entities,
 * sneaking and position after each test.
 */
package com.solsalio.moonstone_moontime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solsalio.moonstone_moontime.registry.GravityStaffItem;
import com.solsalio.moonstone_moontime.registry.ModItems;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;

class EquipmentTest {
    private final ServerLevel level = TestHost.level();
    private final ServerPlayer player = TestHost.PLAYER;
    private final Item staffItem = ModItems.GRAVITY_STAFF.get();

    @AfterEach
    void clear() {
        for (EquipmentSlot slot : EquipmentSlot.values()) player.m_8061_(slot, ItemStack.f_41583_);
        level.entities.removeIf(entity -> entity != player);
        player.shiftKeyDown = false;
        player.m_6034_(0, 0, 0);
    }

    private InteractionResult use(InteractionHand hand) {
        return staffItem.m_7203_(level, player, hand).result();
    }

    private Zombie zombieAt(double x) {
        Zombie zombie = EntityType.ZOMBIE.m_20615_(level);
        zombie.m_6034_(x, 0, 0);
        level.m_7967_(zombie);
        return zombie;
    }

    /**
     * Returns true only if the fall is not cancelled and the damage multiplier was raised from 1.0
     * to 1.75.
     */
    private static boolean falls(Zombie zombie) {
        LivingFallEvent fall = new LivingFallEvent(zombie, 4.0F, 1.0F);
        return !MinecraftForge.EVENT_BUS.post(fall) && fall.getDamageMultiplier() == 1.75F;
    }

    @Test
    void theOffHandConfiguresTheStaffAndSelfModesWorkWhileActive() {
        ItemStack staff = new ItemStack(staffItem);
        player.m_21008_(InteractionHand.MAIN_HAND, staff);
        // Using mode 0 on self in the main hand returns CONSUME and activates the staff. After the
        // first tick the cost is 1, and 20 ticks later it is 2.
        assertEquals(InteractionResult.CONSUME, use(InteractionHand.MAIN_HAND));
        assertTrue(GravityStaffItem.active(staff));
        TestHost.tick(1);
        assertEquals(3, player.m_21124_(MobEffects.f_19603_).m_19564_());
        assertTrue(player.m_21023_(MobEffects.f_19591_));
        assertEquals(1, staff.m_41773_());
        TestHost.tick(20);
        assertEquals(2, staff.m_41773_());

        player.m_21008_(InteractionHand.OFF_HAND, staff);
        // Off-hand uses step the mode from 0 through 1, 2, 0, 1, and each one switches the staff
        // off. The last change is reported on the action bar.
        for (int expected : new int[] {1, 2, 0, 1}) {
            use(InteractionHand.OFF_HAND);
            assertEquals(expected, GravityStaffItem.mode(staff));
            assertFalse(GravityStaffItem.active(staff));
        }
        assertTrue(player.messages.get(player.messages.size() - 1).actionBar());
        use(InteractionHand.MAIN_HAND);
        TestHost.tick(1);
        assertEquals(2, player.m_21124_(MobEffects.f_19620_).m_19564_());
        // A sneaking off-hand use toggles the external target and switches the staff off, but
        // keeps the mode. The next plain use moves mode 1 to 2, and sneaking again toggles
        // external back off.
        player.shiftKeyDown = true;
        use(InteractionHand.OFF_HAND);
        assertTrue(GravityStaffItem.isExternal(staff) && !GravityStaffItem.active(staff));
        player.shiftKeyDown = false;
        use(InteractionHand.OFF_HAND);
        player.shiftKeyDown = true;
        use(InteractionHand.OFF_HAND);
        assertEquals(2, GravityStaffItem.mode(staff));
        assertFalse(GravityStaffItem.isExternal(staff));

        player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        use(InteractionHand.MAIN_HAND);
        TestHost.tick(1);
        // Mode 2 on self gives the player negative vertical motion and cancels the player's fall
        // event.
        assertTrue(player.m_20184_().f_82480_ < 0);
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingFallEvent(player, 10.0F, 1.0F)));

        // A staff at its m_41776_ damage that is also inactive refuses with FAIL and stays off.
        staff.m_41721_(staff.m_41776_());
        staff.m_41784_().m_128379_("GravityActive", false);
        assertEquals(InteractionResult.FAIL, use(InteractionHand.MAIN_HAND));
        assertFalse(GravityStaffItem.active(staff));
    }

    @Test
    void externalModesLevitatePushAndWeighDownOthers() {
        ItemStack staff = new ItemStack(staffItem);
        staff.m_41784_().m_128379_("ExternalTarget", true);
        player.m_21008_(InteractionHand.MAIN_HAND, staff);
        Zombie near = zombieAt(4), far = zombieAt(6.5);
        use(InteractionHand.MAIN_HAND);
        // ExternalTarget was written straight into the tag. Mode 0 then reaches the zombie at 4
        // but not the one at 6.5, applies amplifier 9 and costs 15. An immediate second use costs
        // nothing, and after 100 ticks the m_41519_ check is false.
        assertEquals(9, near.m_21124_(MobEffects.f_19620_).m_19564_());
        assertFalse(far.m_21023_(MobEffects.f_19620_));
        assertEquals(15, staff.m_41773_());
        use(InteractionHand.MAIN_HAND);
        assertEquals(15, staff.m_41773_());
        TestHost.tick(100);
        assertFalse(player.m_36335_().m_41519_(staffItem));

        staff.m_41784_().m_128405_("GravityMode", 2);
        use(InteractionHand.MAIN_HAND);
        // Mode 2 costs 20 more (15 to 35). With the player at the origin, it pushes the zombie at
        // 6.5 along +x at 1.75 and up at 0.35. One tick adds 0.16 to x, and after 100 more ticks x
        // stops changing.
        assertEquals(35, staff.m_41773_());
        assertEquals(1.75D, far.m_20184_().f_82479_, 1e-9);
        assertEquals(0.35D, far.m_20184_().f_82480_, 1e-9);
        TestHost.tick(1);
        assertEquals(1.75D + 0.16D, far.m_20184_().f_82479_, 1e-9);
        TestHost.tick(100);
        double settled = far.m_20184_().f_82479_;
        TestHost.tick(1);
        assertEquals(settled, far.m_20184_().f_82479_);

        staff.m_41784_().m_128405_("GravityMode", 1);
        player.m_36335_().m_41524_(staffItem, 0);
        use(InteractionHand.MAIN_HAND);
        assertTrue(GravityStaffItem.active(staff));
        int before = staff.m_41773_();
        TestHost.tick(1);
        // Mode 1 on others stays active and costs 2 per tick, and it gives the far zombie
        // amplifier 2 of f_19597_. Its boosted fall applies only once, so the second falls() call
        // is false.
        assertEquals(before + 2, staff.m_41773_());
        assertEquals(2, far.m_21124_(MobEffects.f_19597_).m_19564_());
        assertTrue(falls(far));
        assertFalse(falls(far));
    }

    @Test
    void theLavaAmuletCancelsFireWhileItLasts() {
        ItemStack amulet = new ItemStack(ModItems.LAVA_AMULET.get());
        CuriosApi.getCuriosInventory(player).get().setEquippedCurio("necklace", 0, amulet);
        // With the amulet in the Curios necklace slot 0, a lava hit is cancelled for a cost of 5.
        // Hits in the next 19 ticks are cancelled at no cost, and the hit at tick 20 costs another
        // 5, for 10 in all.
        DamageSource fire = new DamageSource(DamageTypes.LAVA, null, null);
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(player, fire, 4.0F)));
        assertEquals(5, amulet.m_41773_());
        TestHost.tick(19);
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(player, fire, 4.0F)));
        assertEquals(5, amulet.m_41773_());
        TestHost.tick(1);
        MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(player, fire, 4.0F));
        assertEquals(10, amulet.m_41773_());
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(player, new DamageSource(DamageTypes.FALL, null, null), 4.0F)));

        // A fall hit is not cancelled, and once the damage reaches m_41776_ fire passes through as
        // well.
        amulet.m_41721_(amulet.m_41776_());
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(player, fire, 4.0F)));
    }

    @Test
    void shadowMithrilArmourFigures() {
        List<ArmorItem> pieces = List.of((ArmorItem) ModItems.SHADOW_MITHRIL_HELMET.get(), (ArmorItem) ModItems.SHADOW_MITHRIL_CHESTPLATE.get(),
                (ArmorItem) ModItems.SHADOW_MITHRIL_LEGGINGS.get(), (ArmorItem) ModItems.SHADOW_MITHRIL_BOOTS.get());
        // 165, 240, 225 and 195 are 15 times 11, 16, 15 and 13, in the list's order of helmet,
        // chestplate, leggings and boots.
        assertEquals(List.of(165, 240, 225, 195), pieces.stream().map(piece -> new ItemStack(piece).m_41776_()).toList());
        assertEquals(List.of(3, 7, 5, 3), pieces.stream().map(ArmorItem::m_40404_).toList());
        ArmorItem helmet = pieces.get(0);
        assertEquals(9, helmet.m_6473_());
        assertEquals(0.25F, helmet.m_40405_());
        assertTrue(helmet.m_6832_(new ItemStack(helmet), new ItemStack(ModItems.MITHRIL_INGOT.get())));
        assertFalse(helmet.m_6832_(new ItemStack(helmet), new ItemStack(ModItems.RAW_MITHRIL.get())));
    }
}
