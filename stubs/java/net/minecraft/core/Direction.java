// Stand-in for Minecraft (stubs/): the six directions, their axes and opposites.
package net.minecraft.core;

public enum Direction {
    DOWN(1, Axis.Y), UP(0, Axis.Y), NORTH(3, Axis.Z), SOUTH(2, Axis.Z), WEST(5, Axis.X), EAST(4, Axis.X);

    private final int opposite;
    private final Axis axis;

    Direction(int opposite, Axis axis) {
        this.opposite = opposite;
        this.axis = axis;
    }

    public Direction m_122424_() { return values()[opposite]; }
    public Direction.Axis m_122434_() { return axis; }

    /** The horizontal direction that a rotation faces: 0 is south, 90 west, 180 north, 270 east. */
    public static Direction m_122364_(double yRot) {
        Direction[] horizontal = {SOUTH, WEST, NORTH, EAST};
        return horizontal[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
    }

    public enum Axis {
        X, Y, Z
    }
}
