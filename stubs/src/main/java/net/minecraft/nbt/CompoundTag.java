// Stand-in for net.minecraft.nbt.CompoundTag, not the real class: named values in a map.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(values);
        return copy;
    }

    public boolean m_128441_(String key) { return values.containsKey(key); }
    public void m_128473_(String key) { values.remove(key); }

    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public void m_128356_(String key, long value) { values.put(key, value); }
    public void m_128347_(String key, double value) { values.put(key, value); }
    public void m_128359_(String key, String value) { values.put(key, value); }

    /**
     * Only a value put as a boolean reads true here, and the number getters read it as 0; the real
     * class stores booleans as bytes, so nonzero numbers read true and true reads 1.
     */
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean value && value; }
    public int m_128451_(String key) { return values.get(key) instanceof Number value ? value.intValue() : 0; }
    public long m_128454_(String key) { return values.get(key) instanceof Number value ? value.longValue() : 0L; }
    public double m_128459_(String key) { return values.get(key) instanceof Number value ? value.doubleValue() : 0.0D; }
    public String m_128461_(String key) { return values.get(key) instanceof String value ? value : ""; }
}
