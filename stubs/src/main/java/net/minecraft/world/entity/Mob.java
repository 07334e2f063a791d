// Stand-in for net.minecraft.world.entity.Mob, not the real class: a target and the follow range and speed attributes.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

public abstract class Mob extends LivingEntity {
    private LivingEntity target;
    public MobSpawnType spawnType;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        addAttribute(Attributes.f_22277_, 16.0D);
        addAttribute(Attributes.f_22279_, 0.25D);
    }

    public LivingEntity m_5448_() { return target; }

    /** Posts LivingChangeTargetEvent; a cancelled event keeps the old target, otherwise its new target is taken. */
    public void m_6710_(LivingEntity newTarget) {
        LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, newTarget);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        target = event.getNewTarget();
    }

    /**
     * Only records the reason in spawnType, a field Minecraft's Mob lacks, and rolls no random
     * follow range bonus or handedness.
     */
    public SpawnGroupData m_6518_(LevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        spawnType = reason;
        return data;
    }
}
