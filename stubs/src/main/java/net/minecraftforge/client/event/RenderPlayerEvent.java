// Stand-in for net.minecraftforge.client.event.RenderPlayerEvent, not the real class.
package net.minecraftforge.client.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Holds only the player, unlike Forge's, which also carries the renderer and render state.
 */
public class RenderPlayerEvent extends PlayerEvent {
    public RenderPlayerEvent(Player player) { super(player); }

    public static class Pre extends RenderPlayerEvent {
        public Pre(Player player) { super(player); }
    }
}
