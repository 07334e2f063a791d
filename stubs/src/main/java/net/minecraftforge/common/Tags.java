// Stand-in for net.minecraftforge.common.Tags, not the real class.
package net.minecraftforge.common;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class Tags {
    public static class Blocks {
        public static final TagKey<Block> ORES = TagKey.of("forge:ores", net.minecraft.world.level.block.Blocks.f_49996_);
    }
}
