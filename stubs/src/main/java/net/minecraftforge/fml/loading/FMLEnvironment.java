// Stand-in for net.minecraftforge.fml.loading.FMLEnvironment, not the real class.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The running side, set by ModLoader.load. */
    public static Dist dist = Dist.DEDICATED_SERVER;
}
