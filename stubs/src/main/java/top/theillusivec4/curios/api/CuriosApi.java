// Stand-in for top.theillusivec4.curios.api.CuriosApi, not the real class.
package top.theillusivec4.curios.api;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    /** Every living entity has a curio inventory. */
    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // Created on first call; Curios gives empty without its capability.
        return Optional.of(INVENTORIES.computeIfAbsent(entity, key -> new ICuriosItemHandler()));
    }
}
