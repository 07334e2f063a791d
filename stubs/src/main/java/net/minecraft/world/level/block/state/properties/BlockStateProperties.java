// Stand-in for net.minecraft.world.level.block.state.properties.BlockStateProperties, not the real class.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final BooleanProperty f_61361_ = new BooleanProperty("unstable");
}
