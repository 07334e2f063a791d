/*
 * Keeps the client's copy of the moon state received through SyncMoonPacket and exposes the filter
 * colour and strength through getters. set also feeds EclipseRuntime, so block light is reduced on
 * the client as well. On each client tick during an eclipse night, the gamma option is dimmed
 * along a sine curve. The value found before dimming is kept in originalGamma and written back by
 * restore when the level, the eclipse or the night ends.
 */
package com.solsalio.moonstone_moontime.network;

import com.solsalio.moonstone_moontime.moon.EclipseRuntime;
import com.solsalio.moonstone_moontime.moon.MoonType;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ClientMoonState {
    private static MoonType moon = MoonType.NONE;
    private static double eclipseMinBrightness = 0.05D;
    private static float filterRed = 1.0F;
    private static float filterGreen = 1.0F;
    private static float filterBlue = 1.0F;
    private static float filterStrength = 0.0F;
    /**
     * Null means gamma is not overridden right now; otherwise it holds the value captured before
     * dimming began.
     */
    private static Double originalGamma;

    private ClientMoonState() {
    }

    public static void set(MoonType value, double minimumBrightness, int blockLightReduction, double red, double green, double blue, double strength) {
        moon = value;
        EclipseRuntime.update(value, blockLightReduction);
        eclipseMinBrightness = minimumBrightness;
        filterRed = (float) red;
        filterGreen = (float) green;
        filterBlue = (float) blue;
        filterStrength = (float) strength;
    }

    public static MoonType moon() {
        return moon;
    }

    public static float filterRed() {
        return filterRed;
    }

    public static float filterGreen() {
        return filterGreen;
    }

    public static float filterBlue() {
        return filterBlue;
    }

    /**
     * For other moons the configured strength comes back unchanged. During an eclipse it follows
     * the night: 0 at 12000, full at 18000, and 0 again at 24000.
     */
    public static float filterStrength() {
        if (moon != MoonType.ECLIPSE) {
            return filterStrength;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) {
            return 0.0F;
        }

        long time = minecraft.f_91073_.m_46468_() % 24000L;
        if (time < 12000L) {
            return 0.0F;
        }

        // e.g. time 15000 gives progress 0.25, and sin(π/4) ≈ 0.71 of the strength.
        double nightProgress = (time - 12000.0D) / 12000.0D;
        return filterStrength * (float) Math.max(0.0D, Math.sin(Math.PI * nightProgress));
    }

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) {
            restore(minecraft);
            return;
        }

        if (moon != MoonType.ECLIPSE) {
            restore(minecraft);
            return;
        }

        // The value is captured only once per override, so the dimmed value written on later ticks
        // is never taken for the original.
        if (originalGamma == null) {
            originalGamma = minecraft.f_91066_.m_231927_().m_231551_();
        }

        long time = minecraft.f_91073_.m_46468_() % 24000L;
        // During the day the captured gamma is put back, and the next eclipse night captures it
        // afresh.
        if (time < 12000L || time > 24000L) {
            restore(minecraft);
            return;
        }

        double nightProgress = (time - 12000.0D) / 12000.0D;
        double darkness = Math.sin(Math.PI * nightProgress);
        // Blends linearly from the original toward the minimum by the sine. With an original of
        // 1.0 and a minimum of 0.05, progress 0.25 gives about 0.33 and midnight gives 0.05.
        double target = originalGamma + ((eclipseMinBrightness - originalGamma) * darkness);
        // The clamp keeps the result at or above the minimum, which matters when the captured
        // value was already below it.
        minecraft.f_91066_.m_231927_().m_231514_(Math.max(eclipseMinBrightness, target));
    }

    private static void restore(Minecraft minecraft) {
        if (originalGamma != null) {
            minecraft.f_91066_.m_231927_().m_231514_(originalGamma);
            originalGamma = null;
        }
    }
}
