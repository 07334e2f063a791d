// Stand-in for net.minecraft.world.item.FlintAndSteelItem, not the real class.
package net.minecraft.world.item;

public class FlintAndSteelItem extends Item {
    /**
     * Has no use on blocks here, unlike Minecraft's, which lights fires.
     */
    public FlintAndSteelItem(Properties properties) { super(properties); }
}
