// Stand-in for net.minecraft.core.Registry, not the real class: only the type that registry keys name.
package net.minecraft.core;

public interface Registry<T> { }
