// Stand-in for Minecraft (stubs/): a sound.
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
