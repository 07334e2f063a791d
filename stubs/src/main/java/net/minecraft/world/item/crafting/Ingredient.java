// Stand-in for net.minecraft.world.item.crafting.Ingredient, not the real class: a set of accepted items.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;

    private Ingredient(List<Item> items) { this.items = items; }

    public static Ingredient m_43929_(Item... items) { return new Ingredient(List.of(items)); }

    /**
     * An ingredient with no items accepts nothing here; in the real class it accepts an empty
     * stack.
     */
    @Override
    public boolean test(ItemStack stack) { return stack != null && items.contains(stack.m_41720_()); }
}
