// Stand-in for net.minecraft.client.multiplayer.ClientLevel, not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

public class ClientLevel extends Level {
    /**
     * Always the overworld here, whatever type is passed.
     */
    public ClientLevel(DimensionType type) { super(Level.OVERWORLD, type, true); }
}
