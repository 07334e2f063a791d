// Stand-in for net.minecraft.world.damagesource.DamageSource, not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final DamageType type;
    private final Entity directEntity, causingEntity;

    public DamageSource(DamageType type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageType type() { return type; }
    public boolean m_269533_(TagKey<DamageType> tag) { return tag.contains(type); }
    public Entity m_7639_() { return causingEntity; }
    public Entity m_7640_() { return directEntity; }
}
