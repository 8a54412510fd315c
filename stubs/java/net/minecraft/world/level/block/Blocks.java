// Stand-in for Minecraft (stubs/): the vanilla blocks that the host needs.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_()); // air
    public static final Block f_50322_ = new Block(BlockBehaviour.Properties.m_284310_()); // anvil
}
