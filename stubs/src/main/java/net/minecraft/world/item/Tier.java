// Stand-in for net.minecraft.world.item.Tier, not the real interface.
package net.minecraft.world.item;

public interface Tier {
    int m_6609_();
}
