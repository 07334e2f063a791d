// Stand-in for net.minecraft.world.effect.MobEffects, not the real class: distinct entries.
package net.minecraft.world.effect;

/**
 * These effects are not registered under any id, unlike Minecraft's MobEffects, which registers
 * each one.
 */
public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect(MobEffectCategory.HARMFUL, 0x5A6C81);
    public static final MobEffect f_19598_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0xD9C043);
    public static final MobEffect f_19603_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0x22FF4C);
    public static final MobEffect f_19606_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0x99453A);
    public static final MobEffect f_19613_ = new MobEffect(MobEffectCategory.HARMFUL, 0x484D48);
    public static final MobEffect f_19620_ = new MobEffect(MobEffectCategory.HARMFUL, 0xCEFFFF);
    public static final MobEffect f_19621_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0x339900);
    public static final MobEffect f_19591_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0xF3CFB9);
}
