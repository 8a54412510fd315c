// Stand-in for Minecraft (stubs/): the clicks on a menu slot that the host drives.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP, QUICK_MOVE
}
