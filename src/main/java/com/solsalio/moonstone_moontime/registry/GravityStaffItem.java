/*
 * Keeps all of its state in the stack's tag: MODE (0 to 2), EXTERNAL for self or external
 * targeting, ACTIVE, and LAST_DRAIN for timing. Off-hand use edits the settings: it flips EXTERNAL
 * while player.m_6144_() holds, otherwise cycles MODE, and in both cases turns ACTIVE off.
 * Main-hand use toggles ACTIVE for the self modes and external mode 1, or fires a one-shot area
 * effect for external modes 0 and 2 that costs durability and sets a cooldown. While ACTIVE,
 * m_6883_ charges durability every 20 ticks and reapplies the mode's effects on each call.
 */
package com.solsalio.moonstone_moontime.registry;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Staff with self and external gravity modes, paid for with durability. */
public final class GravityStaffItem extends SwordItem {
    private static final String MODE = "GravityMode", EXTERNAL = "ExternalTarget";
    private static final String ACTIVE = "GravityActive", LAST_DRAIN = "LastGravityDrain";
    public GravityStaffItem(Properties properties) {
        super(Tiers.GOLD, 3, -2.4F, properties.m_41503_(1000));
    }

    @Override public boolean m_142522_(ItemStack stack) { return true; }
    @Override public boolean m_7579_(ItemStack stack, LivingEntity victim, LivingEntity user) {
        return true;
    }

    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player,
            InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (hand == InteractionHand.OFF_HAND) {
            if (player.m_6144_()) stack.m_41784_().m_128379_(EXTERNAL, !isExternal(stack));
            else stack.m_41784_().m_128405_(MODE, (mode(stack)+1)%3);
            // Any settings change switches the staff off, so a new mode or target only drains or
            // acts after main-hand reactivation.
            stack.m_41784_().m_128379_(ACTIVE, false);
            if (!level.f_46443_) player.m_5661_(status(stack), true);
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }
        // With no durability left, main-hand use fails, but off-hand setting changes still work.
        if (stack.m_41773_() >= stack.m_41776_()) return InteractionResultHolder.m_19100_(stack);
        if (isExternal(stack)) activateExternal(level, player, stack);
        else {
            stack.m_41784_().m_128379_(ACTIVE, !active(stack));
            if (!level.f_46443_) player.m_5661_(status(stack), true);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    private static void activateExternal(Level level, Player player, ItemStack stack) {
        if (level.f_46443_) return;
        int mode = mode(stack);
        // External mode 1 is continuous, so it is toggled and its work happens in m_6883_.
        if (mode == 1) { stack.m_41784_().m_128379_(ACTIVE, !active(stack));
            player.m_5661_(status(stack), true); return; }
        // Mode 0 costs 15 with a 100-tick cooldown and radius 5; mode 2 costs 20 with a 300-tick
        // cooldown and radius 7.
        int cost = mode == 0 ? 15 : 20, cooldown = mode == 0 ? 100 : 300;
        // Nothing is applied or paid if fewer points than cost remain, such as 14 in mode 0, or if
        // m_41519_ reports this item.
        if (remaining(stack) < cost || player.m_36335_().m_41519_(stack.m_41720_())) return;
        // Paid once per use before targets are gathered, so it is charged even when no entity is
        // in range.
        damageWithoutBreaking(stack, cost); double radius = mode == 0 ? 5 : 7;
        for (LivingEntity target : level.m_6443_(LivingEntity.class, player.m_20191_().m_82400_(radius),
                entity -> entity != player)) {
            if (mode == 0) target.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 60, 9));
            else { Vec3 push=target.m_20182_().m_82546_(player.m_20182_()).m_82541_().m_82490_(1.75).m_82520_(0,.35,0);
                target.m_20256_(push); target.f_19864_=true; var tag=target.getPersistentData();
                tag.m_128347_("MoonstonePushX", player.m_20185_());
                tag.m_128347_("MoonstonePushY", player.m_20186_());
                tag.m_128347_("MoonstonePushZ", player.m_20189_());
                tag.m_128356_("MoonstonePushUntil", level.m_46467_() + 100L); }
        }
        player.m_36335_().m_41524_(stack.m_41720_(), cooldown);
    }

    @Override public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, level, entity, slot, selected);
        // The selected flag is never checked, so an ACTIVE staff anywhere in a player's inventory
        // keeps draining and acting.
        if (level.f_46443_ || !(entity instanceof Player player) || !active(stack)) return;
        long now=level.m_46467_(), last=stack.m_41784_().m_128454_(LAST_DRAIN);
        int dps = isExternal(stack) ? 2 : 1;
        // After at least 20 ticks since LAST_DRAIN, dps points are charged (2 external, 1 self);
        // if fewer remain, for example 1 in external mode, ACTIVE is cleared. Between charges the
        // effects still apply on every call.
        if (now-last >= 20) { if (remaining(stack) < dps) { stack.m_41784_().m_128379_(ACTIVE,false); return; }
            else { damageWithoutBreaking(stack,dps); stack.m_41784_().m_128356_(LAST_DRAIN,now); } }
        // External modes other than 1 return after the drain.
        if (isExternal(stack)) { if (mode(stack)!=1) return; for (LivingEntity target :
            level.m_6443_(LivingEntity.class, player.m_20191_().m_82400_(7), e->e!=player)) {
                // Each living entity within 7 except the player gets f_19597_ for 30 ticks at
                // amplifier 2, 0.22 less y velocity and the MoonstoneHeavyGravity flag, renewed on
                // each call.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_,30,2,false,false));
                target.m_20256_(target.m_20184_().m_82520_(0,-.22,0));
                target.getPersistentData().m_128379_("MoonstoneHeavyGravity",true);
            }
            return; }
        // The 30-tick self effects are renewed each call, so they last only while ACTIVE; mode 2
        // instead lowers y velocity by 0.08 and pushes MoonstoneNoFallUntil 30 ticks ahead.
        switch (mode(stack)) {
            case 0 -> { player.m_7292_(new MobEffectInstance(MobEffects.f_19603_,30,3,false,false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19591_,30,0,false,false)); }
            case 1 -> player.m_7292_(new MobEffectInstance(MobEffects.f_19620_,30,2,false,false));
            case 2 -> { player.m_20256_(player.m_20184_().m_82520_(0,-.08,0));
                player.getPersistentData().m_128356_("MoonstoneNoFallUntil", now+30); }
        }
    }

    public static boolean active(ItemStack stack){return stack.m_41784_().m_128471_(ACTIVE);}
    public static boolean isExternal(ItemStack stack){return stack.m_41784_().m_128471_(EXTERNAL);}
    /**
     * floorMod keeps any stored value in 0 to 2, so -1 and 5 both read as 2, which status relies
     * on when it indexes its labels.
     */
    public static int mode(ItemStack stack){return Math.floorMod(stack.m_41784_().m_128451_(MODE),3);}
    private static int remaining(ItemStack stack){return stack.m_41776_()-stack.m_41773_();}
    private static void damageWithoutBreaking(ItemStack stack,int amount){
        // Capped at m_41776_, so remaining never drops below zero: with a maximum of 1000 and
        // damage 990, a cost of 15 gives 1000, not 1005.
        stack.m_41721_(Math.min(stack.m_41776_(), stack.m_41773_()+amount));
    }
    private static Component status(ItemStack stack){
        String target=isExternal(stack)?"\u5c0d\u5916":"\u81ea\u8eab", names=isExternal(stack)
            ? "\u96f6\u91cd\u529b|\u5f37\u91cd\u529b|\u63a8\u529b" : "\u4f4e\u91cd\u529b|\u96f6\u91cd\u529b|\u5f37\u91cd\u529b";
        // Each list splits on '|' into exactly three entries indexed by mode(stack); the result is
        // GREEN while ACTIVE, GRAY otherwise.
        String[] part=names.split("\\|"); return Component.m_237113_(target+"\uff5c"+part[mode(stack)]
            +"\uff5c"+(active(stack)?"\u555f\u52d5":"\u95dc\u9589")).m_130940_(active(stack)?
            ChatFormatting.GREEN:ChatFormatting.GRAY);
    }
}
