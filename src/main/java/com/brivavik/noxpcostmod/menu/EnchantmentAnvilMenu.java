/*
 * Links the block entity's container and the player inventory in one menu of three machine slots
 * followed by 36 player slots. The result lives in two places: block entity slot 2, set by
 * updateResult, and this menu's resultContainer, set by createResult. On the side where f_46443_
 * is false, every slot or container change rebuilds both. Taking or shift-clicking the result uses
 * up one item from slot 1 per result and leaves slot 0 in place, and when costEnchantedAnvil is
 * set it also charges levels through m_6749_. m_6875_ keeps the menu open only while
 * useEnchantedAnvil is true and the player stays close enough.
 */
package com.brivavik.noxpcostmod.menu;

import com.brivavik.noxpcostmod.config.ModConfigs;
import com.brivavik.noxpcostmod.entity.EnchantmentAnvilBlockEntity;
import com.brivavik.noxpcostmod.registry.NoXPMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;

public class EnchantmentAnvilMenu extends AbstractContainerMenu {
    /**
     * This is null when the buffer constructor finds no matching block entity. m_7648_ and the
     * slot overrides check for that, while createResult and m_6877_ read it directly.
     */
    private final EnchantmentAnvilBlockEntity blockEntity;
    /**
     * Holds the result shown at menu index 2, mirroring block entity slot 2, and is refreshed by
     * createResult.
     */
    private final Container resultContainer = new ResultContainer();

    public EnchantmentAnvilMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        super(NoXPMenu.ENCHANTMENT_ANVIL.get(), id);
        // The block position must be the first value in the buffer, because it is used to look up
        // the block entity through inv.f_35978_.
        BlockPos pos = buf.m_130135_();
        BlockEntity be = inv.f_35978_.m_9236_().m_7702_(pos);

        if (be instanceof EnchantmentAnvilBlockEntity anvil) {
            this.blockEntity = anvil;
            addMachineSlots(27);
        } else {
            // With no block entity no machine slots are added, so the player slots start at menu
            // index 0 instead of 3.
            this.blockEntity = null;
        }

