// Stand-in for Minecraft's anvil (stubs/), with plain rules: repair with a valid repair item, enchantments from an
// enchanted book, renaming, a level cost and the repair cost; taking the result costs the levels and clears the inputs.
package net.minecraft.world.inventory;

import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class AnvilMenu extends AbstractContainerMenu {
    private final ContainerLevelAccess access;
    private final Container inputSlots = new SimpleContainer(2) {
        @Override
        public void m_6596_() { AnvilMenu.this.m_6199_(this); }
    };
    private final ResultContainer resultSlots = new ResultContainer();
    private DataSlot f_39002_ = new DataSlot();
    private int f_39000_;
    private String f_39001_;

    public AnvilMenu(int id, Inventory inventory) { this(id, inventory, ContainerLevelAccess.f_39287_); }

    public AnvilMenu(int id, Inventory inventory, ContainerLevelAccess access) {
        super(MenuType.f_39964_, id);
        this.access = access;
        m_38897_(new Slot(inputSlots, 0, 27, 47));
        m_38897_(new Slot(inputSlots, 1, 76, 47));
        m_38897_(new Slot(resultSlots, 0, 134, 47) {
            @Override
            public boolean m_5857_(ItemStack stack) { return false; }

            @Override
            public boolean m_8010_(Player player) { return m_6560_(player, m_6657_()); }

            @Override
            public void m_142406_(Player player, ItemStack stack) { m_142365_(player, stack); }
        });
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        }
        for (int col = 0; col < 9; col++) m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
    }

    @Override
    public void m_6199_(Container container) {
        super.m_6199_(container);
        if (container == inputSlots) m_6640_();
    }

    /**
     * No creative-mode pass here; the game also lets a creative player take the result whatever
     * the cost.
     */
    protected boolean m_6560_(Player player, boolean hasStack) {
        return player.f_36078_ >= f_39002_.m_6501_() && f_39002_.m_6501_() > 0;
    }

    /**
     * Unlike the game, charges levels in creative too and never damages the anvil.
     */
    protected void m_142365_(Player player, ItemStack stack) {
        player.m_6749_(-f_39002_.m_6501_());
        inputSlots.m_6836_(0, ItemStack.f_41583_);
        ItemStack addition = inputSlots.m_8020_(1);
        if (f_39000_ > 0 && addition.m_41613_() > f_39000_) {
            addition.m_41774_(f_39000_);
            inputSlots.m_6836_(1, addition);
        } else {
            inputSlots.m_6836_(1, ItemStack.f_41583_);
        }
        f_39002_.m_6422_(0);
    }

    /**
     * Only the plain anvil counts; the game takes its chipped and damaged forms too.
     */
    protected boolean m_8039_(BlockState state) { return state.m_60713_(Blocks.f_50322_); }

    public void m_6640_() {
        ItemStack input = inputSlots.m_8020_(0);
        f_39002_.m_6422_(1);
        if (input.m_41619_()) {
            noResult();
            return;
        }
        ItemStack result = input.m_41777_();
        ItemStack addition = inputSlots.m_8020_(1);
        int levels = 0, renameCost = 0;
        int baseCost = input.m_41610_() + (addition.m_41619_() ? 0 : addition.m_41610_());
        f_39000_ = 0;
        if (!addition.m_41619_()) {
            if (result.m_41763_() && result.m_41720_().m_6832_(input, addition)) {
                int repair = Math.min(result.m_41773_(), result.m_41776_() / 4);
                if (repair <= 0) {
                    noResult();
                    return;
                }
                int used;
                for (used = 0; repair > 0 && used < addition.m_41613_(); used++) {
                    result.m_41721_(result.m_41773_() - repair);
                    levels++;
                    repair = Math.min(result.m_41773_(), result.m_41776_() / 4);
                }
                f_39000_ = used;
            } else if (addition.m_150930_(Items.f_42690_) && addition.m_41782_()) {
                ListTag stored = addition.m_41783_().m_128437_("StoredEnchantments", 10);
                ListTag enchantments = result.m_41784_().m_128437_("Enchantments", 10);
                // Stored enchantments are appended with no compatibility check or level merge, so
                // duplicates can pile up, unlike the game.
                for (int i = 0; i < stored.size(); i++) {
                    enchantments.add(stored.m_128728_(i).m_6426_());
                    levels += Math.max(1, stored.m_128728_(i).m_128451_("lvl"));
                }
                result.m_41783_().m_128365_("Enchantments", enchantments);
            } else {
                noResult();
                return;
            }
        }
        // A blank name changes nothing here; the game clears a custom name then, for one level.
        if (f_39001_ != null && !f_39001_.isBlank() && !f_39001_.equals(input.m_41786_().getString())) {
            renameCost = 1;
            levels += renameCost;
            result.m_41714_(Component.m_237113_(f_39001_));
        }
        f_39002_.m_6422_(baseCost + levels);
        // No too-expensive cap here, unlike the game's limit of 40 levels outside creative.
        if (levels <= 0) result = ItemStack.f_41583_;
        if (!result.m_41619_()) {
            int repairCost = Math.max(result.m_41610_(), addition.m_41619_() ? 0 : addition.m_41610_());
            if (renameCost != levels || renameCost == 0) repairCost = repairCost * 2 + 1;
            result.m_41742_(repairCost);
        }
        resultSlots.m_6836_(0, result);
        m_38946_();
    }

    private void noResult() {
        resultSlots.m_6836_(0, ItemStack.f_41583_);
        f_39002_.m_6422_(0);
    }

    public int m_39028_() { return f_39002_.m_6501_(); }

    public boolean m_39020_(String name) {
        f_39001_ = name;
        m_6640_();
        return true;
    }

    /** Shift-click is not stood in for the anvil. */
    @Override
    public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

    @Override
    public boolean m_6875_(Player player) {
        return access.m_39299_((level, pos) -> m_8039_(level.m_8055_(pos)) && player.m_20238_(pos.m_252807_()) <= 64.0, true);
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        access.m_39299_((level, pos) -> {
            m_150411_(player, inputSlots);
            return true;
        }, false);
    }
}
