// Stand-in for net.minecraft.world.entity.projectile.Projectile, not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public Entity m_19749_() { return owner; }
    public void m_5602_(Entity owner) { this.owner = owner; }
    /** The stand-in has no spawn protection or game rules: a projectile may act anywhere. */
    public boolean m_142265_(Level level, BlockPos pos) { return true; }
}
