// Stand-in for net.minecraftforge.network.simple.SimpleChannel, not the real class: carries messages to the client in this JVM.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) { }

    private final ResourceLocation name;
    private final String protocol;
    private final Predicate<String> clientAccepts;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    /**
     * serverAccepts is ignored, and only clientAccepts is tested, at each send.
     */
    public SimpleChannel(ResourceLocation name, String protocol, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.name = name;
        this.protocol = protocol;
        this.clientAccepts = clientAccepts;
    }

    public ResourceLocation name() { return name; }
    public String protocol() { return protocol; }
    public Map<Class<?>, Integer> indices() {
        Map<Class<?>, Integer> indices = new HashMap<>();
        messages.forEach((type, message) -> indices.put(type, message.index()));
        return indices;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message<>(index, encoder, decoder, handler));
    }

    /** Encodes the message; a connected client that the target includes decodes it from the bytes and handles it. */
    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Message<M> registered = (Message<M>) messages.get(message.getClass());
        if (registered == null) throw new IllegalArgumentException("unregistered message " + message.getClass());
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        registered.encoder().accept(message, buffer);
        Minecraft client = Minecraft.m_91087_();
        // Nothing is delivered when no client player exists, since the message never leaves this
        // JVM.
        if (client == null || client.f_91074_ == null || !clientAccepts.test(protocol) || !target.receives().test(client.f_91074_.m_20148_())) return;
        M received = registered.decoder().apply(new FriendlyByteBuf(buffer.array()));
        NetworkEvent.Context context = new NetworkEvent.Context(client::tell);
        // The handler runs at once on the sender's thread, not on a network thread as in Forge.
        registered.handler().accept(received, () -> context);
    }
}
