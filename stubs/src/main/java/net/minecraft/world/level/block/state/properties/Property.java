// Stand-in for net.minecraft.world.level.block.state.properties.Property, not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public String getName() { return name; }

    /** The possible values; the first is the one a fresh state holds. */
    public List<T> getPossibleValues() { return values; }
}
