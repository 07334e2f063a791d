/*
 * Declares the mod's items and its creative tab on two DeferredRegisters. Each ModBlocks entry
 * gets a BlockItem through block(), five plain items come from item(), and the amulet, the four
 * armor pieces and the gravity staff are built with their own classes. The tab lists every entry
 * of REGISTRY when it is displayed, so anything registered here shows up without a separate list,
 * and the staff supplies the tab icon.
 */
package com.solsalio.moonstone_moontime.registry;

import com.solsalio.moonstone_moontime.MoonstoneMoontime;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@SuppressWarnings("null")
public final class ModItems {
    /**
     * Must stay above the entries: static initialisers run in order and every helper call
     * registers on it.
     */
    public static final DeferredRegister<Item> REGISTRY =
            DeferredRegister.create(ForgeRegistries.ITEMS, MoonstoneMoontime.MOD_ID);

    /**
     * block() calls get() inside its supplier, so the block is looked up only when the item is
     * created, never while this class initialises.
     */
    public static final RegistryObject<Item> SCORCHING_PULSE = block("scorching_pulse", ModBlocks.SCORCHING_PULSE);
    public static final RegistryObject<Item> TIDAL_DIAMOND = block("tidal_diamond", ModBlocks.TIDAL_DIAMOND);
    public static final RegistryObject<Item> ROARING_CRYSTAL = block("roaring_crystal", ModBlocks.ROARING_CRYSTAL);
    public static final RegistryObject<Item> SHADOW_MITHRIL = block("shadow_mithril", ModBlocks.SHADOW_MITHRIL);
    public static final RegistryObject<Item> CRYSTAL_BOMB = block("crystal_bomb", ModBlocks.CRYSTAL_BOMB);
    public static final RegistryObject<Item> TIDAL_DIAMOND_BLOCK = block("tidal_diamond_block", ModBlocks.TIDAL_DIAMOND_BLOCK);

    public static final RegistryObject<Item> TIDAL_DIAMOND_GEM = item("tidal_diamond_gem");
    public static final RegistryObject<Item> ROARING_CRYSTAL_SHARD = item("roaring_crystal_shard");
    public static final RegistryObject<Item> RAW_MITHRIL = item("raw_mithril");
    public static final RegistryObject<Item> MITHRIL_INGOT = item("mithril_ingot");
    public static final RegistryObject<Item> SCORCHING_FRAGMENT = item("scorching_fragment");
    /**
     * LavaAmuletItem carries the Curios interface; these properties add m_41487_(1), m_41503_(200)
     * and m_41486_().
     */
    public static final RegistryObject<Item> LAVA_AMULET = REGISTRY.register(
            "lava_amulet", () -> new LavaAmuletItem(new Item.Properties()
                    .m_41487_(1).m_41503_(200).m_41486_()));
    public static final RegistryObject<Item> SHADOW_MITHRIL_HELMET = armor(
            "shadow_mithril_helmet", ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> SHADOW_MITHRIL_CHESTPLATE = armor(
            "shadow_mithril_chestplate", ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> SHADOW_MITHRIL_LEGGINGS = armor(
            "shadow_mithril_leggings", ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> SHADOW_MITHRIL_BOOTS = armor(
            "shadow_mithril_boots", ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> GRAVITY_STAFF = REGISTRY.register(
            "gravity_staff", () -> new GravityStaffItem(new Item.Properties()
                    .m_41487_(1).m_41486_()));

    /**
     * Every piece shares MithrilArmorMaterial.SHADOW; the ArmorItem.Type picks the per-slot values
     * from the material's switches.
     */
    private static RegistryObject<Item> armor(String name, ArmorItem.Type type) {
        return REGISTRY.register(name, () -> new ArmorItem(
                MithrilArmorMaterial.SHADOW, type, new Item.Properties()));
    }

    /**
     * Declared after the items, which works because the tab's suppliers read GRAVITY_STAFF and
     * REGISTRY only when they run.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, MoonstoneMoontime.MOD_ID);
    /**
     * Only entries of this class's REGISTRY are added, so items registered on another register
     * never appear in this tab.
     */
    public static final RegistryObject<CreativeModeTab> MOONSTONE_TAB =
            TABS.register("moonstone_items", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.moonstone_moontime"))
                    .m_257737_(() -> GRAVITY_STAFF.get().m_7968_())
                    .m_257501_((parameters, output) -> REGISTRY.getEntries()
                            .forEach(entry -> output.m_246326_(entry.get()))).m_257652_());

    /**
     * Plain Item with default properties, used for the five material items.
     */
    private static RegistryObject<Item> item(String name) {
        return REGISTRY.register(name, () -> new Item(new Item.Properties()));
    }

    /**
     * Only the item side is registered here; the block itself is registered in ModBlocks.
     */
    private static RegistryObject<Item> block(String name, RegistryObject<Block> block) {
        return REGISTRY.register(name,
                () -> new BlockItem(block.get(), new Item.Properties()));
    }

    private ModItems() {}
}
