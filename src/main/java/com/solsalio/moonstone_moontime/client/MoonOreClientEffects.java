/*
 * While the local player has the MIST_VEIL effect, every HUD overlay's pre-render event is
 * cancelled, and after the GUI draws the screen is covered with dark translucent rectangles. Both
 * handlers share one check, so the hidden HUD and the mist turn on and off together.
 */
package com.solsalio.moonstone_moontime.client;

import com.solsalio.moonstone_moontime.MoonstoneMoontime;
import com.solsalio.moonstone_moontime.effect.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MoonstoneMoontime.MOD_ID, value = Dist.CLIENT)
public final class MoonOreClientEffects {
    private MoonOreClientEffects() {
    }

    /**
     * Returns false while the player field is null, so nothing is hidden before a player exists.
     */
    private static boolean mistActive() {
        Minecraft minecraft = Minecraft.m_91087_();
        return minecraft.f_91074_ != null && minecraft.f_91074_.m_21023_(ModEffects.MIST_VEIL.get());
    }

    @SubscribeEvent
    public static void hideHud(RenderGuiOverlayEvent.Pre event) {
        if (mistActive()) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void renderMist(RenderGuiEvent.Post event) {
        if (!mistActive()) {
            return;
        }

        GuiGraphics graphics = event.getGuiGraphics();
        int width = graphics.m_280182_();
        int height = graphics.m_280206_();

        graphics.m_280509_(0, 0, width, height, 0xC9000000);

        // Side panels are a seventh of the width and the top and bottom bands an eighth of the
        // height, with floors of 12 and 8. A width of 420 gives 60, and a height of 80 gives 10.
        int panel = Math.max(12, width / 7);
        int top = Math.max(8, height / 8);
        graphics.m_280509_(0, 0, panel, height, 0x50000000);
        graphics.m_280509_(width - panel, 0, width, height, 0x50000000);
        graphics.m_280509_(panel, 0, width - panel, top, 0x38000000);
        graphics.m_280509_(panel, height - top, width - panel, height, 0x38000000);
    }
}
