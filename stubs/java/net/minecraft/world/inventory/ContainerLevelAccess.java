// Stand-in for Minecraft (stubs/): the level and position a menu was opened at, if any.
package net.minecraft.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

import java.util.function.BiFunction;

public record ContainerLevelAccess(Level level, BlockPos pos) {
    public static final ContainerLevelAccess f_39287_ = new ContainerLevelAccess(null, null);

    public static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
        return new ContainerLevelAccess(level, pos);
    }

    public <T> T m_39299_(BiFunction<Level, BlockPos, T> function, T defaultValue) {
        return level == null ? defaultValue : function.apply(level, pos);
    }
}
