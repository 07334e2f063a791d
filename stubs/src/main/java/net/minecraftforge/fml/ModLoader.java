// Stand-in for net.minecraftforge.fml.ModLoader, not the real class: the loading steps of FML.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static Dist loaded;

    /** Loads the mods on the class path once for the given side; later calls only check the side. */
    public static synchronized void load(Dist dist) {
        if (loaded != null) {
            if (loaded != dist) throw new IllegalStateException("mods already loaded for " + loaded);
            return;
        }
        loaded = dist;
        FMLEnvironment.dist = dist;
        List<Class<?>> classes = scanClassPath();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null) continue;
            ModLoadingContext.get().activeModId = mod.value();
            try {
                type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot construct " + type.getName(), e);
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Ignores modid and registers a subscriber class whatever mod it lies in, whereas FML
            // registers only subscribers whose modid matches the mod.
            if (subscriber == null || !Arrays.asList(subscriber.value()).contains(dist)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        // Only these four registries get a RegisterEvent, whereas FML posts one for every
        // registry, so a DeferredRegister for any other registry never builds its entries here.
        for (var key : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.MOB_EFFECTS, Registries.f_279569_)) {
            modBus.post(new RegisterEvent(key));
        }
        if (dist == Dist.CLIENT) modBus.post(new RegisterGuiOverlaysEvent(ForgeGui.OVERLAYS));
    }

    /** The classes beside each META-INF/mods.toml on the class path, as FML finds mods. */
    private static List<Class<?>> scanClassPath() {
        List<Class<?>> classes = new ArrayList<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                Path root = Paths.get(modsToml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                        String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '.');
                        classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException | ClassNotFoundException | LinkageError e) {
            throw new IllegalStateException(e);
        }
        return classes;
    }
}
