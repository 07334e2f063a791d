// Stand-in for net.minecraft.world.InteractionResult, not the real class.
package net.minecraft.world;

public enum InteractionResult {
    /**
     * Lacks CONSUME_PARTIAL, so ordinals past CONSUME differ from the real enum.
     */
    SUCCESS, CONSUME, PASS, FAIL;

    public static InteractionResult m_19078_(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }
}
