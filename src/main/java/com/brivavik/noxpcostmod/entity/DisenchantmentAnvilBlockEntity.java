/*
 * Holds the three item slots behind the disenchantment anvil menu and keeps the result slot in
 * step with the inputs. Slot 0 takes the item isEnchantedBook accepts, slot 1 the item isBlankBook
 * accepts, and updateResult rebuilds slot 2 from them; DisenchantmentAnvilMenu calls it whenever a
 * slot changes. The container is written to and read from NBT under "Items". The entity is its own
 * MenuProvider, so opening its screen builds a DisenchantmentAnvilMenu bound to this instance.
 */
package com.brivavik.noxpcostmod.entity;

import com.brivavik.noxpcostmod.menu.DisenchantmentAnvilMenu;
import com.brivavik.noxpcostmod.registry.NoXPBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DisenchantmentAnvilBlockEntity extends BlockEntity implements MenuProvider {

    public DisenchantmentAnvilBlockEntity(BlockPos pos, BlockState state) {
        super(NoXPBlockEntities.DISENCHANTMENT_ANVIL.get(), pos, state);
    }

    /**
     * One container is shared by the entity, every open menu and the NBT methods; index 2 is the
     * output and is set by updateResult rather than by the player.
     */
    private final SimpleContainer container = new SimpleContainer(3) {

        @Override
        public void m_6596_() {
            super.m_6596_();
            if (f_58857_ != null && !f_58857_.f_46443_) {
            }
        }
    };

    public SimpleContainer getContainer() {
        return container;
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        // Only non-empty stacks are written, each tagged with its byte "Slot" index, so the list
        // can be shorter than 3 and empty slots are left out.
        ListTag nbtSlotList = new ListTag();
        for (int i = 0; i < container.m_6643_(); ++i) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                CompoundTag slotTag = new CompoundTag();
                slotTag.m_128344_("Slot", (byte) i);
                stack.m_41739_(slotTag);
                nbtSlotList.add(slotTag);
            }
        }
        nbt.m_128365_("Items", nbtSlotList);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // Clearing first means any slot missing from the saved list ends up empty instead of
        // keeping an older stack.
        container.m_6211_();
        // 10 is the NBT compound type, so only compound entries are read.
        ListTag nbtSlotList = nbt.m_128437_("Items", 10);
        for (int i = 0; i < nbtSlotList.size(); ++i) {
            CompoundTag slotTag = nbtSlotList.m_128728_(i);
            // "Slot" is a signed byte; masking with 255 maps it to 0-255. For example, a byte of
            // -1 becomes 255, which the bound check then skips, along with any index of 3 or more.
            int slotIndex = slotTag.m_128445_("Slot") & 255;
            if (slotIndex < container.m_6643_()) {
                container.m_6836_(slotIndex, ItemStack.m_41712_(slotTag));
            }
        }
    }

    @Override
    public Component m_5446_() {
        // A translation key, turned into text wherever the name is shown.
        return Component.m_237115_("container.disenchantment_anvil");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        // This menu is bound to this instance directly, with no position lookup.
        return new DisenchantmentAnvilMenu(id, inv, this);
    }

    public void updateResult() {
        // The output is always a single new item of slot 0's type, whatever the input counts.
        // Nothing is consumed here; the menu's output slot handles that when the result is taken.
        ItemStack base = container.m_8020_(0);
        ItemStack blank = container.m_8020_(1);

        if (isEnchantedBook(base) && isBlankBook(blank)) {
            ItemStack copy = new ItemStack(Items.f_42690_);
            // 9 is the NBT list type and the list's elements are read as compounds. An input
            // without this tag, or with an empty list, still yields an output, just without
            // "StoredEnchantments".
            if (base.m_41782_() && base.m_41783_().m_128425_("StoredEnchantments", 9)) {
                ListTag enchants = base.m_41783_().m_128437_("StoredEnchantments", 10);
                if (!enchants.isEmpty()) {
                    copy.m_41784_().m_128365_("StoredEnchantments", enchants.m_6426_());
                }
            }
            container.m_6836_(2, copy);
        } else {
            // Any other combination, including either input slot being empty, clears the output.
            container.m_6836_(2, ItemStack.f_41583_);
        }
    }

    private boolean isEnchantedBook(ItemStack stack) {
        // Null and emptiness are checked before the item comparison.
        return stack != null && !stack.m_41619_() && stack.m_41720_() == Items.f_42690_;
    }

    private boolean isBlankBook(ItemStack stack) {
        return stack != null && !stack.m_41619_() && stack.m_41720_() == Items.f_42517_;
    }
}
