// Stand-in for net.minecraft.world.item.FireChargeItem, not the real class.
package net.minecraft.world.item;

public class FireChargeItem extends Item {
    /**
     * Has no use on blocks here, unlike Minecraft's, which lights fires.
     */
    public FireChargeItem(Properties properties) { super(properties); }
}
