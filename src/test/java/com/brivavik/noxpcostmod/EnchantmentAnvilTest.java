/*
 * Checks the Enchantment Anvil end to end in the shared Host world. It covers placement and shape,
 * saving and dropping of its inputs, the copying menu, its slot rules, the optional level cost,
 * closing and the disabled setting. Most tests start from openWithBooks, which resets the host
 * with 40 levels, opens the menu by using the anvil, and moves an enchanted book into slot 0 and
 * blank books into slot 1 by clicks. Each test begins with Host.reset, so any cost setting a test
 * needs is changed only after that reset. Slot contents are compared against fresh stacks from
 * enchantedBook().
 */
package com.brivavik.noxpcostmod;

import static com.brivavik.noxpcostmod.Host.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivavik.noxpcostmod.blocks.EnchantmentAnvilBlock;
import com.brivavik.noxpcostmod.config.ModConfigs;
import com.brivavik.noxpcostmod.entity.EnchantmentAnvilBlockEntity;
import com.brivavik.noxpcostmod.menu.EnchantmentAnvilMenu;
import com.brivavik.noxpcostmod.registry.NoXPItems;
import com.brivavik.noxpcostmod.registry.NoXPTab;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.junit.jupiter.api.Test;

class EnchantmentAnvilTest {
    /**
     * Builds a new stack on each call: a book whose StoredEnchantments list holds one entry, id
     * minecraft:sharpness at lvl 5, so tests can compare slots against a fresh copy.
     */
    private static ItemStack enchantedBook() {
        CompoundTag sharpness = new CompoundTag();
        sharpness.m_128359_("id", "minecraft:sharpness");
        sharpness.m_128405_("lvl", 5);
        ListTag stored = new ListTag();
        stored.add(sharpness);
        ItemStack book = new ItemStack(Items.f_42690_);
        book.m_41784_().m_128365_("StoredEnchantments", stored);
        return book;
    }

    /** The player uses the anvil and puts, by clicks from the hotbar, an enchanted book and blank books in it. */
    private static EnchantmentAnvilMenu openWithBooks(int blanks) {
        Host.reset(40);
        Host.use(Host.anvil());
        EnchantmentAnvilMenu menu = (EnchantmentAnvilMenu) HOST.player.f_36096_;
        HOST.player.m_150109_().m_6836_(0, enchantedBook());
        HOST.player.m_150109_().m_6836_(1, new ItemStack(Items.f_42517_, blanks));
        // The menu's own slots 0 to 2 come first, so 30 and 31 are taken here as inventory indices
        // 0 and 1. PICKUP on 30 then on 0 moves the book into slot 0, and QUICK_MOVE on 31 sends
        // the blank books to slot 1.
        menu.m_150399_(30, 0, ClickType.PICKUP, HOST.player);
        menu.m_150399_(0, 0, ClickType.PICKUP, HOST.player);
        menu.m_150399_(31, 0, ClickType.QUICK_MOVE, HOST.player);
        return menu;
    }

    @Test
    void placedItFacesAwayFromThePlayerWithItsShapeByAxis() {
        Host.reset(0);
        HOST.player.yRot = 90; // facing west
        BlockState state = Host.place(new BlockPos(5, 0, 5));
        // With yRot 90 the block faces EAST, the opposite of the player's direction, as m_5573_
        // sets it. EAST lies on the X axis, so the X_AXIS box is expected: 2 to 14 gives 12/16
        // wide, 15/16 high and the full 1.0 deep.
        assertEquals(Direction.EAST, state.m_61143_(EnchantmentAnvilBlock.FACING));
        // m_5940_ ignores its CollisionContext, so null is passed.
        VoxelShape shape = state.m_60734_().m_5940_(state, HOST.serverLevel, new BlockPos(5, 0, 5), null);
        assertEquals(12 / 16.0, shape.maxX() - shape.minX());
        assertEquals(15 / 16.0, shape.maxY());
        assertEquals(1.0, shape.maxZ() - shape.minZ());
        assertTrue(NoXPTab.NOXP_TAB.get().m_261235_().stream().anyMatch(s -> s.m_150930_(NoXPItems.ENCHANTMENT_ANVIL_ITEM.get())));
    }

    @Test
    void itsBlockEntitySavesAndLoadsTheInputsAndDropsThemWhenRemoved() {
        Host.reset(0);
        BlockPos pos = new BlockPos(7, 0, 7);
        BlockState state = Host.place(pos);
        EnchantmentAnvilBlockEntity entity = (EnchantmentAnvilBlockEntity) HOST.serverLevel.m_7702_(pos);
        entity.getContainer().m_6836_(0, enchantedBook());
        entity.getContainer().m_6836_(1, new ItemStack(Items.f_42517_, 4));

        // A second entity built through m_142194_ loads the first one's saved tag, so the asserts
        // check that both inputs survive a save and a load.
        EnchantmentAnvilBlockEntity loaded = (EnchantmentAnvilBlockEntity) ((EnchantmentAnvilBlock) state.m_60734_()).m_142194_(pos, state);
        loaded.m_142466_(entity.m_187482_());
        assertTrue(ItemStack.m_150942_(enchantedBook(), loaded.getContainer().m_8020_(0)));
        assertEquals(4, loaded.getContainer().m_8020_(1).m_41613_());

        // Replacing the block with another state runs m_6810_, which calls drops(). Two item
        // entities appear, and the second holds the four blank books.
        HOST.serverLevel.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        assertNull(HOST.serverLevel.m_7702_(pos));
        assertEquals(2, HOST.serverLevel.entities.size());
        assertEquals(4, ((ItemEntity) HOST.serverLevel.entities.get(1)).m_32055_().m_41613_());
    }

