// Stand-in for net.minecraftforge.client.gui.overlay.ForgeGui, not the real class: draws the registered HUD overlays in order.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeGui {
    /** The overlays in drawing order, filled by RegisterGuiOverlaysEvent. */
    public static final List<NamedGuiOverlay> OVERLAYS = new ArrayList<>();

    /** Each overlay unless its RenderGuiOverlayEvent.Pre is cancelled, then RenderGuiEvent.Post. */
    public void m_280421_(GuiGraphics graphics, float partialTick) {
        // Posts a fresh Pre for each overlay, with no RenderGuiEvent.Pre before the loop; Forge
        // posts that first and skips drawing if it is cancelled.
        for (NamedGuiOverlay overlay : OVERLAYS)
            if (!MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre()))
                overlay.overlay().render(this, graphics, partialTick, graphics.m_280182_(), graphics.m_280206_());
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
    }
}
