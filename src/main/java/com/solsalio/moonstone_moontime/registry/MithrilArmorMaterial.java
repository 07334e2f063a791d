/*
 * Single-constant armor material shared by all four pieces that ModItems.armor registers, with
 * per-slot numbers chosen by switches on ArmorItem.Type.
 */
package com.solsalio.moonstone_moontime.registry;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/** Armor material for the shadow mithril set, repaired with mithril ingots. */
public enum MithrilArmorMaterial implements ArmorMaterial {
    SHADOW;
    @Override public int m_266425_(ArmorItem.Type type) {
        // These switches have no default branch, so they must name every ArmorItem.Type constant
        // to compile.
        return switch (type) { case HELMET -> 165; case CHESTPLATE -> 240;
            case LEGGINGS -> 225; case BOOTS -> 195; };
    }
    @Override public int m_7366_(ArmorItem.Type type) {
        return switch (type) { case HELMET, BOOTS -> 3;
            case CHESTPLATE -> 7; case LEGGINGS -> 5; };
    }
    @Override public int m_6646_() { return 9; }
    @Override public SoundEvent m_7344_() { return SoundEvents.f_11677_; }
    @Override public Ingredient m_6230_() {
        // MITHRIL_INGOT is read through get() only when this method runs, not when the enum loads.
        return Ingredient.m_43929_(ModItems.MITHRIL_INGOT.get());
    }
    @Override public String m_6082_() { return "moonstone_moontime:shadow_mithril"; }
    @Override public float m_6651_() { return 0.25F; }
    @Override public float m_6649_() { return 0.0F; }
}
