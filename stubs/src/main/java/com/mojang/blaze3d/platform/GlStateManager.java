// Stand-in for com.mojang.blaze3d.platform.GlStateManager, not the real class.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    /**
     * Fewer factors than the real enum.
     */
    public enum SourceFactor { ZERO, ONE, SRC_ALPHA, DST_COLOR }
    public enum DestFactor { ZERO, ONE, ONE_MINUS_SRC_ALPHA }
}
