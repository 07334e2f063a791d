// Stand-in for net.minecraftforge.registries.ForgeRegistries, not the real class: the registries as keys.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Forge holds IForgeRegistry objects here and the keys in ForgeRegistries.Keys.
 */
public class ForgeRegistries {
    public static final ResourceKey<Registry<Block>> BLOCKS = ResourceKey.create("minecraft", "block");
    public static final ResourceKey<Registry<Item>> ITEMS = ResourceKey.create("minecraft", "item");
    public static final ResourceKey<Registry<MobEffect>> MOB_EFFECTS = ResourceKey.create("minecraft", "mob_effect");
}
