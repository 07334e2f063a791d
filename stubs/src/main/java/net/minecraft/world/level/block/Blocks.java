// Stand-in for net.minecraft.world.level.block.Blocks, not the real class: plain distinct entries.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    /** Air. */
    public static final Block f_50016_ = new Block(Properties.m_284310_().air());
    /** Stone and the other stone-family blocks the scorching pulse heats. */
    public static final Block f_50069_ = block(1.5F), f_152550_ = block(3), f_152496_ = block(1.5F), f_50334_ = block(1.5F), f_50228_ = block(1.5F), f_50122_ = block(1.5F);
    /** What the pulse leaves: lava one time in five, magma otherwise. */
    public static final Block f_49991_ = block(100), f_50450_ = block(0.5F);
    /** The rubble that ores turn into. */
    public static final Block f_152469_ = block(3.5F), f_49997_ = block(2);
    /** An ore (in the forge:ores tag). */
    public static final Block f_49996_ = block(3);
    /** Bedrock, which cannot be broken. */
    public static final Block f_50752_ = block(-1);

    /**
     * Destroy time and explosion resistance both take the one strength, so bedrock resists
     * explosions at -1 here, not at the game's 3600000.
     */
    private static Block block(float strength) { return new Block(Properties.m_284310_().m_60978_(strength)); }
}
