/*
 * Forge event handlers that give worn equipment and stored entity flags their gameplay effects. A
 * full four-piece Shadow Mithril set grants two effects during an Eclipse moon. Together with a
 * level check, the same set cancels mobs picking the player as a target. Keys in any living
 * entity's persistent data drive a fall-damage window, a one-shot heavier fall and a per-tick
 * push. A Lava Amulet found through Curios absorbs attacks whose damage source carries a given
 * damage-type tag, wearing down as it does so.
 */
package com.solsalio.moonstone_moontime;

import com.solsalio.moonstone_moontime.moon.MoonSavedData;
import com.solsalio.moonstone_moontime.moon.MoonType;
import com.solsalio.moonstone_moontime.registry.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber(modid = MoonstoneMoontime.MOD_ID)
public final class EquipmentEvents {
    /**
     * NBT key on the amulet stack holding the game tick of its last durability loss; an absent key
     * reads as 0, which the drain check treats as never drained.
     */
    private static final String AMULET_LAST_FIRE_DRAIN = "MoonstoneLastFireDrain";

    /**
     * True only when all four armor slots hold the matching Shadow Mithril piece; any missing or
     * different item fails.
     */
    public static boolean hasFullMithril(Player player) {
        return player.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItems.SHADOW_MITHRIL_HELMET.get())
                && player.m_6844_(EquipmentSlot.CHEST).m_150930_(ModItems.SHADOW_MITHRIL_CHESTPLATE.get())
                && player.m_6844_(EquipmentSlot.LEGS).m_150930_(ModItems.SHADOW_MITHRIL_LEGGINGS.get())
                && player.m_6844_(EquipmentSlot.FEET).m_150930_(ModItems.SHADOW_MITHRIL_BOOTS.get());
    }

    /**
     * Adds a level-state check on top of the full set; stopMobTargeting relies on this to decide
     * whether targeting is cancelled.
     */
    public static boolean shadowHidden(Player player) {
        return hasFullMithril(player) && player.m_9236_().m_46462_();
    }

    @SubscribeEvent
    public static void playerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick in the END phase and only on the server side, so the level can be
        // cast to ServerLevel for MoonSavedData.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) {
            return;
        }

        if (hasFullMithril(event.player)) {
            if (event.player.m_9236_() instanceof ServerLevel serverLevel
                    && MoonSavedData.get(serverLevel).getActiveMoon() == MoonType.ECLIPSE) {
                // Each effect lasts 30 ticks at amplifier 0 with both flags off; reapplying every
                // tick keeps it running through the eclipse and lets it lapse within 30 ticks
                // after.
                event.player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 30, 0, false, false));
                event.player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 30, 0, false, false));
            }
        }
    }

    @SubscribeEvent
    public static void stopMobTargeting(LivingChangeTargetEvent event) {
        // Cancelling keeps the mob's current target instead of switching to the hidden player.
        if (event.getNewTarget() instanceof Player player && shadowHidden(player)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void noFall(LivingFallEvent event) {
        LivingEntity entity = event.getEntity();
        // The window includes its stored tick and takes precedence, so a heavy-gravity flag set
        // alongside it survives this fall.
        if (entity.getPersistentData().m_128454_("MoonstoneNoFallUntil") >= entity.m_9236_().m_46467_()) {
            event.setCanceled(true);
        } else if (entity.getPersistentData().m_128471_("MoonstoneHeavyGravity")) {
            // One-shot: the multiplier is scaled by 1.75 (1.0 becomes 1.75), then the flag is
            // removed so only the next uncancelled fall is heavier.
            event.setDamageMultiplier(event.getDamageMultiplier() * 1.75F);
            entity.getPersistentData().m_128473_("MoonstoneHeavyGravity");
        }
    }

    @SubscribeEvent
    public static void persistentPush(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        CompoundTag data = entity.getPersistentData();
        long until = data.m_128454_("MoonstonePushUntil");
        // The push still applies when game time equals the stored tick and stops once it passes.
        if (until < entity.m_9236_().m_46467_()) {
            return;
        }

        Vec3 source = new Vec3(data.m_128459_("MoonstonePushX"), data.m_128459_("MoonstonePushY"), data.m_128459_("MoonstonePushZ"));
        // Direction from the stored point to the entity, normalized and scaled to 0.16, is added
        // to the velocity every tick, so the push accumulates; an entity at x=5 with source x=3
        // gains +0.16 on x per tick.
        Vec3 away = entity.m_20182_().m_82546_(source).m_82541_().m_82490_(0.16D);
        entity.m_20256_(entity.m_20184_().m_82549_(away));
        entity.f_19864_ = true;
    }

    @SubscribeEvent
    public static void lavaAmulet(LivingAttackEvent event) {
        // Attacks without the tag pass through untouched.
        if (!event.getSource().m_269533_(DamageTypeTags.f_268745_)) {
            return;
        }

        // While the amulet has durability left it cancels the hit, losing durability at most once every 20 ticks.
        CuriosApi.getCuriosInventory(event.getEntity()).ifPresent(handler -> handler.findFirstCurio(ModItems.LAVA_AMULET.get()).ifPresent(stack -> {
            ItemStack amulet = stack.stack();
            // A fully worn amulet cancels nothing, so the hit goes through.
            if (amulet.m_41773_() >= amulet.m_41776_()) {
                return;
            }

            event.setCanceled(true);

            long gameTime = event.getEntity().m_9236_().m_46467_();
            long lastDrain = amulet.m_41784_().m_128454_(AMULET_LAST_FIRE_DRAIN);
            // Drained at tick 1000, hits at 1010 are cancelled without cost; the next drain comes
            // at 1020 or later.
            if (lastDrain == 0 || gameTime - lastDrain >= 20L) {
                // Adds 5 capped at the maximum, so 97 of 100 becomes 100, after which the check
                // above stops protecting.
                amulet.m_41721_(Math.min(amulet.m_41776_(), amulet.m_41773_() + 5));
                amulet.m_41784_().m_128356_(AMULET_LAST_FIRE_DRAIN, gameTime);
            }
        }));
    }
}
