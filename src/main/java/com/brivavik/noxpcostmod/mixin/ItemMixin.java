/*
 * Widens the game's repair-material check: when the candidate's item is Items.f_42418_ and the
 * stack's item is one of nine listed items, isValidRepairItem returns true at its head and the
 * game's own check is skipped; every other pairing falls through to the game's logic unchanged.
 */
package com.brivavik.noxpcostmod.mixin;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public class ItemMixin {

    @Inject(method = "isValidRepairItem", at = @At("HEAD"), cancellable = true)
    private void allowNetheriteRepair(ItemStack stack, ItemStack repairCandidate, CallbackInfoReturnable<Boolean> cir) {
        // Allow netherite ingots to repair all netherite armor and tools
        if (repairCandidate.m_41720_() == Items.f_42418_) {
            // Items are compared by identity with ==, so a stack whose item is not among these
            // nine is left to the game even when the candidate matches.
            if (stack.m_41720_() == Items.f_42393_ ||
                stack.m_41720_() == Items.f_42395_ ||
                stack.m_41720_() == Items.f_42396_ ||
                stack.m_41720_() == Items.f_42394_ ||
                stack.m_41720_() == Items.f_42397_ ||
                stack.m_41720_() == Items.f_42480_ ||
                stack.m_41720_() == Items.f_42481_ ||
                stack.m_41720_() == Items.f_42482_ ||
                stack.m_41720_() == Items.f_42483_) {
                cir.setReturnValue(true);
            }
        }
    }
}
