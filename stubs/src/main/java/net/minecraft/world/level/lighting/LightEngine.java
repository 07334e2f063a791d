// Stand-in for net.minecraft.world.level.lighting.LightEngine, not the real class: light levels by position.
package net.minecraft.world.level.lighting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;

public abstract class LightEngine {
    protected final Map<BlockPos, Integer> levels = new HashMap<>();

    public int m_7768_(BlockPos pos) { return levels.getOrDefault(pos, 0); }
}
