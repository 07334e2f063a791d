// Stand-in for com.mojang.blaze3d.vertex.Tesselator, not the real class: records each draw with the render state it used.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class Tesselator {
    public record Draw(VertexFormat.Mode mode, VertexFormat format, List<BufferBuilder.Vertex> vertices, ShaderInstance shader, ResourceLocation texture,
                       boolean blend, GlStateManager.SourceFactor sourceFactor, GlStateManager.DestFactor destFactor) { }

    private static final Tesselator INSTANCE = new Tesselator();

    public final List<Draw> draws = new ArrayList<>();
    private final BufferBuilder builder = new BufferBuilder();

    public static Tesselator m_85913_() { return INSTANCE; }

    public BufferBuilder m_85915_() { return builder; }

    /**
     * Records the vertices with the current render state as a Draw instead of drawing them as the
     * real tesselator does.
     */
    public void m_85914_() {
        draws.add(new Draw(builder.mode, builder.format, List.copyOf(builder.vertices), RenderSystem.shader, RenderSystem.shaderTexture,
                RenderSystem.blend, RenderSystem.sourceFactor, RenderSystem.destFactor));
        builder.vertices.clear();
    }
}
