// Stand-in for net.minecraft.world.item.Tiers, not the real class.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    GOLD(32);

    private final int uses;

    Tiers(int uses) { this.uses = uses; }

    @Override public int m_6609_() { return uses; }
}
