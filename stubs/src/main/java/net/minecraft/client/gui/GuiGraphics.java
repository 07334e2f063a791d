// Stand-in for net.minecraft.client.gui.GuiGraphics, not the real class: records the fills drawn on a screen of a given size.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiGraphics {
    public record Fill(int x1, int y1, int x2, int y2, int color) { }

    public final List<Fill> fills = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private final int width, height;

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int m_280182_() { return width; }
    public int m_280206_() { return height; }
    public PoseStack m_280168_() { return pose; }
    /**
     * Records the rectangle instead of drawing it. The corners are kept as given, whereas the real
     * fill swaps them when they are inverted.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { fills.add(new Fill(x1, y1, x2, y2, color)); }
}
