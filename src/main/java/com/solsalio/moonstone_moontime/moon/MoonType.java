/*
 * Lists the moon states, with NONE meaning no active moon, and converts each to and from a
 * lower-case id string.
 */
package com.solsalio.moonstone_moontime.moon;

import java.util.Arrays;
import java.util.Locale;
import java.util.Optional;

/**
 * The moons; id() is the lower-case name that the command literals, the config sections and the
 * texture file names use.
 */
public enum MoonType {
    NONE,
    BLOOD_MOON,
    ECLIPSE,
    CREEPER_MOON,
    PEACE_MOON;

    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }

    public static Optional<MoonType> byId(String id) {
        // Matching is exact and case-sensitive, so "BLOOD_MOON" or an unknown id gives an empty
        // Optional.
        return Arrays.stream(values()).filter(moon -> moon.id().equals(id)).findFirst();
    }
}
