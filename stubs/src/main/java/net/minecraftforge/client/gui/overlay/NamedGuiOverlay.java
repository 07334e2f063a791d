// Stand-in for net.minecraftforge.client.gui.overlay.NamedGuiOverlay, not the real class.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public record NamedGuiOverlay(ResourceLocation id, IGuiOverlay overlay) { }
