// Stand-in for net.minecraft.sounds.SoundEvents, not the real class: distinct entries.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11677_ = new SoundEvent("item.armor.equip_generic");
    public static final SoundEvent f_12512_ = new SoundEvent("entity.tnt.primed");
}
