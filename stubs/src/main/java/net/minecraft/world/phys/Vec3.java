// Stand-in for net.minecraft.world.phys.Vec3, not the real class.
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;

public class Vec3 {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
    public final double f_82479_, f_82480_, f_82481_;

    public Vec3(double x, double y, double z) {
        f_82479_ = x;
        f_82480_ = y;
        f_82481_ = z;
    }

    public static Vec3 m_82512_(Vec3i pos) { return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5); }
    public static Vec3 m_82528_(Vec3i pos) { return new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()); }

    public Vec3 m_82546_(Vec3 o) { return new Vec3(f_82479_ - o.f_82479_, f_82480_ - o.f_82480_, f_82481_ - o.f_82481_); }
    public Vec3 m_82549_(Vec3 o) { return m_82520_(o.f_82479_, o.f_82480_, o.f_82481_); }
    public Vec3 m_82520_(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); }
    public Vec3 m_82490_(double factor) { return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor); }
    public double m_82553_() { return Math.sqrt(m_82557_(f_82478_)); }

    /** A zero vector stays zero. */
    public Vec3 m_82541_() {
        double length = m_82553_();
        // This scales by the reciprocal of the length, while the real class divides each part by
        // it, so results can differ in the last bit.
        return length < 1.0E-4 ? f_82478_ : m_82490_(1 / length);
    }

    public double m_82557_(Vec3 o) {
        double dx = f_82479_ - o.f_82479_, dy = f_82480_ - o.f_82480_, dz = f_82481_ - o.f_82481_;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public String toString() { return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")"; }
}
