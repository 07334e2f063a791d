// Stand-in for net.minecraft.world.level.storage.DimensionDataStorage, not the real class: saved data by name, written as tags into a folder map.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    /** The data folder: the tag each name was last saved as. */
    private final Map<String, CompoundTag> folder;

    public DimensionDataStorage(Map<String, CompoundTag> folder) { this.folder = folder; }

    /** The loaded data of that name: read from the folder if saved there, else created. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> loader, Supplier<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, key -> folder.containsKey(key) ? loader.apply(folder.get(key).m_6426_()) : factory.get());
    }

    /** Writes every changed data into the folder. */
    public void m_78151_() {
        cache.forEach((name, data) -> {
            if (!data.m_77764_()) return;
            folder.put(name, data.m_7176_(new CompoundTag()));
            data.m_77760_(false);
        });
    }
}
