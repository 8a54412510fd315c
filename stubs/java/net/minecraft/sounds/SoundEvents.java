// Stand-in for Minecraft (stubs/).
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11671_ = new SoundEvent("block.anvil.use");
    public static final SoundEvent f_11887_ = new SoundEvent("block.enchantment_table.use");
}
