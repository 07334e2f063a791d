// Stand-in for com.mojang.blaze3d.vertex.DefaultVertexFormat, not the real class.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /**
     * Named only, without the real formats' vertex elements.
     */
    public static final VertexFormat f_85815_ = new VertexFormat("position_color");
    public static final VertexFormat f_85817_ = new VertexFormat("position_tex");
}
