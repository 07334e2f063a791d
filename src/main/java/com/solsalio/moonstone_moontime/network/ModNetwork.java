/*
 * Declares the mod's one network channel and its one message. Client and server accept each other
 * only when both report the same PROTOCOL string, so any change to SyncMoonPacket's wire layout
 * needs a new value.
 */
package com.solsalio.moonstone_moontime.network;

import com.solsalio.moonstone_moontime.MoonstoneMoontime;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    private static final String PROTOCOL = "4";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MoonstoneMoontime.MOD_ID, "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    private ModNetwork() {
    }

    public static void register() {
        // Index 0 identifies this message on the wire; further messages need distinct indices.
        CHANNEL.registerMessage(0, SyncMoonPacket.class, SyncMoonPacket::encode, SyncMoonPacket::decode, SyncMoonPacket::handle);
    }
}
