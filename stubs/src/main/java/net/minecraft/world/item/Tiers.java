// Stand-in for net.minecraft.world.item.Tiers, not the real class.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    GOLD(32, 0.0F);

    private final int uses;
    private final float damage;

    Tiers(int uses, float damage) {
        this.uses = uses;
        this.damage = damage;
    }

    @Override public int m_6609_() { return uses; }
    @Override public float m_6631_() { return damage; }
}
