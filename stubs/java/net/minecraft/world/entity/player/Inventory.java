// Stand-in for Minecraft (stubs/): a player's 36 slots, 0 to 8 the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player f_35978_;

    public Inventory(Player player) {
        super(36);
        this.f_35978_ = player;
    }

    /** Fills matching stacks first, then empty slots; true when all of the stack went in. */
    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < m_6643_() && !stack.m_41619_(); i++) {
                ItemStack held = m_8020_(i);
                if (pass == 0 && ItemStack.m_150942_(held, stack) && !held.m_41619_()) {
                    int moved = Math.min(stack.m_41613_(), held.m_41741_() - held.m_41613_());
                    held.m_41769_(moved);
                    stack.m_41774_(moved);
                } else if (pass == 1 && held.m_41619_()) {
                    m_6836_(i, stack.m_41620_(stack.m_41613_()));
                }
            }
        }
        return stack.m_41619_();
    }

    public Component m_5446_() { return Component.m_237115_("container.inventory"); }
}
