// Stand-in for Minecraft (stubs/): an item that places its block.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        f_41373_.put(block, this);
    }

    /**
     * Skips the game's placement checks and takes an item even in creative.
     */
    public InteractionResult m_40576_(BlockPlaceContext context) {
        BlockState state = block.m_5573_(context);
        context.player().m_9236_().m_7731_(context.pos(), state, 11);
        context.stack().m_41774_(1);
        return InteractionResult.m_19078_(context.player().m_9236_().f_46443_);
    }
}
