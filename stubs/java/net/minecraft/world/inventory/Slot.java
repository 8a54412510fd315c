// Stand-in for Minecraft (stubs/): one slot of a menu, bound to a slot of a container, at a place on the screen.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container f_40218_;
    private final int slot;
    public final int f_40220_;
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public boolean m_5857_(ItemStack stack) { return true; }
    public boolean m_8010_(Player player) { return true; }
    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }

    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    public void m_6654_() { f_40218_.m_6596_(); }
    public int m_5866_(ItemStack stack) { return Math.min(64, stack.m_41741_()); }
    public ItemStack m_6201_(int amount) { return f_40218_.m_7407_(slot, amount); }
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }

    /** Puts up to count of the stack in, as far as the slot takes it; returns what is left. */
    public ItemStack m_150659_(ItemStack stack, int count) {
        ItemStack held = m_7993_();
        if (stack.m_41619_() || !m_5857_(stack)) return stack;
        int moved = Math.min(Math.min(count, stack.m_41613_()), m_5866_(stack) - held.m_41613_());
        if (held.m_41619_()) {
            m_5852_(stack.m_41620_(moved));
        } else if (ItemStack.m_150942_(held, stack)) {
            stack.m_41774_(moved);
            held.m_41769_(moved);
            m_5852_(held);
        }
        return stack.m_41619_() ? ItemStack.f_41583_ : stack;
    }
}
