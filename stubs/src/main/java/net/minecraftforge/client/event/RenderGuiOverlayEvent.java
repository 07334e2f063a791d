// Stand-in for net.minecraftforge.client.event.RenderGuiOverlayEvent, not the real class.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Pre names no overlay here, while Forge's Pre carries the overlay it precedes.
 */
public class RenderGuiOverlayEvent extends Event {
    /** Posted before an overlay is drawn; cancelling it skips the overlay. */
    public static class Pre extends RenderGuiOverlayEvent { }
}
