// Stand-in for Minecraft (stubs/).
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

import java.util.Arrays;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.f_41583_);
    }

    @Override
    public int m_6643_() { return items.length; }

    @Override
    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.length ? items[slot] : ItemStack.f_41583_; }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        ItemStack taken = m_8020_(slot).m_41620_(count);
        if (!taken.m_41619_()) m_6596_();
        return taken;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // Unlike the game, does not trim a stack above the container's limit.
        items[slot] = stack;
        m_6596_();
    }

    @Override
    public void m_6596_() {
    }
}
