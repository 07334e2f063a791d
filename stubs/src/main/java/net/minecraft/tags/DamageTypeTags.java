// Stand-in for net.minecraft.tags.DamageTypeTags, not the real class.
package net.minecraft.tags;

import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public class DamageTypeTags {
    /**
     * A fixed set here; the real tag is loaded from data packs.
     */
    public static final TagKey<DamageType> f_268745_ = TagKey.of("is_fire", DamageTypes.IN_FIRE, DamageTypes.ON_FIRE, DamageTypes.LAVA, DamageTypes.HOT_FLOOR);
}