    @Test
    void usingItOpensTheMenuThatCopiesTheBook() {
        EnchantmentAnvilMenu menu = openWithBooks(5);
        assertEquals("Enchantment Anvil", Minecraft.m_91087_().f_91080_.m_96636_().getString());
        // Slot 2 already shows a copy of the book before any click, with 5 blanks in slot 1.
        assertTrue(ItemStack.m_150942_(enchantedBook(), menu.m_38853_(2).m_7993_()));

        menu.m_150399_(2, 0, ClickType.PICKUP, HOST.player);
        assertTrue(ItemStack.m_150942_(enchantedBook(), menu.m_142621_()));
        // Taking the copy uses one blank, 5 to 4, and leaves the original in slot 0. It costs no
        // levels, since Host.reset turns the enchanted-anvil cost off.
        assertEquals(4, menu.m_38853_(1).m_7993_().m_41613_());
        assertTrue(ItemStack.m_150942_(enchantedBook(), menu.m_38853_(0).m_7993_()));
        assertEquals(40, HOST.player.f_36078_);
    }

    @Test
    void shiftClickOnTheResultCopiesWhileTheInventoryHasRoom() {
        EnchantmentAnvilMenu menu = openWithBooks(4);
        // Inventory indices 0 to 32 get full stacks, leaving 33 to 35 free. The shift-click
        // therefore makes three copies from the 4 blanks and leaves 1.
        for (int i = 0; i < 33; i++) HOST.player.m_150109_().m_6836_(i, new ItemStack(Items.f_42416_, 64));
        menu.m_150399_(2, 0, ClickType.QUICK_MOVE, HOST.player);
        assertEquals(1, menu.m_38853_(1).m_7993_().m_41613_());
        for (int i = 33; i < 36; i++) assertTrue(ItemStack.m_150942_(enchantedBook(), HOST.player.m_150109_().m_8020_(i)));
    }

    @Test
    void eachSlotTakesOnlyItsBook() {
        EnchantmentAnvilMenu menu = openWithBooks(1);
        assertFalse(menu.m_38853_(0).m_5857_(new ItemStack(Items.f_42517_)));
        assertFalse(menu.m_38853_(1).m_5857_(enchantedBook()));
        assertFalse(menu.m_38853_(2).m_5857_(enchantedBook()));
        // Index 2 is menu slot 32. A QUICK_MOVE of an item that is no book must not reach slot 1,
        // which still holds blank books afterwards.
        HOST.player.m_150109_().m_6836_(2, new ItemStack(Items.f_42416_));
        menu.m_150399_(32, 0, ClickType.QUICK_MOVE, HOST.player);
        assertTrue(menu.m_38853_(1).m_7993_().m_150930_(Items.f_42517_));
    }

    @Test
    void withCostEnchantedAnvilEachCopyCostsALevel() {
        EnchantmentAnvilMenu menu = openWithBooks(3);
        // The cost is switched on after openWithBooks, since its Host.reset turns it off. One
        // pickup takes 40 to 39, then the shift-click uses the 2 remaining blanks and takes 2
        // more, ending at 37.
        ModConfigs.SERVER.setEnchantedAnvilCost(true);
        menu.m_150399_(2, 0, ClickType.PICKUP, HOST.player);
        assertEquals(39, HOST.player.f_36078_);
        menu.m_150399_(2, 0, ClickType.QUICK_MOVE, HOST.player);
        assertTrue(menu.m_38853_(1).m_7993_().m_41619_());
        assertEquals(37, HOST.player.f_36078_);
    }

    @Test
    void withCostEnchantedAnvilACopyDroppedFromAFullInventoryCostsALevel() {
        EnchantmentAnvilMenu menu = openWithBooks(2);
        ModConfigs.SERVER.setEnchantedAnvilCost(true);
        // All 36 inventory indices are full, so the shift-click gives one copy, dropped as the
        // first entity. It uses one of the 2 blanks and one level.
        for (int i = 0; i < 36; i++) HOST.player.m_150109_().m_6836_(i, new ItemStack(Items.f_42416_, 64));
        menu.m_150399_(2, 0, ClickType.QUICK_MOVE, HOST.player);
        assertEquals(1, menu.m_38853_(1).m_7993_().m_41613_());
        assertTrue(ItemStack.m_150942_(enchantedBook(), ((ItemEntity) HOST.serverLevel.entities.get(0)).m_32055_()));
        assertEquals(39, HOST.player.f_36078_);
    }

    @Test
    void closingGivesTheInputsBack() {
        openWithBooks(3);
        // Closing the menu returns the book and the 3 blanks to inventory indices 0 and 1.
        HOST.player.m_6915_();
        assertTrue(ItemStack.m_150942_(enchantedBook(), HOST.player.m_150109_().m_8020_(0)));
        assertEquals(3, HOST.player.m_150109_().m_8020_(1).m_41613_());
    }

    @Test
    void whenDisabledTheMenuCloses() {
        Host.reset(0);
        // With the setting off, using the anvil leaves no menu and no screen, and the player gets
        // the chat message checked below.
        ModConfigs.SERVER.setEnchantedAnvil(false);
        Host.use(Host.anvil());
        assertNull(HOST.player.f_36096_);
        assertNull(Minecraft.m_91087_().f_91080_);
        assertEquals("Enchanted Anvil is Disabled", HOST.player.messages.get(0).getString());
    }
}
