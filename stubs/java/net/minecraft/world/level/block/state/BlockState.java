// Stand-in for Minecraft (stubs/): a block with a value for each of its properties.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

import java.util.HashMap;
import java.util.Map;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;

    public BlockState(Block block, Map<Property<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property.name());
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property) || !property.values().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property.name() + " to " + value);
        }
        // Makes a new state on each call; the game hands back one shared instance per set of
        // values, so compare states here with equals.
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockState state && block == state.block && values.equals(state.values);
    }

    @Override
    public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
}
