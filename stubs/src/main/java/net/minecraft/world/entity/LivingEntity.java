// Stand-in for net.minecraft.world.entity.LivingEntity, not the real class: effects, attributes and equipment.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    protected void addAttribute(Attribute attribute, double base) { attributes.put(attribute, new AttributeInstance(base)); }
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    /** Adds the effect unless one at least as strong and as long is already running. */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.m_19544_());
        // A weaker but longer effect is simply refused, while Minecraft's keeps it hidden to
        // resume once the stronger one ends.
        if (old != null && (old.m_19564_() > effect.m_19564_() || (old.m_19564_() == effect.m_19564_() && old.m_19557_() >= effect.m_19557_()))) return false;
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    /** Tells watchers that the item in this hand broke; nobody watches here. */
    public void m_21190_(InteractionHand hand) { }

    @Override
    public void tick() {
        // Cancelling this event changes nothing here, whereas Forge skips the whole living tick
        // when it is cancelled.
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        super.tick();
        Iterator<MobEffectInstance> running = effects.values().iterator();
        while (running.hasNext()) if (!running.next().tick()) running.remove();
    }

}
