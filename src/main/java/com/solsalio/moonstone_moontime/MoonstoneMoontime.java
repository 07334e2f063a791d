/*
 * Mod entry point that Forge constructs at load. It attaches the block, item, creative-tab and
 * effect registers to the mod event bus, registers a server config and sets up networking. Finally
 * it puts a MoontimeEvents instance on the Forge game event bus.
 */
package com.solsalio.moonstone_moontime;

import com.solsalio.moonstone_moontime.config.MoontimeConfig;
import com.solsalio.moonstone_moontime.effect.ModEffects;
import com.solsalio.moonstone_moontime.network.ModNetwork;
import com.solsalio.moonstone_moontime.registry.ModBlocks;
import com.solsalio.moonstone_moontime.registry.ModItems;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(MoonstoneMoontime.MOD_ID)
public final class MoonstoneMoontime {
    public static final String MOD_ID = "moonstone_moontime";

    public MoonstoneMoontime() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.REGISTRY.register(modBus);
        ModItems.REGISTRY.register(modBus);
        ModItems.TABS.register(modBus);
        ModEffects.REGISTRY.register(modBus);
        // A SERVER-type config is loaded per world on the server, not at startup.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, MoontimeConfig.SPEC);
        ModNetwork.register();
        // Registering an instance subscribes its non-static handlers; EquipmentEvents is
        // subscribed separately through its EventBusSubscriber annotation.
        MinecraftForge.EVENT_BUS.register(new MoontimeEvents());
    }
}
