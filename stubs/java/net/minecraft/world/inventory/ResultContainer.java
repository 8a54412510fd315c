// Stand-in for Minecraft (stubs/): the one slot that holds a menu's result.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class ResultContainer extends SimpleContainer {
    public ResultContainer() { super(1); }
}
