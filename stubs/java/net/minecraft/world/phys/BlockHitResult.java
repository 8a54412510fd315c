// Stand-in for Minecraft (stubs/): where a player's click hit a block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record BlockHitResult(BlockPos pos) {
}
