// Stand-in for net.minecraft.resources.ResourceLocation, not the real class.
package net.minecraft.resources;

/**
 * No character check, unlike the real class, which rejects invalid names.
 */
public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() { return namespace + ":" + path; }
}
