// Stand-in for com.mojang.blaze3d.vertex.BufferBuilder, not the real class: collects vertices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder {
    public record Vertex(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v) { }

    VertexFormat.Mode mode;
    VertexFormat format;
    final List<Vertex> vertices = new ArrayList<>();
    private Vector3f position;
    private float[] color = {1.0F, 1.0F, 1.0F, 1.0F};
    private float u, v;

    /**
     * Starting again just drops the collected vertices, where the real builder throws if it is
     * already building.
     */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        this.mode = mode;
        this.format = format;
        vertices.clear();
    }

    /** A vertex at the position transformed by the matrix. */
    public BufferBuilder m_252986_(Matrix4f matrix, float x, float y, float z) {
        position = matrix.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    public BufferBuilder m_85950_(float red, float green, float blue, float alpha) { color = new float[] {red, green, blue, alpha}; return this; }
    public BufferBuilder m_7421_(float u, float v) { this.u = u; this.v = v; return this; }

    public void m_5752_() { vertices.add(new Vertex(position.x, position.y, position.z, color[0], color[1], color[2], color[3], u, v)); }
}
