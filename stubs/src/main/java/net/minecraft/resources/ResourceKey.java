// Stand-in for net.minecraft.resources.ResourceKey, not the real class.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
    public static <T> ResourceKey<T> create(String namespace, String path) {
        return new ResourceKey<>(new ResourceLocation(namespace, path));
    }

    public ResourceLocation m_135782_() { return location; }
}
