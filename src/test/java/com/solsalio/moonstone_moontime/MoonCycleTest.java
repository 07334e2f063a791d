/*
 * Covers the moontime command and the natural cycle on the server level. Set moves the time to
 * 13000 within the current 24000-tick day, status reports the moon and that time, sources below
 * level 2 cannot run the command, natural selection rolls once per night, dawn ends the moon, and
 * MoonSavedData survives a reload.
 */
package com.solsalio.moonstone_moontime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.solsalio.moonstone_moontime.config.MoontimeConfig;
import com.solsalio.moonstone_moontime.moon.MoonManager;
import com.solsalio.moonstone_moontime.moon.MoonSavedData;
import com.solsalio.moonstone_moontime.moon.MoonType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

import org.junit.jupiter.api.Test;

class MoonCycleTest {
    private final ServerLevel level = TestHost.level();

    @Test
    void setJumpsToTonightAndStoresTheMoon() {
        // 30500 is day 1 at 6500. Set moves it forward to 24000 + 13000 = 37000 and records day 1
        // as the last natural selection day.
        level.m_8615_(30500L);
        assertEquals(List.of("Moontime set to: blood_moon"), TestHost.run("moontime set blood_moon"));
        assertEquals(37000L, level.m_46468_());
        assertEquals(MoonType.BLOOD_MOON, MoonSavedData.get(level).getActiveMoon());
        assertEquals(1L, MoonSavedData.get(level).getLastNaturalSelectionDay());
        // From 40000 (day 1 at 16000) set moves back to 37000 rather than on to the next day.
        level.m_8615_(40000L);
        TestHost.run("moontime set peace_moon");
        assertEquals(37000L, level.m_46468_());
        assertEquals(MoonType.PEACE_MOON, MoonManager.get(TestHost.SERVER));
    }

    @Test
    void clearAndStatus() {
        // 86000 becomes 85000, and status prints 85000 mod 24000 = 13000.
        level.m_8615_(24000L * 3 + 14000L);
        TestHost.run("moontime set creeper_moon");
        assertEquals(List.of("Active moon: creeper_moon | dayTime: 13000"), TestHost.run("moontime status"));
        assertEquals(List.of("Moontime cleared."), TestHost.run("moontime clear"));
        assertEquals(MoonType.NONE, MoonManager.get(TestHost.SERVER));
        assertEquals(List.of("Active moon: none | dayTime: 13000"), TestHost.run("moontime status"));
    }

    @Test
    void aSourceBelowLevelTwoCannotRunMoontime() {
        TestHost.run("moontime clear");
        level.m_8615_(5000L);
        // At level 0 the command is rejected as unknown, and neither the moon nor the time
        // changes.
        List<String> feedback = TestHost.run(0, "moontime set eclipse");
        assertEquals(1, feedback.size());
        assertEquals(true, feedback.get(0).startsWith("Unknown or incomplete command"));
        assertEquals(MoonType.NONE, MoonManager.get(TestHost.SERVER));
        assertEquals(5000L, level.m_46468_());
    }

    @Test
    void naturalSelectionRollsOncePerNightAndTheMoonEndsAtDawn() {
        TestHost.run("moontime clear");
        MoontimeConfig.BLOOD_MOON_CHANCE.set(1.0D);
        try {
            // A chance of 1.0 makes the roll certain. Starting 11980 into day 10, 40 ticks are
            // enough for the blood moon to be chosen and day 10 recorded.
            level.m_8615_(24000L * 10 + 11980L);
            TestHost.tick(40);
            assertEquals(MoonType.BLOOD_MOON, MoonManager.get(TestHost.SERVER));
            assertEquals(10L, MoonSavedData.get(level).getLastNaturalSelectionDay());
            // Clearing by hand does not bring a second roll that night, even at chance 1.0.
            MoonManager.set(TestHost.SERVER, MoonType.NONE);
            TestHost.tick(40);
            assertEquals(MoonType.NONE, MoonManager.get(TestHost.SERVER));

            MoonManager.set(TestHost.SERVER, MoonType.BLOOD_MOON);
            // A moon that is still set 500 into day 11 is gone within 20 ticks.
            level.m_8615_(24000L * 11 + 500L);
            TestHost.tick(20);
            assertEquals(MoonType.NONE, MoonManager.get(TestHost.SERVER));

            MoontimeConfig.NATURAL_SELECTION_ENABLED.set(false);
            level.m_8615_(24000L * 12 + 12500L);
            TestHost.tick(40);
            assertEquals(MoonType.NONE, MoonManager.get(TestHost.SERVER));
        } finally {
            MoontimeConfig.BLOOD_MOON_CHANCE.set(MoontimeConfig.BLOOD_MOON_CHANCE.getDefault());
            MoontimeConfig.NATURAL_SELECTION_ENABLED.set(true);
        }
    }

    @Test
    void theMoonSurvivesASaveAndAnUnknownIdLoadsAsNone() {
        // Both servers share one folder map, so the second reads what the first wrote on stop().
        Map<String, CompoundTag> folder = new HashMap<>();
        MinecraftServer first = new MinecraftServer(folder);
        MoonSavedData.get(first.m_129783_()).setActiveMoon(MoonType.ECLIPSE);
        MoonSavedData.get(first.m_129783_()).setLastNaturalSelectionDay(7L);
        first.stop();
        MoonSavedData loaded = MoonSavedData.get(new MinecraftServer(folder).m_129783_());
        assertEquals(MoonType.ECLIPSE, loaded.getActiveMoon());
        assertEquals(7L, loaded.getLastNaturalSelectionDay());

        // An unknown id in the saved tag loads as NONE, and the selection day is kept.
        folder.get("moonstone_moontime").m_128359_("ActiveMoon", "harvest_moon");
        MoonSavedData unknown = MoonSavedData.get(new MinecraftServer(folder).m_129783_());
        assertEquals(MoonType.NONE, unknown.getActiveMoon());
        assertEquals(7L, unknown.getLastNaturalSelectionDay());
    }
}
