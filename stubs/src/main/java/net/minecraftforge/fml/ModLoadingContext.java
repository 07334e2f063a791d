// Stand-in for net.minecraftforge.fml.ModLoadingContext, not the real class.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    /**
     * One shared instance, where Forge keeps a context per thread.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    /** The configs the loaded mods registered. */
    public final List<ModConfig> configs = new ArrayList<>();
    public String activeModId;

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, activeModId));
    }
}