        addPlayerInventory(inv);
    }

    private void addMachineSlots(int y) {
        // Enchanted Book slot
        m_38897_(new Slot(blockEntity.getContainer(), 0, 27, y) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Only stacks whose item is exactly Items.f_42690_ can be placed here, and slot 1
                // below does the same for Items.f_42517_.
                return stack.m_41720_() == Items.f_42690_;
            }

            @Override
            public void m_6654_() {
                super.m_6654_();
                // After this slot changes, and only on the side where f_46443_ is false, both
                // copies of the result are rebuilt: block entity slot 2 by updateResult and
                // resultContainer by createResult.
                if (blockEntity != null && !blockEntity.m_58904_().f_46443_) {
                    blockEntity.updateResult();
                    createResult();
                }
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                super.m_142406_(player, stack);
                // The same refresh runs after a stack is taken out, followed by an extra m_6596_
                // on the block entity.
                if (blockEntity != null && !player.m_9236_().f_46443_) {
                    blockEntity.updateResult();
                    createResult();
                    blockEntity.m_6596_();
                }
            }
        });

        // Blank Book slot
        m_38897_(new Slot(blockEntity.getContainer(), 1, 76, y) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_41720_() == Items.f_42517_;
            }

            @Override
            public void m_6654_() {
                super.m_6654_();
                if (blockEntity != null && !blockEntity.m_58904_().f_46443_) {
                    blockEntity.updateResult();
                    createResult();
                }
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                super.m_142406_(player, stack);
                if (blockEntity != null && !player.m_9236_().f_46443_) {
                    blockEntity.updateResult();
                    createResult();
                    blockEntity.m_6596_();
                }
            }
        });

        // Result slot (read-only)
        m_38897_(new Slot(resultContainer, 0, 134, y) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                // The level charge comes before the side check, so it runs on both sides whenever
                // costEnchantedAnvil is true.
                if (ModConfigs.SERVER.getEnchantedAnvilCost()) {
                    player.m_6749_(-1);
                }

                if (blockEntity != null && !player.m_9236_().f_46443_) {
                    // Each take uses up one item from slot 1 and leaves slot 0 as it is, so with 3
                    // items in slot 1 the result can be taken three times before it empties.
                    // Putting the shrunk stack back through m_6836_ registers the change on the
                    // container.
                    ItemStack blank = blockEntity.getContainer().m_8020_(1);
                    if (!blank.m_41619_()) {
                        blank.m_41774_(1);
                        if (blank.m_41619_()) {
                            blockEntity.getContainer().m_6836_(1, ItemStack.f_41583_);
                        } else {
                            blockEntity.getContainer().m_6836_(1, blank);
                        }
                    }

                    // Slot 2 is emptied first and then recomputed, so the result comes back only
                    // while slots 0 and 1 still qualify.
                    blockEntity.getContainer().m_6836_(2, ItemStack.f_41583_);
                    blockEntity.m_6596_();
                    blockEntity.updateResult();
                    createResult();
                    EnchantmentAnvilMenu.this.m_38946_();
                }

                // The sound is played at the player's coordinates with a null first argument, and
                // this call runs on both sides.
                player.m_9236_().m_6263_(
                        null,
                        player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11671_,
                        SoundSource.PLAYERS,
                        1.0F, 1.0F);
                super.m_142406_(player, stack);
            }
        });
    }

    /**
     * Used where the block entity is already known, and it must not be null because createResult
     * reads its container straight away. Here the machine slots sit at y 67 instead of 27.
     */
    public EnchantmentAnvilMenu(int id, Inventory inv, EnchantmentAnvilBlockEntity blockEntity) {
        super(NoXPMenu.ENCHANTMENT_ANVIL.get(), id);
        this.blockEntity = blockEntity;
        addMachineSlots(67);
        createResult();
        addPlayerInventory(inv);
    }

    /**
     * Repeats the slot 0 and slot 1 check from updateResult, but writes to resultContainer slot 0
     * instead of block entity slot 2 and then calls m_38946_.
     */
    public void createResult() {
        ItemStack base = blockEntity.getContainer().m_8020_(0);
        ItemStack blank = blockEntity.getContainer().m_8020_(1);

        if (!base.m_41619_() && base.m_150930_(Items.f_42690_) &&
                !blank.m_41619_() && blank.m_150930_(Items.f_42517_)) {
            ItemStack copy = new ItemStack(Items.f_42690_);
            if (base.m_41782_()) {
                copy.m_41751_(base.m_41783_().m_6426_());
            }
            resultContainer.m_6836_(0, copy);
        } else {
            resultContainer.m_6836_(0, ItemStack.f_41583_);
        }

        m_38946_();
    }

    public EnchantmentAnvilBlockEntity getBlockEntity() {
        return blockEntity;
    }

    public Container getResultContainer() {
        return resultContainer;
    }

    private void addPlayerInventory(Inventory playerInv) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Container indices 9 to 35 form three rows of nine at y 84, 102 and 120, and with
                // the machine slots present they become menu indices 3 to 29.
                m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Container indices 0 to 8 form the row at y 142 and become menu indices 30 to 38,
            // which m_7648_ treats as a separate range.
            m_38897_(new Slot(playerInv, col, 8 + col * 18, 142));
        }
    }

    @Override
    public void m_6199_(Container container) {
        super.m_6199_(container);
        // Any container change on the side where f_46443_ is false rebuilds both result copies.
        if (blockEntity != null && !blockEntity.m_58904_().f_46443_) {
            blockEntity.updateResult();
            createResult();
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot != null && slot.m_6657_()) {
            ItemStack stackInSlot = slot.m_7993_();
            itemstack = stackInSlot.m_41777_();

            // Shift-clicking the result makes one copy per item in slot 1 and stops at the first
            // copy that doesn't fit in slots 3–38. It then removes that many from slot 1, and as many
            // levels when costEnchantedAnvil is set. With 4 blanks and room for 3, three results are
            // produced and 1 blank is left.
            if (index == 2) {
                ItemStack resultStack = slot.m_7993_().m_41777_();
                ItemStack single = resultStack.m_41777_();
                single.m_41764_(1);

                // Only merges that succeed use up blanks and levels, so a full inventory leaves
                // movedCount at 0 and falls through to the code below.
                int movedCount = 0;
                if (!player.m_9236_().f_46443_ && blockEntity != null) {
                    ItemStack blank = blockEntity.getContainer().m_8020_(1);
                    int blanks = blank.m_41613_();
                    for (int i = 0; i < blanks; i++) {
                        ItemStack produced = single.m_41777_();
                        if (!this.m_38903_(produced, 3, 39, false))
                            break;
                        movedCount++;
                    }

                    if (movedCount > 0) {
                        if (ModConfigs.SERVER.getEnchantedAnvilCost()) {
                            player.m_6749_(-movedCount);
                        }
                        blank.m_41774_(movedCount);
                        if (blank.m_41619_()) {
                            blockEntity.getContainer().m_6836_(1, ItemStack.f_41583_);
                        } else {
                            blockEntity.getContainer().m_6836_(1, blank);
                        }

                        blockEntity.getContainer().m_6836_(2, ItemStack.f_41583_);
                        blockEntity.m_6596_();
                        blockEntity.updateResult();
                        // Both the result slot and stackInSlot are emptied, and resultStack is
                        // returned even when movedCount copies were merged.
                        slot.m_5852_(ItemStack.f_41583_);
                        stackInSlot.m_41764_(0);
                        this.m_38946_();
                        return resultStack;
                    }
                }

                // Reached when nothing moved, or when f_46443_ is true. If the merge fails,
                // resultStack goes to m_36176_ and one blank (and level, at a cost) is still used up.
                if (!this.m_38903_(stackInSlot, 3, 39, true)) {
                    if (!player.m_9236_().f_46443_) {
                        player.m_36176_(resultStack, false);
                        if (ModConfigs.SERVER.getEnchantedAnvilCost()) {
                            player.m_6749_(-1);
                        }
                        if (blockEntity != null) {
                            ItemStack blank = blockEntity.getContainer().m_8020_(1);
                            if (!blank.m_41619_()) {
                                blank.m_41774_(1);
                                if (blank.m_41619_()) {
                                    blockEntity.getContainer().m_6836_(1, ItemStack.f_41583_);
                                } else {
                                    blockEntity.getContainer().m_6836_(1, blank);
                                }
                            }
                            blockEntity.getContainer().m_6836_(2, ItemStack.f_41583_);
                            blockEntity.m_6596_();
                            blockEntity.updateResult();
                        }
                    }
                    slot.m_5852_(ItemStack.f_41583_);
                    stackInSlot.m_41764_(0);
                } else if (!player.m_9236_().f_46443_ && blockEntity != null) {
                    ItemStack blank = blockEntity.getContainer().m_8020_(1);
                    if (!blank.m_41619_()) {
                        blank.m_41774_(1);
                        if (blank.m_41619_()) {
                            blockEntity.getContainer().m_6836_(1, ItemStack.f_41583_);
                        } else {
                            blockEntity.getContainer().m_6836_(1, blank);
                        }
                    }
                    blockEntity.getContainer().m_6836_(2, ItemStack.f_41583_);
                    blockEntity.m_6596_();
                    blockEntity.updateResult();
                }
                this.m_38946_();
                return resultStack;
            }

            // Machine slots 0 and 1 move into the player range 3 to 38, filling from the end. A
            // player stack goes to slot 0 or 1 when it matches that slot's item, and otherwise
            // moves between the main rows (3 to 29) and the hotbar row (30 to 38). For example,
            // index 10 goes to 30 to 38 and index 32 goes to 3 to 29.
            if (index < 2) {
                if (!this.m_38903_(stackInSlot, 3, 39, true))
                    return ItemStack.f_41583_;
            } else if (stackInSlot.m_150930_(Items.f_42690_)) {
                if (!this.m_38903_(stackInSlot, 0, 1, false))
                    return ItemStack.f_41583_;
            } else if (stackInSlot.m_150930_(Items.f_42517_)) {
                if (!this.m_38903_(stackInSlot, 1, 2, false))
                    return ItemStack.f_41583_;
            } else if (index < 30) {
                if (!this.m_38903_(stackInSlot, 30, 39, false))
                    return ItemStack.f_41583_;
            } else if (!this.m_38903_(stackInSlot, 3, 30, false)) {
                return ItemStack.f_41583_;
            }

            // An emptied source slot is set to the empty stack, and otherwise m_6654_ still runs
            // so the slot's change handling, such as the result refresh, takes place.
            if (stackInSlot.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // An unchanged count means nothing moved, so the empty stack is returned.
            if (stackInSlot.m_41613_() == itemstack.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, stackInSlot);
        }
        return itemstack;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        if (!player.m_9236_().f_46443_) {
            // On the side where f_46443_ is false, slot 2 is emptied before m_150411_ receives the
            // container, so that call sees only slots 0 and 1. blockEntity is not null-checked
            // here.
            blockEntity.getContainer().m_6836_(2, ItemStack.f_41583_);
            this.m_150411_(player, blockEntity.getContainer());
            blockEntity.m_6596_();
            this.m_38946_();
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        // When useEnchantedAnvil is false the menu is reported as invalid on both sides, but only
        // the side where f_46443_ is false sends the message.
        if (!ModConfigs.SERVER.getEnchantedAnvil()) {
            if (!player.m_9236_().f_46443_) {
                player.m_5661_(Component.m_237113_("Enchanted Anvil is Disabled"), true);
            }
            return false;
        }
        // Otherwise the menu stays valid only while blockEntity is set and m_20238_ of the block's
        // m_252807_ is at most 64.0.
        return blockEntity != null && player.m_20238_(blockEntity.m_58899_().m_252807_()) <= 64.0;
    }
}
