// Stand-in for net.minecraft.world.item.SwordItem, not the real class.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class SwordItem extends Item {
    /** The tier's uses are the durability unless the properties already set one. */
    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties.maxDamage > 0 ? properties : properties.m_41503_(tier.m_6609_()));
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity victim, LivingEntity user) {
        // Breaking tells no one here, while Minecraft's sword reports the main hand's break.
        stack.m_41622_(1, user, broken -> { });
        return true;
    }
}
