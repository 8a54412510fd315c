/*
 * Checks behaviour the mod's mixins give the vanilla anvil and enchanting menus. Anvil tests open
 * an AnvilMenu at the Enchantment Anvil by sending OpenVanillaAnvilPacket, then repair a damaged
 * item with ingots and click the result. enchant builds an EnchantmentMenu directly and clicks its
 * third option. Host.reset sets the required level to 30 and every cost setting off, so each
 * test's level and cost flags decide whether levels are kept or taken.
 */
package com.brivavik.noxpcostmod;

import static com.brivavik.noxpcostmod.Host.HOST;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivavik.noxpcostmod.config.ModConfigs;
import com.brivavik.noxpcostmod.network.NoXPNetwork;
import com.brivavik.noxpcostmod.network.OpenVanillaAnvilPacket;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** Jobs that the mixins carry: run with the mixin agent, each fails without it. */
class MixinTest {
    /** A vanilla anvil menu opened at the Enchantment Anvil, as its screen's button asks the server. */
    private static AnvilMenu anvil(int level) {
        Host.reset(level);
        // The cast on the next line relies on the channel handling the packet on the server before
        // sendToServer returns.
        NoXPNetwork.CHANNEL.sendToServer(new OpenVanillaAnvilPacket(Host.anvil()));
        return (AnvilMenu) HOST.player.f_36096_;
    }

    private static ItemStack damaged(Item item) {
        ItemStack stack = new ItemStack(item);
        // A damage of 1000 gives the repair tests a change to measure: repairAndTake expects it to
        // reach 0.
        stack.m_41721_(1000);
        return stack;
    }

    /** Puts a damaged netherite sword and three ingots in the anvil (a repair that costs 2 levels) and clicks the result. */
    private static void repairAndClick(AnvilMenu menu) {
        menu.m_38853_(0).m_5852_(damaged(Items.f_42393_));
        menu.m_38853_(1).m_5852_(new ItemStack(Items.f_42418_, 3));
        menu.m_150399_(2, 0, ClickType.PICKUP, HOST.player);
    }

    /** Repairs as repairAndClick does and checks that the result was taken; returns the levels left. */
    private static int repairAndTake(AnvilMenu menu) {
        repairAndClick(menu);
        // A taken result sits on the cursor fully repaired, slot 0 is empty, and one of the three
        // ingots is left in slot 1.
        assertEquals(0, menu.m_142621_().m_41773_());
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_());
        assertEquals(1, menu.m_38853_(1).m_7993_().m_41613_());
        return HOST.player.f_36078_;
    }

    @Test
    void theAnvilIsFreeAtTheRequiredLevel() {
        AnvilMenu menu = anvil(40);
        // 40 is above the 30 set by Host.reset, so the 2-level repair keeps all 40 levels.
        assertEquals(40, repairAndTake(menu));
        assertEquals(0, menu.m_39028_());
        assertEquals(0, menu.m_142621_().m_41610_());
        assertTrue(HOST.serverLevel.sounds.contains(SoundEvents.f_11671_));
    }

    @Test
    void belowTheLevelOrWithCostAnvilTheLevelsAreTaken() {
        // At 20, below 30, the 2 levels are paid, leaving 18. At 40 with the anvil cost on, 38 are
        // left.
        assertEquals(18, repairAndTake(anvil(20)));
        AnvilMenu menu = anvil(40);
        ModConfigs.SERVER.setAnvilCost(true);
        assertEquals(38, repairAndTake(menu));

        // anvil(1) resets the config, turning the cost off again. But 1 level is below 30 and too
        // few for a 2-level repair, so nothing is taken: the cursor stays empty, the sword keeps
        // damage 1000 and the level stays 1.
        menu = anvil(1);
        repairAndClick(menu);
        assertTrue(menu.m_142621_().m_41619_());
        assertEquals(1000, menu.m_38853_(0).m_7993_().m_41773_());
        assertEquals(1, HOST.player.f_36078_);
    }

    @Test
    void aFreeRenameTakesTheWholeStack() {
        AnvilMenu menu = anvil(40);
        menu.m_38853_(0).m_5852_(new ItemStack(Items.f_42416_, 10));
        menu.m_39020_("Ingots");
        menu.m_150399_(2, 0, ClickType.PICKUP, HOST.player);
        assertEquals(10, menu.m_142621_().m_41613_());
        assertEquals("Ingots", menu.m_142621_().m_41786_().getString());
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_());
        assertEquals(40, HOST.player.f_36078_);
    }

    @Test
    void aNetheriteIngotRepairsNetheriteOnly() {
        AnvilMenu menu = anvil(40);
        menu.m_38853_(1).m_5852_(new ItemStack(Items.f_42418_));
        menu.m_38853_(0).m_5852_(damaged(Items.f_42388_));
        assertTrue(menu.m_38853_(2).m_7993_().m_41619_());
        menu.m_38853_(0).m_5852_(damaged(Items.f_42482_));
        // 555 / 4 is integer division, giving 138, so the result is expected at damage 862. The
        // first item gave no result at all.
        assertEquals(1000 - 555 / 4, menu.m_38853_(2).m_7993_().m_41773_());
    }

    @Test
    void anAnvilMenuAtTheEnchantmentAnvilStaysOpen() {
        AnvilMenu menu = anvil(0);
        // A server tick runs before the checks, so the menu must survive it and m_6875_ must still
        // hold for the player.
        HOST.player.m_8119_();
        assertInstanceOf(AnvilMenu.class, HOST.player.f_36096_);
        assertTrue(menu.m_6875_(HOST.player));
    }

    /** Clicks the third enchant option with an item and the given lapis; returns the levels left. */
    private static int enchant(int level, boolean cost, int lapis) {
        Host.reset(level);
        ModConfigs.SERVER.setEnchantmentTableCost(cost);
        EnchantmentMenu menu = new EnchantmentMenu(1, HOST.player.m_150109_());
        menu.m_38853_(0).m_5852_(new ItemStack(Items.f_42388_));
        menu.m_38853_(1).m_5852_(new ItemStack(Items.f_42534_, lapis));
        // The click succeeds, and the lapis is used up, only with at least 3 lapis.
        assertEquals(lapis >= 3, menu.m_6366_(HOST.player, 2));
        assertEquals(lapis >= 3, menu.m_38853_(1).m_7993_().m_41619_());
        return HOST.player.f_36078_;
    }

    @Test
    void theEnchantingTableGivesTheLevelsBackAtTheRequiredLevel() {
        assertEquals(40, enchant(40, false, 3));
        assertTrue(HOST.serverLevel.sounds.contains(SoundEvents.f_11887_));
        // Exactly 30 counts as reaching the required level. At 20 the option's 3 levels are paid,
        // leaving 17, and with the table cost on at 40, 37 are left.
        assertEquals(30, enchant(30, false, 3));
        assertEquals(17, enchant(20, false, 3));
        assertEquals(37, enchant(40, true, 3));
    }

    @Test
    void aFailedEnchantGivesNoLevels() {
        // With 2 lapis the click fails, so neither the levels nor the sounds change.
        assertEquals(40, enchant(40, false, 2));
        assertFalse(HOST.serverLevel.sounds.contains(SoundEvents.f_11887_));
    }
}
