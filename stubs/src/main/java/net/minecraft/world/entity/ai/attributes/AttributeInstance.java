// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeInstance, not the real class: a base value and its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final double base;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(double base) { this.base = base; }

    public void m_22120_(UUID id) { modifiers.remove(id); }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    /** Additions to the base, then each MULTIPLY_BASE adds amount x that, then each MULTIPLY_TOTAL multiplies by 1 + amount. */
    public double m_22135_() {
        // The result is never clamped, whereas Minecraft's getValue clamps it to the attribute's
        // allowed range.
        double value = base;
        for (AttributeModifier modifier : modifiers.values()) if (modifier.operation() == AttributeModifier.Operation.ADDITION) value += modifier.amount();
        double result = value;
        for (AttributeModifier modifier : modifiers.values()) if (modifier.operation() == AttributeModifier.Operation.MULTIPLY_BASE) result += value * modifier.amount();
        for (AttributeModifier modifier : modifiers.values()) if (modifier.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL) result *= 1.0D + modifier.amount();
        return result;
    }
}
