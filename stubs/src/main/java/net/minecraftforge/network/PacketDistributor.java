// Stand-in for net.minecraftforge.network.PacketDistributor, not the real class: which connected players receive a packet.
package net.minecraftforge.network;

import java.util.UUID;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    /** The receivers, by player id. */
    public record PacketTarget(Predicate<UUID> receives) { }

    public PacketTarget noArg() { return new PacketTarget(player -> true); }

    public PacketTarget with(Supplier<T> argument) {
        UUID id = ((ServerPlayer) argument.get()).m_20148_();
        return new PacketTarget(id::equals);
    }
}
