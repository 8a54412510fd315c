// Stand-in for Minecraft (stubs/).
package net.minecraft.world.level.block;

public record SoundType(String name) { public static final SoundType f_56749_ = new SoundType("anvil"); }
