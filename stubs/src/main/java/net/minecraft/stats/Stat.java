// Stand-in for net.minecraft.stats.Stat, not the real class.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) { }
