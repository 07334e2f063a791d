// Stand-in for net.minecraft.world.item.ItemStack, not the real class: an item, a count, damage and a tag.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count, damage;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() { return item; }
    public boolean m_150930_(Item other) { return !m_41619_() && item == other; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public int m_41613_() { return count; }
    public void m_41774_(int amount) { count -= amount; }
    public int m_41773_() { return damage; }
    public void m_41721_(int value) { damage = Math.max(0, value); }
    public int m_41776_() { return item == null ? 0 : item.getMaxDamage(this); }
    public boolean m_41763_() { return m_41776_() > 0; }
    public boolean m_41768_() { return m_41763_() && damage > 0; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** Adds damage; at the maximum the stack breaks: one is used up and onBroken is told. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Damage lands in full, with no Unbreaking roll and no exemption for creative players,
        // both of which Minecraft's hurtAndBreak applies.
        if (!m_41763_()) return;
        damage += amount;
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }
}
