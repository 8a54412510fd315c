// Stand-in for Minecraft (stubs/).
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

import java.util.List;

public class DirectionProperty extends Property<Direction> {
    public DirectionProperty(String name, Direction... values) { super(name, List.of(values)); }
}
