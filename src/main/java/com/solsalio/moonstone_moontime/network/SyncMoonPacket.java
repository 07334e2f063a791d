/*
 * Carries the full moon state from server to client: the moon, the eclipse minimum brightness and
 * block-light reduction, and the RGB filter with its strength. decode must read fields in the same
 * order and types that encode writes them. handle queues the update with enqueueWork, and
 * ClientMoonState.set sits behind a nested supplier that DistExecutor runs only on the client
 * dist.
 */
package com.solsalio.moonstone_moontime.network;

import com.solsalio.moonstone_moontime.moon.MoonType;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record SyncMoonPacket(MoonType moon, double eclipseMinBrightness, int eclipseBlockLightReduction, double filterRed, double filterGreen, double filterBlue, double filterStrength) {
    public static void encode(SyncMoonPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130068_(packet.moon);
        buffer.writeDouble(packet.eclipseMinBrightness);
        // The single int sits between the doubles, so decode reads it back with m_130242_ at this
        // same position.
        buffer.m_130130_(packet.eclipseBlockLightReduction);
        buffer.writeDouble(packet.filterRed);
        buffer.writeDouble(packet.filterGreen);
        buffer.writeDouble(packet.filterBlue);
        buffer.writeDouble(packet.filterStrength);
    }

    public static SyncMoonPacket decode(FriendlyByteBuf buffer) {
        return new SyncMoonPacket(buffer.m_130066_(MoonType.class), buffer.readDouble(), buffer.m_130242_(), buffer.readDouble(), buffer.readDouble(), buffer.readDouble(), buffer.readDouble());
    }

    public static void handle(SyncMoonPacket packet, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(
                Dist.CLIENT,
                () -> () -> ClientMoonState.set(packet.moon, packet.eclipseMinBrightness, packet.eclipseBlockLightReduction, packet.filterRed, packet.filterGreen, packet.filterBlue, packet.filterStrength)
        ));
        // The packet is marked handled at once, and the queued work runs later.
        context.setPacketHandled(true);
    }
}
