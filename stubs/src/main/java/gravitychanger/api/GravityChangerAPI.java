// Stand-in for gravitychanger.api.GravityChangerAPI, not the real class: each entity's base gravity direction.
package gravitychanger.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;

/**
 * canChangeGravity always answers true here; no per-entity check is made.
 */
public class GravityChangerAPI {
    private static final Map<Entity, Direction> BASE_GRAVITY = new WeakHashMap<>();

    public static boolean canChangeGravity(Entity entity) { return true; }
    public static Direction getBaseGravityDirection(Entity entity) { return BASE_GRAVITY.getOrDefault(entity, Direction.DOWN); }
    public static void setBaseGravityDirection(Entity entity, Direction direction) { BASE_GRAVITY.put(entity, direction); }
}
