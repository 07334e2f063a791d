// Stand-in for net.minecraftforge.event.entity.player.PlayerSleepInBedEvent, not the real class.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class PlayerSleepInBedEvent extends PlayerEvent {
    private Player.BedSleepingProblem result;

    /**
     * Drops pos, which Forge's event keeps for getPos.
     */
    public PlayerSleepInBedEvent(Player player, BlockPos pos) {
        super(player);
    }

    public Player.BedSleepingProblem getResultStatus() { return result; }
    public void setResult(Player.BedSleepingProblem result) { this.result = result; }
}
