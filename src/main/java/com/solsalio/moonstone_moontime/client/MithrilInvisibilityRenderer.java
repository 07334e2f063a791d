/*
 * Cancels the pre-render event of any player that EquipmentEvents.shadowHidden reports as hidden,
 * so that player's model is skipped for the frame; the handler is client-only and listens on the
 * game event bus.
 */
package com.solsalio.moonstone_moontime.client;

import com.solsalio.moonstone_moontime.EquipmentEvents;
import com.solsalio.moonstone_moontime.MoonstoneMoontime;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MoonstoneMoontime.MOD_ID, value = Dist.CLIENT)
public final class MithrilInvisibilityRenderer {
    @SubscribeEvent
    public static void hidePlayer(RenderPlayerEvent.Pre event) {
        if (EquipmentEvents.shadowHidden(event.getEntity())) {
            event.setCanceled(true);
        }
    }
}
