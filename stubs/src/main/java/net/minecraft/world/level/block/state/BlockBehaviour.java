// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour, not the real class.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static class Properties {
        public MapColor mapColor;
        public SoundType soundType;
        public float destroyTime, explosionResistance;
        public boolean canOcclude = true, isRandomlyTicking, requiresCorrectToolForDrops, isAir;

        public static Properties m_284310_() { return new Properties(); }
        public Properties m_284180_(MapColor color) { mapColor = color; return this; }
        /**
         * A negative resistance is kept as given here, while the real class raises it to zero.
         */
        public Properties m_60913_(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; this.explosionResistance = explosionResistance; return this; }
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_60977_() { isRandomlyTicking = true; return this; }
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }
        public Properties air() { isAir = true; return this; }
    }
}
