// Stand-in for Minecraft (stubs/): a player placing an item at a position.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public record BlockPlaceContext(Player player, BlockPos pos, ItemStack stack) {
    public Direction m_8125_() { return Direction.m_122364_(player.yRot); }
}
