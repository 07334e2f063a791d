// Stand-in for net.minecraftforge.event.entity.living.MobSpawnEvent, not the real class.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;

public class MobSpawnEvent extends LivingEvent {
    private final Mob mob;

    public MobSpawnEvent(Mob mob) {
        super(mob);
        this.mob = mob;
    }

    @Override
    public Mob getEntity() { return mob; }

    /** Asked before a mob spawns at a place; DENY stops it. */
    public static class PositionCheck extends MobSpawnEvent {
        private final MobSpawnType spawnType;

        public PositionCheck(Mob mob, MobSpawnType spawnType) {
            super(mob);
            this.spawnType = spawnType;
        }

        public MobSpawnType getSpawnType() { return spawnType; }
    }
}
