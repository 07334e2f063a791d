// Stand-in for net.minecraft.stats.StatType, not the real class: one stat per value.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatType<T> {
    private final String name;
    private final Map<T, Stat<T>> stats = new HashMap<>();

    public StatType(String name) { this.name = name; }

    public Stat<T> m_12902_(T value) { return stats.computeIfAbsent(value, key -> new Stat<>(this, key)); }

    @Override
    public String toString() { return name; }
}
