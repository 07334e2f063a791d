// Stand-in for net.minecraftforge.network.NetworkRegistry, not the real class.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static final Map<ResourceLocation, SimpleChannel> CHANNELS = new HashMap<>();

    /** A channel accepted only when both sides report the same protocol. */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> protocol, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        SimpleChannel channel = new SimpleChannel(name, protocol.get(), clientAccepts, serverAccepts);
        // A second channel with the same name replaces the first, whereas Forge throws
        // IllegalArgumentException.
        CHANNELS.put(name, channel);
        return channel;
    }
}
