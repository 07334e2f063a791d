// Stand-in for net.minecraft.world.damagesource.DamageTypes, not the real class: distinct entries.
package net.minecraft.world.damagesource;

/**
 * The real entries are resource keys resolved through a registry; here they are the types
 * themselves.
 */
public class DamageTypes {
    public static final DamageType IN_FIRE = new DamageType("inFire");
    public static final DamageType ON_FIRE = new DamageType("onFire");
    public static final DamageType LAVA = new DamageType("lava");
    public static final DamageType HOT_FLOOR = new DamageType("hotFloor");
    public static final DamageType MOB_ATTACK = new DamageType("mob");
    public static final DamageType ARROW = new DamageType("arrow");
    public static final DamageType FALL = new DamageType("fall");
}
