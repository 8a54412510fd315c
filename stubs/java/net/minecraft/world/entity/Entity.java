// Stand-in for Minecraft (stubs/): something with a level, a position and a rotation.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private double x, y, z;
    public float yRot;

    public Entity(Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }

    /**
     * This stub only stores the coordinates, while the game's setPos also moves the entity's
     * bounding box to the new position.
     */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20238_(Vec3 point) {
        double dx = x - point.x(), dy = y - point.y(), dz = z - point.z();
        return dx * dx + dy * dy + dz * dz;
    }
}
