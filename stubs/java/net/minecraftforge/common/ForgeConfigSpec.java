// Stand-in for Forge's config (stubs/): typed values with defaults and comments over a night-config file;
// reads are live and writes go to the file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> comments;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> comments) {
        this.values = values;
        this.comments = comments;
    }

    /** Takes the loaded file, puts back the default of each value that is missing or invalid, and the comments. */
    public void setConfig(CommentedConfig config) {
        // Corrected defaults go into the config but are never saved, unlike Forge, which saves a
        // file config after correcting it.
        this.config = config;
        for (ConfigValue<?> value : values) {
            if (!value.isValid(config.get(value.path))) config.set(value.path, value.defaultValue);
        }
        comments.forEach(config::setComment);
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            takeComment(List.copyOf(path));
            return this;
        }

        public Builder pop() {
            // Popping an empty path throws IndexOutOfBoundsException in this stub, where Forge
            // checks the count and throws IllegalArgumentException.
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(pathTo(name), defaultValue));
        }

        /**
         * Forge adds a range line to this value's comment; this stub stores the comment unchanged.
         */
        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(pathTo(name), defaultValue, min, max));
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(values, comments);
            values.forEach(value -> value.spec = spec);
            return spec;
        }

        private List<String> pathTo(String name) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            takeComment(full);
            return full;
        }

        private void takeComment(List<String> at) {
            if (comment != null) comments.put(at, comment);
            comment = null;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        final List<String> path;
        final T defaultValue;
        ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        boolean isValid(Object raw) { return defaultValue.getClass().isInstance(raw); }

        public T get() {
            return Objects.requireNonNull(spec.config, "Cannot get config value before config is loaded").get(path);
        }

        public void set(T value) { spec.config.set(path, value); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min, max;

        IntValue(List<String> path, int defaultValue, int min, int max) {
            super(path, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        boolean isValid(Object raw) {
            return raw instanceof Number number && number.longValue() >= min && number.longValue() <= max;
        }

        @Override
        public Integer get() { return ((Number) spec.config.get(path)).intValue(); }
    }
}
