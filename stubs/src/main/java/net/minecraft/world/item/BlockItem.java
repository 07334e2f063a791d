// Stand-in for net.minecraft.world.item.BlockItem, not the real class.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    /**
     * The block is dropped, while Minecraft's BlockItem keeps it.
     */
    public BlockItem(Block block, Properties properties) { super(properties); }
}
