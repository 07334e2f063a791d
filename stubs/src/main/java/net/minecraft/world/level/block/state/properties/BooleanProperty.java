// Stand-in for net.minecraft.world.level.block.state.properties.BooleanProperty, not the real class.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    public BooleanProperty(String name) { super(name, List.of(true, false)); }
}
