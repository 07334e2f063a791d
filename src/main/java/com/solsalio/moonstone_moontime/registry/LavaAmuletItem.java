/*
 * Item that implements the Curios ICurioItem interface without overriding anything, so it keeps
 * that interface's default curio behaviour.
 */
package com.solsalio.moonstone_moontime.registry;

import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

/** Curio marker item. */
public final class LavaAmuletItem extends Item implements ICurioItem {
    public LavaAmuletItem(Properties properties) { super(properties); }
}
