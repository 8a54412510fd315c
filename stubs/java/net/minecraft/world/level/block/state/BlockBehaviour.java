// Stand-in for Minecraft (stubs/): block properties; the host uses none of them.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_60913_(float destroyTime, float explosionResistance) { return this; }
        public Properties m_60999_() { return this; }
        public Properties m_60918_(SoundType soundType) { return this; }
    }
}
