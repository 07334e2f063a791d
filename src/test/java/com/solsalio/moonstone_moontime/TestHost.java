/*
 * Loads the mod once per test JVM for the client side, then creates an integrated server, one
 * connected player and the client, and hands these out as static singletons that every test
 * shares. run sends a console command through the server's dispatcher and collects its feedback,
 * and tick advances the server and client in step.
 */
package com.solsalio.moonstone_moontime;

import com.solsalio.moonstone_moontime.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** The mod loaded once on the client side, with an integrated server and one connected player. */
final class TestHost {
    static final MinecraftServer SERVER;
    static final ServerPlayer PLAYER;
    static final Minecraft CLIENT;

    static {
        ModLoader.load(Dist.CLIENT);
        SERVER = new MinecraftServer();
        SERVER.start();
        PLAYER = Minecraft.connect(SERVER);
        CLIENT = Minecraft.m_91087_();
    }

    private TestHost() {
    }

    static ServerLevel level() {
        return SERVER.m_129783_();
    }

    /** Runs a console command at the given permission level and answers its feedback. */
    static List<String> run(int permission, String command) {
        List<String> feedback = new ArrayList<>();
        // Every message the command sends to the source is appended in order, and the list is
        // returned once the command has run.
        SERVER.m_129892_().m_230957_(new CommandSourceStack(SERVER, permission, message -> feedback.add(message.getString())), command);
        return feedback;
    }

    static List<String> run(String command) {
        // Level 4 is the highest operator level, so permission checks on commands pass.
        return run(4, command);
    }

    static void wearFullMithril(Player player) {
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.SHADOW_MITHRIL_HELMET.get()));
        player.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.SHADOW_MITHRIL_CHESTPLATE.get()));
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItems.SHADOW_MITHRIL_LEGGINGS.get()));
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.SHADOW_MITHRIL_BOOTS.get()));
    }

    /** Server and client ticks, as the integrated game runs them. */
    static void tick(int count) {
        for (int i = 0; i < count; i++) {
            // The server runs first in each round, so the client tick sees that round's server
            // state.
            SERVER.tick();
            CLIENT.tick();
        }
    }
}
