// Stand-in for net.minecraftforge.client.event.RenderGuiOverlayEvent, not the real class.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiOverlayEvent extends Event {
    private final GuiGraphics guiGraphics;
    private final NamedGuiOverlay overlay;

    public RenderGuiOverlayEvent(GuiGraphics guiGraphics, NamedGuiOverlay overlay) {
        this.guiGraphics = guiGraphics;
        this.overlay = overlay;
    }

    public GuiGraphics getGuiGraphics() { return guiGraphics; }
    public NamedGuiOverlay getOverlay() { return overlay; }

    public static class Pre extends RenderGuiOverlayEvent {
        public Pre(GuiGraphics guiGraphics, NamedGuiOverlay overlay) { super(guiGraphics, overlay); }
    }
}
