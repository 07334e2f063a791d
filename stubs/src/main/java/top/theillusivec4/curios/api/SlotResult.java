// Stand-in for top.theillusivec4.curios.api.SlotResult, not the real class.
package top.theillusivec4.curios.api;

import net.minecraft.world.item.ItemStack;

/**
 * Curios wraps identifier and index in a SlotContext.
 */
public record SlotResult(String identifier, int index, ItemStack stack) { }
