// Stand-in for net.minecraft.tags.TagKey, not the real class: a tag is the set of its entries.
package net.minecraft.tags;

import java.util.Set;

/**
 * Membership lives in the key here; the real key only names a tag resolved through its registry.
 */
public record TagKey<T>(String name, Set<T> values) {
    @SafeVarargs
    public static <T> TagKey<T> of(String name, T... values) { return new TagKey<>(name, Set.of(values)); }

    public boolean contains(T value) { return values.contains(value); }
}
