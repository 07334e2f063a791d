// Stand-in for com.mojang.blaze3d.systems.RenderSystem, not the real class: keeps the render state instead of setting it on a GPU.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static boolean blend, depthTest = true, depthMask = true;
    public static GlStateManager.SourceFactor sourceFactor = GlStateManager.SourceFactor.SRC_ALPHA;
    public static GlStateManager.DestFactor destFactor = GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA;
    public static ShaderInstance shader;
    public static ResourceLocation shaderTexture;
    public static float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    public static void enableDepthTest() { depthTest = true; }
    public static void disableDepthTest() { depthTest = false; }
    public static void depthMask(boolean mask) { depthMask = mask; }
    public static void setShader(Supplier<ShaderInstance> supplier) { shader = supplier.get(); }
    /**
     * The unit is ignored, so any call replaces the one stored texture, unlike the real class,
     * which keeps a texture per unit.
     */
    public static void setShaderTexture(int unit, ResourceLocation texture) { shaderTexture = texture; }
    public static void setShaderColor(float red, float green, float blue, float alpha) { shaderColor = new float[] {red, green, blue, alpha}; }

    public static void blendFunc(GlStateManager.SourceFactor source, GlStateManager.DestFactor dest) {
        sourceFactor = source;
        destFactor = dest;
    }

    public static void defaultBlendFunc() { blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA); }
}
