/*
 * Tints the whole screen with the current moon's filter colour through a GUI overlay registered
 * below all others on the mod bus. Each frame the overlay reads the moon, strength and RGB filter
 * from ClientMoonState and turns each channel into a multiplier. It then draws one full-screen
 * quad that multiplies the pixels beneath it, and puts the changed render state back to defaults
 * afterwards.
 */
package com.solsalio.moonstone_moontime.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.solsalio.moonstone_moontime.MoonstoneMoontime;
import com.solsalio.moonstone_moontime.moon.MoonType;
import com.solsalio.moonstone_moontime.network.ClientMoonState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = MoonstoneMoontime.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class MoonFilterOverlay {
    private MoonFilterOverlay() {
    }

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        event.registerBelowAll("moon_filter", (gui, guiGraphics, partialTick, width, height) -> {
            Minecraft minecraft = Minecraft.m_91087_();

            // Nothing is drawn until both client fields f_91073_ and f_91074_ are set.
            if (minecraft.f_91073_ == null || minecraft.f_91074_ == null) {
                return;
            }

            if (ClientMoonState.moon() == MoonType.NONE) {
                return;
            }

            float strength = ClientMoonState.filterStrength();
            // Strengths at or below 0.001 would give multipliers of nearly 1, so the draw is
            // skipped.
            if (strength <= 0.001F) {
                return;
            }

            float red = multiplier(ClientMoonState.filterRed(), strength);
            float green = multiplier(ClientMoonState.filterGreen(), strength);
            float blue = multiplier(ClientMoonState.filterBlue(), strength);

            Matrix4f matrix = guiGraphics.m_280168_().m_85850_().m_252922_();

            RenderSystem.enableBlend();
            // Depth test and depth writes are turned off so the quad is never hidden by the depth
            // buffer and never written into it.
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);

            // Multiplicative blend: the screen colour is multiplied by the quad colour.
            RenderSystem.setShader(GameRenderer::m_172811_);
            RenderSystem.blendFunc(GlStateManager.SourceFactor.DST_COLOR, GlStateManager.DestFactor.ZERO);

            BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
            buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
            // The four vertices cover the GUI area from (0,0) to (width,height). Alpha 1 has no
            // effect on colour here, because this blend function uses the destination colour, not
            // the source alpha, as the source factor.
            buffer.m_252986_(matrix, 0, height, -90).m_85950_(red, green, blue, 1.0F).m_5752_();
            buffer.m_252986_(matrix, width, height, -90).m_85950_(red, green, blue, 1.0F).m_5752_();
            buffer.m_252986_(matrix, width, 0, -90).m_85950_(red, green, blue, 1.0F).m_5752_();
            buffer.m_252986_(matrix, 0, 0, -90).m_85950_(red, green, blue, 1.0F).m_5752_();
            Tesselator.m_85913_().m_85914_();

            // Restores the default blend function and depth state so that later GUI drawing is not
            // multiplied and is not left without depth.
            RenderSystem.defaultBlendFunc();
            RenderSystem.depthMask(true);
            RenderSystem.enableDepthTest();
            RenderSystem.disableBlend();
        });
    }

    /**
     * Moves a filter channel toward 1 as strength falls, clamped to 0..1. A channel of 0.4 at
     * strength 0.5 gives 1 - 0.6*0.5 = 0.7, strength 0 gives 1 (no change) and strength 1 gives
     * 0.4.
     */
    private static float multiplier(float filterChannel, float strength) {
        return Math.max(0.0F, Math.min(1.0F, 1.0F - ((1.0F - filterChannel) * strength)));
    }
}
