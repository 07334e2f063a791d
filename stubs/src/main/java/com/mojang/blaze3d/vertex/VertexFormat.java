// Stand-in for com.mojang.blaze3d.vertex.VertexFormat, not the real class.
package com.mojang.blaze3d.vertex;

public record VertexFormat(String name) {
    /**
     * Fewer modes than the real enum.
     */
    public enum Mode { LINES, TRIANGLES, QUADS }
}
