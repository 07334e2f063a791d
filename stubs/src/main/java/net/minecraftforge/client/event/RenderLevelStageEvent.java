// Stand-in for net.minecraftforge.client.event.RenderLevelStageEvent, not the real class.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.eventbus.api.Event;

public class RenderLevelStageEvent extends Event {
    /**
     * Five enum values here; Forge's Stage is a class with more stages.
     */
    public enum Stage { AFTER_SKY, AFTER_SOLID_BLOCKS, AFTER_TRANSLUCENT_BLOCKS, AFTER_WEATHER, AFTER_LEVEL }

    private final Stage stage;
    private final PoseStack poseStack;
    private final float partialTick;

    public RenderLevelStageEvent(Stage stage, PoseStack poseStack, float partialTick) {
        this.stage = stage;
        this.poseStack = poseStack;
        this.partialTick = partialTick;
    }

    public Stage getStage() { return stage; }
    public PoseStack getPoseStack() { return poseStack; }
    public float getPartialTick() { return partialTick; }
}
