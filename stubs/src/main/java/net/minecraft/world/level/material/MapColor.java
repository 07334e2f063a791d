// Stand-in for net.minecraft.world.level.material.MapColor, not the real class.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283947_ = new MapColor(), f_283869_ = new MapColor(), f_283772_ = new MapColor();
}
