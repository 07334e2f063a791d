// Stand-in for net.minecraft.world.entity.EntityType, not the real class: a factory per kind of entity.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>("zombie", Zombie::new);
    public static final EntityType<Creeper> CREEPER = new EntityType<>("creeper", Creeper::new);
    public static final EntityType<Skeleton> SKELETON = new EntityType<>("skeleton", Skeleton::new);
    public static final EntityType<Spider> SPIDER = new EntityType<>("spider", Spider::new);
    /**
     * Arrows come out as a bare AbstractArrow subclass, whereas Minecraft's ARROW type makes its
     * Arrow class.
     */
    public static final EntityType<AbstractArrow> ARROW = new EntityType<>("arrow", (type, level) -> new AbstractArrow(type, level) { });
    public static final EntityType<FallingBlockEntity> FALLING_BLOCK = new EntityType<>("falling_block", FallingBlockEntity::new);

    private final String id;
    private final BiFunction<EntityType<T>, Level, T> factory;

    public EntityType(String id, BiFunction<EntityType<T>, Level, T> factory) {
        this.id = id;
        this.factory = factory;
    }

    /** A new entity of this kind in the level, not yet added to it. */
    public T m_20615_(Level level) { return factory.apply(this, level); }

    @Override
    public String toString() { return id; }
}
