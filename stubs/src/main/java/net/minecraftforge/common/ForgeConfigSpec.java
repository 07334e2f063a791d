// Stand-in for net.minecraftforge.common.ForgeConfigSpec, not the real class: no file, values in memory.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ForgeConfigSpec {
    /** Every value by its dotted path, such as "eclipse.blockLightReduction". */
    public final Map<String, ConfigValue<?>> values;
    /** The comment of each section and value that has one, by path. */
    public final Map<String, String> comments;

    private ForgeConfigSpec(Map<String, ConfigValue<?>> values, Map<String, String> comments) {
        this.values = Collections.unmodifiableMap(values);
        this.comments = Collections.unmodifiableMap(comments);
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
        private final Map<String, String> comments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String section) {
            path.add(section);
            takeComment();
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(key, new BooleanValue(defaultValue));
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return add(key, new IntValue(defaultValue, min, max));
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return add(key, new DoubleValue(defaultValue, min, max));
        }

        private <V extends ConfigValue<?>> V add(String key, V value) {
            path.add(key);
            String joined = takeComment();
            if (values.putIfAbsent(joined, value) != null) throw new IllegalStateException("defined twice: " + joined);
            path.remove(path.size() - 1);
            return value;
        }

        private String takeComment() {
            String joined = String.join(".", path);
            if (comment != null) comments.put(joined, comment);
            comment = null;
            return joined;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values, comments); }
    }

    public static class ConfigValue<T> {
        private final T defaultValue;
        private T value;

        ConfigValue(T defaultValue) {
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        /**
         * Gives the default until set, whereas Forge's ConfigValue.get throws
         * IllegalStateException before its config is loaded.
         */
        public T get() { return value; }
        public void set(T value) { this.value = value; }
        public T getDefault() { return defaultValue; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) { super(defaultValue); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        public final int min, max;

        IntValue(int defaultValue, int min, int max) {
            super(defaultValue);
            this.min = min;
            this.max = max;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        public final double min, max;

        DoubleValue(double defaultValue, double min, double max) {
            super(defaultValue);
            this.min = min;
            this.max = max;
        }
    }
}
