// Stand-in for net.minecraft.world.entity.Entity, not the real class: position, motion and data, no physics.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    private UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    public int f_19797_;
    public float f_19789_;
    public boolean f_19864_;
    public int remainingFireTicks;
    public boolean shiftKeyDown;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public CompoundTag getPersistentData() { return persistentData; }
    public UUID m_20148_() { return uuid; }
    public void m_20084_(UUID uuid) { this.uuid = uuid; }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public Vec3 m_20182_() { return position; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_()), (int) Math.floor(m_20189_())); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    /** A 0.6 wide, 1.8 high box standing on the position. */
    public AABB m_20191_() { return new AABB(m_20185_() - 0.3, m_20186_(), m_20189_() - 0.3, m_20185_() + 0.3, m_20186_() + 1.8, m_20189_() + 0.3); }

    public double m_20275_(double x, double y, double z) {
        double dx = m_20185_() - x, dy = m_20186_() - y, dz = m_20189_() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20238_(Vec3 point) { return m_20275_(point.f_82479_, point.f_82480_, point.f_82481_); }

    /** Nothing dies in the stand-in. */
    public boolean m_6084_() { return true; }
    public boolean m_6060_() { return remainingFireTicks > 0; }
    /**
     * Fire is raised to seconds x 20 ticks with no enchantment lessening it, whereas Minecraft's
     * lets a living entity's fire protection shorten it.
     */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public boolean m_6144_() { return shiftKeyDown; }

    /**
     * Fire only counts down here and deals no damage, while Minecraft's base tick hurts a burning
     * entity.
     */
    public void tick() {
        f_19797_++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }
}
