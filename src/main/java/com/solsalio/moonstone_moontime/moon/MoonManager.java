/*
 * Controls the active moon on the server, with the value stored in MoonSavedData. set pushes each
 * change to EclipseRuntime, to loaded entities and to every client as a SyncMoonPacket, while sync
 * sends the current state to one player. tryNaturalSelection rolls for a moon at most once per day
 * index, and only while no moon is active. markCurrentNightEvaluated records the current day so
 * that no roll happens for it.
 */
package com.solsalio.moonstone_moontime.moon;

import com.solsalio.moonstone_moontime.MoontimeEvents;
import com.solsalio.moonstone_moontime.config.MoontimeConfig;
import com.solsalio.moonstone_moontime.network.ModNetwork;
import com.solsalio.moonstone_moontime.network.SyncMoonPacket;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public final class MoonManager {
    private MoonManager() {
    }

    public static MoonType get(MinecraftServer server) {
        return MoonSavedData.get(server.m_129783_()).getActiveMoon();
    }

    public static void set(MinecraftServer server, MoonType type) {
        // The saved data is written before the refresh and the broadcast, so any get call after
        // this line returns the new moon.
        MoonSavedData.get(server.m_129783_()).setActiveMoon(type);
        // The reduction is read from config on each call, so a changed value takes effect at the
        // next moon change.
        EclipseRuntime.update(type, MoontimeConfig.ECLIPSE_BLOCK_LIGHT_REDUCTION.get());
        MoontimeEvents.refreshLoadedEntities(server, type);
        ModNetwork.CHANNEL.send(PacketDistributor.ALL.noArg(), packet(type));
    }

    public static void sync(ServerPlayer player) {
        ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet(get(player.f_8924_)));
    }

    /**
     * Every packet carries the eclipse brightness and block-light settings whatever the moon, plus
     * that moon's filter colour. NONE sends white at strength 0. This switch expression has no
     * default, so adding a MoonType constant needs a new case here or the code will not compile.
     */
    private static SyncMoonPacket packet(MoonType type) {
        return switch (type) {
            case PEACE_MOON -> new SyncMoonPacket(type, MoontimeConfig.ECLIPSE_MIN_BRIGHTNESS.get(), MoontimeConfig.ECLIPSE_BLOCK_LIGHT_REDUCTION.get(), MoontimeConfig.PEACE_FILTER_RED.get(), MoontimeConfig.PEACE_FILTER_GREEN.get(), MoontimeConfig.PEACE_FILTER_BLUE.get(), MoontimeConfig.PEACE_FILTER_STRENGTH.get());
            case CREEPER_MOON -> new SyncMoonPacket(type, MoontimeConfig.ECLIPSE_MIN_BRIGHTNESS.get(), MoontimeConfig.ECLIPSE_BLOCK_LIGHT_REDUCTION.get(), MoontimeConfig.CREEPER_FILTER_RED.get(), MoontimeConfig.CREEPER_FILTER_GREEN.get(), MoontimeConfig.CREEPER_FILTER_BLUE.get(), MoontimeConfig.CREEPER_FILTER_STRENGTH.get());
            case ECLIPSE -> new SyncMoonPacket(type, MoontimeConfig.ECLIPSE_MIN_BRIGHTNESS.get(), MoontimeConfig.ECLIPSE_BLOCK_LIGHT_REDUCTION.get(), MoontimeConfig.ECLIPSE_FILTER_RED.get(), MoontimeConfig.ECLIPSE_FILTER_GREEN.get(), MoontimeConfig.ECLIPSE_FILTER_BLUE.get(), MoontimeConfig.ECLIPSE_FILTER_STRENGTH.get());
            case BLOOD_MOON -> new SyncMoonPacket(type, MoontimeConfig.ECLIPSE_MIN_BRIGHTNESS.get(), MoontimeConfig.ECLIPSE_BLOCK_LIGHT_REDUCTION.get(), MoontimeConfig.BLOOD_FILTER_RED.get(), MoontimeConfig.BLOOD_FILTER_GREEN.get(), MoontimeConfig.BLOOD_FILTER_BLUE.get(), MoontimeConfig.BLOOD_FILTER_STRENGTH.get());
            case NONE -> new SyncMoonPacket(type, MoontimeConfig.ECLIPSE_MIN_BRIGHTNESS.get(), MoontimeConfig.ECLIPSE_BLOCK_LIGHT_REDUCTION.get(), 1.0D, 1.0D, 1.0D, 0.0D);
        };
    }

    public static boolean active(MinecraftServer server, MoonType type) {
        return get(server) == type;
    }

    public static void markCurrentNightEvaluated(MinecraftServer server) {
        // Integer division gives the day index, e.g. time 36500 gives day 1.
        long day = server.m_129783_().m_46468_() / 24000L;
        MoonSavedData.get(server.m_129783_()).setLastNaturalSelectionDay(day);
    }

    public static void tryNaturalSelection(MinecraftServer server) {
        // Natural selection stops when config disables it or when a moon is already set, so a roll
        // never replaces an active moon.
        if (!MoontimeConfig.NATURAL_SELECTION_ENABLED.get() || get(server) != MoonType.NONE) {
            return;
        }

        long dayTime = server.m_129783_().m_46468_();
        long timeOfDay = dayTime % 24000L;
        // Only the second half of each 24000-step cycle qualifies: 30000 leaves 6000 and returns,
        // while 40000 leaves 16000 and goes on.
        if (timeOfDay < 12000L) {
            return;
        }

        long day = dayTime / 24000L;
        MoonSavedData data = MoonSavedData.get(server.m_129783_());
        // A fresh save holds Long.MIN_VALUE, which matches no real day, so the first qualifying
        // night always rolls.
        if (data.getLastNaturalSelectionDay() == day) {
            return;
        }
        // The day is recorded before the roll, so a roll that picks nothing still uses up the day.
        data.setLastNaturalSelectionDay(day);

        double roll = server.m_129783_().m_213780_().m_188500_();
        // The chances stack in a fixed order: blood, eclipse, creeper, peace. With 0.1, 0.05, 0.1
        // and 0.1, a roll of 0.12 lands in the eclipse band (0.10 to 0.15), and a roll of 0.4 is
        // above the 0.35 total, so no moon is set.
        double cumulative = MoontimeConfig.BLOOD_MOON_CHANCE.get();
        if (roll < cumulative) {
            set(server, MoonType.BLOOD_MOON);
            return;
        }
        cumulative += MoontimeConfig.ECLIPSE_CHANCE.get();
        if (roll < cumulative) {
            set(server, MoonType.ECLIPSE);
            return;
        }
        cumulative += MoontimeConfig.CREEPER_MOON_CHANCE.get();
        if (roll < cumulative) {
            set(server, MoonType.CREEPER_MOON);
            return;
        }
        cumulative += MoontimeConfig.PEACE_MOON_CHANCE.get();
        if (roll < cumulative) {
            set(server, MoonType.PEACE_MOON);
        }
    }
}
