// Stand-in for Minecraft (stubs/).
package net.minecraft.core.particles;

public class ParticleType<T> {
}
