// Stand-in for net.minecraft.world.item.Item, not the real class.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    public static class Properties {
        int maxStackSize = 64, maxDamage;
        boolean fireResistant;

        /**
         * Allows a stack size after a durability, where Minecraft's throws because damageable
         * items cannot stack.
         */
        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        public Properties m_41503_(int durability) { maxDamage = durability; maxStackSize = 1; return this; }
        public Properties m_41486_() { fireResistant = true; return this; }
    }

    private final int maxDamage;

    /**
     * Keeps only the durability, while Minecraft's Item also keeps stack size and fire resistance.
     */
    public Item(Properties properties) { maxDamage = properties.maxDamage; }

    public int getMaxDamage(ItemStack stack) { return maxDamage; }
    public ItemStack m_7968_() { return new ItemStack(this); }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) { }
    public boolean m_142522_(ItemStack stack) { return stack.m_41768_(); }
    public boolean m_7579_(ItemStack stack, LivingEntity victim, LivingEntity user) { return false; }
}
