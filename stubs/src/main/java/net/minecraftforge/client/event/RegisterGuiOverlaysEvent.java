// Stand-in for net.minecraftforge.client.event.RegisterGuiOverlaysEvent, not the real class.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

public class RegisterGuiOverlaysEvent extends Event {
    private final List<NamedGuiOverlay> overlays;

    public RegisterGuiOverlaysEvent(List<NamedGuiOverlay> overlays) { this.overlays = overlays; }

    /** Drawn before every other overlay. */
    public void registerBelowAll(String id, IGuiOverlay overlay) {
        // Adds an id that is already there without complaint; Forge refuses an overlay id that is
        // already registered.
        overlays.add(0, new NamedGuiOverlay(new ResourceLocation(ModLoadingContext.get().activeModId, id), overlay));
    }
}
