// Stand-in for net.minecraft.world.level.block.state.BlockState, not the real class: a block and its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Two states are equal when their block and values match. The game's states are shared instances,
 * one for each set of values.
 */
public record BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(block); }
    public boolean m_60795_() { return block.properties().isAir; }
    public float m_60800_(BlockGetter level, BlockPos pos) { return block.properties().destroyTime; }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("no property " + property.getName() + " on " + block);
        @SuppressWarnings("unchecked") T value = (T) values.get(property);
        return value;
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        m_61143_(property);
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, Map.copyOf(changed));
    }
}
