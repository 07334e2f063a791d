/*
 * Draws a textured moon quad for the active special moon right after the sky stage, and tints the
 * fog colour by the moon filter. Both handlers read ClientMoonState. The moon type picks one of
 * four textures and NONE draws nothing, while fog mixing runs whenever filter strength is
 * positive, whatever the moon type.
 */
package com.solsalio.moonstone_moontime.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;
import com.solsalio.moonstone_moontime.MoonstoneMoontime;
import com.solsalio.moonstone_moontime.moon.MoonType;
import com.solsalio.moonstone_moontime.network.ClientMoonState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = MoonstoneMoontime.MOD_ID, value = Dist.CLIENT)
public final class SpecialMoonRenderer {
    private static final ResourceLocation BLOOD_MOON = texture("blood_moon.png");
    private static final ResourceLocation ECLIPSE = texture("eclipse.png");
    private static final ResourceLocation CREEPER_MOON = texture("creeper_moon.png");
    private static final ResourceLocation PEACE_MOON = texture("peace_moon.png");

    private SpecialMoonRenderer() {
    }

    @SubscribeEvent
    public static void renderMoon(RenderLevelStageEvent event) {
        // The event fires for every render stage, so returning on all stages but AFTER_SKY draws
        // the moon once per frame, after the sky.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_SKY) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        // Skipped when there is no level or when the level's dimension type flag f_223549_ is
        // false.
        if (minecraft.f_91073_ == null || !minecraft.f_91073_.m_6042_().f_223549_()) {
            return;
        }

        ResourceLocation texture = textureFor(ClientMoonState.moon());
        if (texture == null) {
            return;
        }

        PoseStack pose = event.getPoseStack();
        // Pushed here and popped at the end so the rotations do not leak into later stages that
        // share this pose stack.
        pose.m_85836_();
        // Follow the sky's rotation so the texture sits where the vanilla moon is.
        pose.m_252781_(Axis.f_252436_.m_252977_(-90.0F));
        // The second rotation turns by the m_46942_ value for the partial tick times 360 degrees,
        // so a value of 0.25 rotates 90 degrees.
        pose.m_252781_(Axis.f_252529_.m_252977_(minecraft.f_91073_.m_46942_(event.getPartialTick()) * 360.0F));

        Matrix4f matrix = pose.m_85850_().m_252922_();
        // The quad is 34 units square (±17) and sits 99.9 units below the rotated origin on the y
        // axis.
        final float size = 17.0F;
        final float height = -99.9F;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Depth writes are off so the quad leaves the depth buffer as the sky left it.
        RenderSystem.depthMask(false);
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderTexture(0, texture);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        // The texture coordinates map the full image, with u running 0 to 1 across x and v running
        // 0 to 1 from +z to -z.
        builder.m_252986_(matrix, -size, height, size).m_7421_(0.0F, 0.0F).m_5752_();
        builder.m_252986_(matrix, size, height, size).m_7421_(1.0F, 0.0F).m_5752_();
        builder.m_252986_(matrix, size, height, -size).m_7421_(1.0F, 1.0F).m_5752_();
        builder.m_252986_(matrix, -size, height, -size).m_7421_(0.0F, 1.0F).m_5752_();
        Tesselator.m_85913_().m_85914_();

        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();
        pose.m_85849_();
    }

    @SubscribeEvent
    public static void tintEnvironment(ViewportEvent.ComputeFogColor event) {
        float strength = ClientMoonState.filterStrength();
        if (strength <= 0.0F) {
            return;
        }

        event.setRed(mix(event.getRed(), ClientMoonState.filterRed(), strength));
        event.setGreen(mix(event.getGreen(), ClientMoonState.filterGreen(), strength));
        event.setBlue(mix(event.getBlue(), ClientMoonState.filterBlue(), strength));
    }

    /**
     * Blends between the original channel and the original times the filter. Original 0.8, filter
     * 0.5 and strength 0.5 give 0.4 + 0.2 = 0.6, while strength 1 gives the pure product 0.4.
     */
    private static float mix(float original, float filter, float strength) {
        return (original * (1.0F - strength)) + ((original * filter) * strength);
    }

    /**
     * NONE maps to null, which renderMoon treats as nothing to draw.
     */
    private static ResourceLocation textureFor(MoonType moon) {
        return switch (moon) {
            case BLOOD_MOON -> BLOOD_MOON;
            case ECLIPSE -> ECLIPSE;
            case CREEPER_MOON -> CREEPER_MOON;
            case PEACE_MOON -> PEACE_MOON;
            case NONE -> null;
        };
    }

    /**
     * Textures resolve under the mod's namespace in textures/environment/.
     */
    private static ResourceLocation texture(String file) {
        return new ResourceLocation(MoonstoneMoontime.MOD_ID, "textures/environment/" + file);
    }
}
