/*
 * Builds the screen menu for DisenchantmentAnvilBlockEntity: three anvil slots, then the player's
 * 27 main and 9 hotbar slots. Menu indices 0-2 are anvil slots, 3-29 the main inventory and 30-38
 * the hotbar. One constructor takes the block entity directly; the other reads a BlockPos from a
 * buffer and looks the entity up in the player's level. Input slots 0 and 1 each accept one item
 * type and call updateResult when they change, and taking from output slot 2 also acts on slot 1.
 * The menu reports itself valid only while an anvil is bound and the player is within range.
 */
package com.brivavik.noxpcostmod.menu;

import com.brivavik.noxpcostmod.entity.DisenchantmentAnvilBlockEntity;
import com.brivavik.noxpcostmod.registry.NoXPMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;

public class DisenchantmentAnvilMenu extends AbstractContainerMenu {
    private final DisenchantmentAnvilBlockEntity blockEntity;
    public DisenchantmentAnvilMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        super(NoXPMenu.DISENCHANTMENT_ANVIL.get(), id);
        // The position is the only data read from the buffer; the anvil itself is found by looking
        // it up in the player's level at that position.
        BlockPos pos = buf.m_130135_();
        BlockEntity be = inv.f_35978_.m_9236_().m_7702_(pos);

        // Only when the lookup finds a DisenchantmentAnvilBlockEntity are the three anvil slots
        // added.
        if (be instanceof DisenchantmentAnvilBlockEntity anvil) {
            this.blockEntity = anvil;
            this.m_38897_(new Slot(blockEntity.getContainer(), 0, 27, 47) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    // Slot 0's m_5857_ test passes only for Items.f_42690_, the same item
                    // isEnchantedBook checks for.
                    return stack.m_41720_() == Items.f_42690_;
                }

                @Override
                public void m_6654_() {
                    super.m_6654_();
                    // The result is recomputed after the default handling, so slot 2 follows every
                    // change to this slot.
                    blockEntity.updateResult();
                }
            });

            this.m_38897_(new Slot(blockEntity.getContainer(), 1, 76, 47) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    return stack.m_41720_() == Items.f_42517_;
                }

                @Override
                public void m_6654_() {
                    super.m_6654_();
                    blockEntity.updateResult();
                }
            });

            this.m_38897_(new Slot(anvil.getContainer(), 2, 134, 47) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    // Nothing can be placed into slot 2; only updateResult fills it.
                    return false;
                }

                @Override
                public void m_142406_(Player player, ItemStack stack) {
                    // Taking the output first calls m_41774_(1) on the slot-1 stack, the blank
                    // input, and then runs the default handling. Slot 0 is not touched, so the
                    // same source stays in place while blanks remain.
                    anvil.getContainer().m_8020_(1).m_41774_(1);
                    super.m_142406_(player, stack);
                }
            });
        } else {
            // With no anvil at the position, blockEntity stays null, only the 36 player slots
            // exist, and m_6875_ reports false.
            this.blockEntity = null;
        }

        this.addPlayerInventory(inv);
    }

    @Override
    public void m_6199_(Container container) {
        // Whenever a container in this menu reports a change, the result is recomputed, provided
        // an anvil is bound.
        super.m_6199_(container);
        System.out.println("EEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEE");
        if (this.blockEntity != null) {
            this.blockEntity.updateResult();
        }
    }

    /**
     * This constructor is built with the block entity itself, as the entity's m_7208_ does, and
     * uses the same slot layout as the buffer constructor.
     */
    public DisenchantmentAnvilMenu(int id, Inventory inv, DisenchantmentAnvilBlockEntity blockEntity) {
        super(NoXPMenu.DISENCHANTMENT_ANVIL.get(), id);
        this.blockEntity = blockEntity;

        this.m_38897_(new Slot(blockEntity.getContainer(), 0, 27, 47) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_41720_() == Items.f_42690_;
            }

            @Override
            public void m_6654_() {
                super.m_6654_();
                blockEntity.updateResult();
            }
        });

        this.m_38897_(new Slot(blockEntity.getContainer(), 1, 76, 47) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_41720_() == Items.f_42517_;
            }

            @Override
            public void m_6654_() {
                super.m_6654_();
                blockEntity.updateResult();
            }
        });

        this.m_38897_(new Slot(blockEntity.getContainer(), 2, 134, 47) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                blockEntity.getContainer().m_8020_(1).m_41774_(1);
                super.m_142406_(player, stack);
            }
        });

        this.addPlayerInventory(inv);
    }

    private void addPlayerInventory(Inventory playerInv) {
        // The main inventory uses inventory indices 9-35 in three rows of nine at 18-pixel
        // spacing. For example, row 1, column 2 is inventory index 20, drawn at (44, 102), and
        // becomes menu index 14.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // The hotbar uses inventory indices 0-8 along y 142 and becomes menu indices 30-38.
        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(playerInv, col, 8 + col * 18, 142));
        }
    }

    /**
     * Moves the stack in the slot at index to another part of the menu. It returns a copy of the
     * original stack, or an empty stack when the move fails or the count does not change.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot != null && slot.m_6657_()) {
            ItemStack stackInSlot = slot.m_7993_();
            itemstack = stackInSlot.m_41777_();

            // Anvil slots, the output included, move into player slots 3-38; the end bounds are
            // exclusive, since the menu has 39 slots.
            if (index < 3) {
                if (!this.m_38903_(stackInSlot, 3, 39, true)) {
                    return ItemStack.f_41583_;
                }
            } else {
                // From the player side, an item of slot 0's type goes only to slot 0, and an item
                // of slot 1's type only to slot 1.
                if (stackInSlot.m_41720_() == Items.f_42690_) {
                    if (!this.m_38903_(stackInSlot, 0, 1, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (stackInSlot.m_41720_() == Items.f_42517_) {
                    if (!this.m_38903_(stackInSlot, 1, 2, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (index < 30) {
                    if (!this.m_38903_(stackInSlot, 30, 39, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (!this.m_38903_(stackInSlot, 3, 30, false)) {
                    return ItemStack.f_41583_;
                }
            }

            // An emptied slot has the empty stack set explicitly; otherwise it is only notified,
            // which for the anvil input slots also reruns updateResult.
            if (stackInSlot.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // An unchanged count means nothing moved.
            if (stackInSlot.m_41613_() == itemstack.m_41613_()) {
                return ItemStack.f_41583_;
            }

            // The take handling runs after a move, so moving out of slot 2 this way also applies
            // its slot-1 handling.
            slot.m_142406_(player, stackInSlot);
        }

        return itemstack;
    }

    /**
     * When an anvil is bound, slots 0 and 1 are handed back to the player. Each non-empty stack
     * goes to the inventory via m_36054_, falling back to m_36176_ when that returns false, and
     * the slot is then emptied. Slot 2 is left as it is.
     */
    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        if (this.blockEntity != null) {
            for (int i = 0; i < 2; i++) {
                ItemStack stack = blockEntity.getContainer().m_8020_(i);
                if (!stack.m_41619_()) {
                    if (!player.m_150109_().m_36054_(stack)) {
                        player.m_36176_(stack, false);
                    }
                    blockEntity.getContainer().m_6836_(i, ItemStack.f_41583_);
                }
            }
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu is valid only with a bound anvil and while m_20238_ against m_252807_ of its
        // position is at most 64.0.
        return blockEntity != null && player.m_20238_(blockEntity.m_58899_().m_252807_()) <= 64.0D;
    }
}
