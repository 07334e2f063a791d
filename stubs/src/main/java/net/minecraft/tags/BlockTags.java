// Stand-in for net.minecraft.tags.BlockTags, not the real class.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Fixed entries here; the real tags come from data packs and hold more blocks.
 */
public class BlockTags {
    /** Blocks that features may not replace. */
    public static final TagKey<Block> f_144259_ = TagKey.of("features_cannot_replace", Blocks.f_50752_);
    /** Deepslate-like stone, whose ores leave the deepslate rubble. */
    public static final TagKey<Block> f_144267_ = TagKey.of("deepslate_ore_replaceables", Blocks.f_152550_, Blocks.f_152496_);
}
