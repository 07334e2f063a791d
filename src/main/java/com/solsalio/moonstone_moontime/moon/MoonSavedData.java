/*
 * Persists the active moon and the day index of the last natural selection under one named
 * saved-data entry. get resolves storage through the level returned by m_129783_ whatever level it
 * is given, so every caller shares one instance. The setters call m_77762_ only when the value
 * actually changes.
 */
package com.solsalio.moonstone_moontime.moon;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public final class MoonSavedData extends SavedData {
    private static final String DATA_NAME = "moonstone_moontime";
    private MoonType activeMoon = MoonType.NONE;
    private long lastNaturalSelectionDay = Long.MIN_VALUE;

    public static MoonSavedData get(ServerLevel level) {
        ServerLevel overworld = level.m_7654_().m_129783_();
        DimensionDataStorage storage = overworld.m_8895_();
        return storage.m_164861_(MoonSavedData::load, MoonSavedData::new, DATA_NAME);
    }

    /**
     * An id that byId does not recognise falls back to NONE. A missing day key leaves
     * Long.MIN_VALUE, so the next qualifying night rolls.
     */
    public static MoonSavedData load(CompoundTag tag) {
        MoonSavedData data = new MoonSavedData();
        data.activeMoon = MoonType.byId(tag.m_128461_("ActiveMoon")).orElse(MoonType.NONE);
        if (tag.m_128441_("LastNaturalSelectionDay")) {
            data.lastNaturalSelectionDay = tag.m_128454_("LastNaturalSelectionDay");
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // These keys must match the ones load reads back.
        tag.m_128359_("ActiveMoon", this.activeMoon.id());
        tag.m_128356_("LastNaturalSelectionDay", this.lastNaturalSelectionDay);
        return tag;
    }

    public MoonType getActiveMoon() {
        return activeMoon;
    }

    public void setActiveMoon(MoonType activeMoon) {
        if (this.activeMoon != activeMoon) {
            this.activeMoon = activeMoon;
            this.m_77762_();
        }
    }

    public long getLastNaturalSelectionDay() {
        return lastNaturalSelectionDay;
    }

    public void setLastNaturalSelectionDay(long lastNaturalSelectionDay) {
        if (this.lastNaturalSelectionDay != lastNaturalSelectionDay) {
            this.lastNaturalSelectionDay = lastNaturalSelectionDay;
            this.m_77762_();
        }
    }
}
