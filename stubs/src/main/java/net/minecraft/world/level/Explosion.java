// Stand-in for net.minecraft.world.level.Explosion, not the real class: what an explosion was.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;

public record Explosion(Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
    /** The living entity behind the explosion: the source itself or a projectile's owner. */
    public LivingEntity m_252906_() {
        // There is no primed TNT case, unlike Minecraft's, which blames whoever lit it.
        if (source instanceof LivingEntity living) return living;
        if (source instanceof Projectile projectile && projectile.m_19749_() instanceof LivingEntity owner) return owner;
        return null;
    }
}
