// Stand-in for top.theillusivec4.curios.api.type.capability.ICuriosItemHandler, not the real interface: the curio slots a living entity wears.
package top.theillusivec4.curios.api.type.capability;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotResult;

public class ICuriosItemHandler {
    private final Map<String, ItemStack> slots = new LinkedHashMap<>();

    /**
     * Any identifier and index is accepted; Curios ignores slots the entity lacks.
     */
    public void setEquippedCurio(String identifier, int index, ItemStack stack) { slots.put(identifier + "#" + index, stack); }

    public Optional<SlotResult> findFirstCurio(Item item) {
        for (Map.Entry<String, ItemStack> slot : slots.entrySet()) {
            if (!slot.getValue().m_150930_(item)) continue;
            String[] key = slot.getKey().split("#");
            return Optional.of(new SlotResult(key[0], Integer.parseInt(key[1]), slot.getValue()));
        }
        return Optional.empty();
    }
}
