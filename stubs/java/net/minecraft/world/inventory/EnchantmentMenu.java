// Stand-in for Minecraft's enchanting table (stubs/), with plain rules: option id (0 to 2) needs id+1 lapis and
// id+1 levels, and takes them; which enchantment the item gets is left out.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EnchantmentMenu extends AbstractContainerMenu {
    private final SimpleContainer enchantSlots = new SimpleContainer(2);

    public EnchantmentMenu(int id, Inventory inventory) {
        super(null, id);
        m_38897_(new Slot(enchantSlots, 0, 15, 47));
        m_38897_(new Slot(enchantSlots, 1, 35, 47) {
            @Override
            public boolean m_5857_(ItemStack stack) { return stack.m_150930_(Items.f_42534_); }
        });
    }

    public boolean m_6366_(Player player, int id) {
        ItemStack item = enchantSlots.m_8020_(0);
        ItemStack lapis = enchantSlots.m_8020_(1);
        int levels = id + 1;
        if (id < 0 || id > 2 || item.m_41619_() || lapis.m_41613_() < levels || player.f_36078_ < levels) return false;
        player.m_6749_(-levels);
        lapis.m_41774_(levels);
        enchantSlots.m_6836_(1, lapis.m_41619_() ? ItemStack.f_41583_ : lapis);
        return true;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

    @Override
    public boolean m_6875_(Player player) { return true; }
}
