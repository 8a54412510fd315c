// Stand-in for Minecraft (stubs/): a menu's slots, the stack on the cursor, the game's rules for moving stacks
// and the clicks that the host drives.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() { return menuType; }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) { return f_38839_.get(index); }
    public ItemStack m_142621_() { return carried; }

    /** The server sends changed slots to the client here; the host keeps no client copy of slot contents. */
    public void m_38946_() {
    }

    public void m_6199_(Container container) { m_38946_(); }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    public void m_6877_(Player player) {
        giveBack(player, carried);
        carried = ItemStack.f_41583_;
    }

    /** Puts the stack in the player's inventory, dropping what does not fit. */
    private static void giveBack(Player player, ItemStack stack) {
        if (!stack.m_41619_() && !player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false);
    }

    /** Gives every stack of the container back to the player. */
    protected void m_150411_(Player player, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            container.m_6836_(i, ItemStack.f_41583_);
            giveBack(player, stack);
        }
    }

    /** Moves the stack into slots start..end-1: onto matching stacks first, then into the first empty slot that takes it. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41753_()) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack held = slot.m_7993_();
                if (!held.m_41619_() && ItemStack.m_150942_(stack, held)) {
                    int total = held.m_41613_() + stack.m_41613_();
                    int max = slot.m_5866_(held);
                    if (total <= max) {
                        stack.m_41764_(0);
                        held.m_41764_(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (held.m_41613_() < max) {
                        stack.m_41774_(max - held.m_41613_());
                        held.m_41764_(max);
                        slot.m_6654_();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }

    /** A click on a slot: PICKUP takes, places or swaps; QUICK_MOVE repeats while the slot holds the same item. */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        Slot slot = f_38839_.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            if (!slot.m_8010_(player)) return;
            ItemStack moved = m_7648_(player, slotId);
            while (!moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved)) moved = m_7648_(player, slotId);
            return;
        }
        ItemStack held = slot.m_7993_();
        if (held.m_41619_()) {
            if (!carried.m_41619_()) carried = slot.m_150659_(carried, button == 0 ? carried.m_41613_() : 1);
        } else if (slot.m_8010_(player)) {
            if (carried.m_41619_()) {
                carried = slot.m_6201_(button == 0 ? held.m_41613_() : (held.m_41613_() + 1) / 2);
                slot.m_142406_(player, carried);
            } else if (slot.m_5857_(carried)) {
                if (ItemStack.m_150942_(held, carried)) {
                    carried = slot.m_150659_(carried, button == 0 ? carried.m_41613_() : 1);
                } else if (carried.m_41613_() <= slot.m_5866_(carried)) {
                    slot.m_5852_(carried);
                    carried = held;
                }
            }
        }
        slot.m_6654_();
    }
}
