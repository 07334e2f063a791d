// Stand-in for net.minecraftforge.event.entity.living.LivingFallEvent, not the real class.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingFallEvent extends LivingEvent {
    private float damageMultiplier;

    /**
     * Ignores distance, which Forge's LivingFallEvent keeps for getDistance.
     */
    public LivingFallEvent(LivingEntity entity, float distance, float damageMultiplier) {
        super(entity);
        this.damageMultiplier = damageMultiplier;
    }

    public float getDamageMultiplier() { return damageMultiplier; }
    public void setDamageMultiplier(float damageMultiplier) { this.damageMultiplier = damageMultiplier; }
}
