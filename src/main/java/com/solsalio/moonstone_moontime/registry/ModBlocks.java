/*
 * Declares the mod's blocks on a Forge DeferredRegister whose entries hold suppliers, so each
 * block is constructed only when the register runs them, not at class load. Three blocks share
 * settings from oreProperties, while shadow mithril, the crystal bomb and the tidal diamond block
 * build their own. CrystalBombBlock reads CRYSTAL_BOMB back through get() to recognise other bombs
 * during its blast sweep.
 */
package com.solsalio.moonstone_moontime.registry;

import com.solsalio.moonstone_moontime.MoonstoneMoontime;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@SuppressWarnings("null")
public final class ModBlocks {
    /**
     * Static fields initialise top to bottom and every entry below registers on this, so it has to
     * stay first.
     */
    public static final DeferredRegister<Block> REGISTRY =
            DeferredRegister.create(ForgeRegistries.BLOCKS, MoonstoneMoontime.MOD_ID);

    public static final RegistryObject<Block> SCORCHING_PULSE = REGISTRY.register(
            "scorching_pulse", () -> new ScorchingPulseBlock(oreProperties(4.0F, 5.0F)));
    public static final RegistryObject<Block> TIDAL_DIAMOND = REGISTRY.register(
            "tidal_diamond", () -> new TidalDiamondBlock(oreProperties(5.0F, 6.0F)));
    public static final RegistryObject<Block> ROARING_CRYSTAL = REGISTRY.register(
            "roaring_crystal", () -> new RoaringCrystalBlock(oreProperties(5.0F, 6.0F)));
    /**
     * Built inline instead of through oreProperties: it adds m_60955_ and uses a different
     * SoundType, with the same 5.0F and 6.0F as two of the other blocks.
     */
    public static final RegistryObject<Block> SHADOW_MITHRIL = REGISTRY.register(
            "shadow_mithril", () -> new ShadowMithrilBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_).m_60913_(5.0F, 6.0F)
                    .m_60918_(SoundType.f_154662_).m_60955_().m_60977_().m_60999_()));
    /**
     * Uses m_60978_(0.0F) and, unlike the ores, no m_60999_.
     */
    public static final RegistryObject<Block> CRYSTAL_BOMB = REGISTRY.register(
            "crystal_bomb", () -> new CrystalBombBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283869_).m_60978_(0.0F)
                    .m_60918_(SoundType.f_56740_)));

    // Decorative only; does not emit light.
    public static final RegistryObject<Block> TIDAL_DIAMOND_BLOCK = REGISTRY.register(
            "tidal_diamond_block", () -> new TidalDiamondDecorBlock(BlockBehaviour.Properties
                    .m_284310_().m_284180_(MapColor.f_283772_).m_60913_(5.0F, 6.0F)
                    .m_60918_(SoundType.f_154654_).m_60955_().m_60999_()));

    /**
     * Both numbers go to m_60913_: scorching pulse passes 4.0F and 5.0F, the other two 5.0F and
     * 6.0F.
     */
    private static BlockBehaviour.Properties oreProperties(float strength, float blastResistance) {
        return BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_)
                .m_60913_(strength, blastResistance).m_60918_(SoundType.f_154677_)
                .m_60977_().m_60999_();
    }

    private ModBlocks() {}
}
