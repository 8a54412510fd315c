/*
 * Keeps a three-slot container for a block and derives slot 2 from slots 0 and 1. Any edit to the
 * container is forwarded to the block entity's m_6596_, which also calls the level's m_7260_ when
 * a level is attached and f_46443_ is false. The menu calls updateResult after slot changes, and
 * saving and loading persist only slots 0 and 1 under "Items" with a Slot byte per stack. drops
 * spawns item entities for those same two slots.
 */
package com.brivavik.noxpcostmod.entity;

import com.brivavik.noxpcostmod.menu.EnchantmentAnvilMenu;
import com.brivavik.noxpcostmod.registry.NoXPBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class EnchantmentAnvilBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Any change to the three slots is forwarded to the block entity's own m_6596_, so edits made
     * through the container reach the override below.
     */
    private final SimpleContainer container = new SimpleContainer(3) {
        @Override
        public void m_6596_() {
            super.m_6596_();
            EnchantmentAnvilBlockEntity.this.m_6596_();
        }
    };

    @Override
    public void m_6596_() {
        super.m_6596_();
        // This only runs when a level is attached and f_46443_ is false, and it passes the current
        // state as both the old and the new value, with flag 3.
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    }

    public EnchantmentAnvilBlockEntity(BlockPos pos, BlockState state) {
        super(NoXPBlockEntities.ENCHANTMENT_ANVIL.get(), pos, state);
    }

    public SimpleContainer getContainer() {
        return container;
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.enchantment_anvil");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        return new EnchantmentAnvilMenu(id, inv, this);
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        ListTag nbtSlotList = new ListTag();

        // Only slots 0 and 1 are written, because slot 2 is derived by updateResult and is not
        // saved. Empty slots are skipped, so with only slot 1 filled the list holds one tag with
        // Slot 1.
        for (int i = 0; i < 2; ++i) {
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
        container.m_6211_();

        ListTag nbtSlotList = nbt.m_128437_("Items", 10);
        for (int i = 0; i < nbtSlotList.size(); ++i) {
            CompoundTag slotTag = nbtSlotList.m_128728_(i);
            // The Slot byte is masked with 255, so a stored -1 becomes 255 and is dropped by the
            // bound check against m_6643_. Type 10 limits the list read to compound tags.
            int slotIndex = slotTag.m_128445_("Slot") & 255;
            if (slotIndex >= 0 && slotIndex < container.m_6643_()) {
                container.m_6836_(slotIndex, ItemStack.m_41712_(slotTag));
            }
        }
    }

    public void updateResult() {
        ItemStack base = container.m_8020_(0);
        ItemStack blank = container.m_8020_(1);

        // Slot 2 is filled only when slot 0 holds Items.f_42690_ and slot 1 holds Items.f_42517_.
        // The result is a new stack of Items.f_42690_ carrying base's tag after m_6426_, and base
        // is left unchanged.
        if (isEnchantedBook(base) && isBlankBook(blank)) {
            ItemStack copy = new ItemStack(Items.f_42690_);
            if (base.m_41782_()) {
                copy.m_41751_(base.m_41783_().m_6426_());
            }
            container.m_6836_(2, copy);
        } else {
            container.m_6836_(2, ItemStack.f_41583_);
        }

        m_6596_();
    }

    private boolean isEnchantedBook(ItemStack stack) {
        return !stack.m_41619_() && stack.m_150930_(Items.f_42690_);
    }

    private boolean isBlankBook(ItemStack stack) {
        return !stack.m_41619_() && stack.m_150930_(Items.f_42517_);
    }

    public void drops() {
        // Only slots 0 and 1 are spawned as item entities at the block position, since slot 2 is a
        // derived result and is not dropped. f_58857_ is used without a null check, so a level
        // must be attached.
        for (int i = 0; i < 2; i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                f_58857_.m_7967_(new ItemEntity(f_58857_, f_58858_.m_123341_(), f_58858_.m_123342_(),
                        f_58858_.m_123343_(), stack.m_41777_()));
            }
        }
        container.m_6211_();
        m_6596_();
    }
}
