package com.brivavik.noxpcostmod.mixin;

import com.brivavik.noxpcostmod.config.ModConfigs;
import com.brivavik.noxpcostmod.registry.NoXPBlocks;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = AnvilMenu.class, priority = Integer.MAX_VALUE)
public abstract class AnvilMenuMixin {

    @Shadow private DataSlot f_39002_; // cost data slot
    @Shadow private int f_39000_; // material cost
    @Shadow private String f_39001_; // item name

    @Inject(method = "createResult", at = @At("HEAD"))
    private void forceZeroCost(CallbackInfo ci) {
        f_39002_.m_6422_(0);
    }

    @Inject(method = "getCost", at = @At("HEAD"), cancellable = true)
    private void overrideGetCost(CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(0);  // Always return 0 XP cost
    }

    @Inject(method = "mayPickup", at = @At("HEAD"), cancellable = true)
    private void allowPickup(Player player, boolean hasStack, CallbackInfoReturnable<Boolean> cir) {
        // Allow players who take the result for free to pick it up; others follow the game's rules
        if (takesForFree(player)) {
            cir.setReturnValue(true);
        }
    }

    @Redirect(method = "createResult", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;setRepairCost(I)V"))
    private void preventRepairCost(ItemStack stack, int repairCost) {
        stack.m_41742_(0);  // ALWAYS set repair cost to 0
    }

    @Inject(method = "createResult", at = @At("RETURN"))
    private void handleRename(CallbackInfo ci) {
        AnvilMenu menu = (AnvilMenu)(Object)this;

        // Only handle initial rename case
        ItemStack addition = menu.m_38853_(1).m_7993_();
        if (addition.m_41619_() && this.f_39001_ != null && !this.f_39001_.trim().isEmpty()) {
            // Only set base material cost, don't touch levels
            this.f_39000_ = 0;  // Just make it free, don't touch levels
        }
    }

    @Inject(method = "onTake", at = @At("HEAD"), cancellable = true)
    private void noXpOnTake(Player player, ItemStack stack, CallbackInfo ci) {
        if (takesForFree(player)) {
            ci.cancel();
            AnvilMenu menu = (AnvilMenu)(Object)this;

            // Handle input item (slot 0): the whole input is used, as on the game's path
            menu.m_38853_(0).m_5852_(ItemStack.f_41583_);

            // Handle material slot
            ItemStack addition = menu.m_38853_(1).m_7993_();
            if (!addition.m_41619_()) {
                // Special handling for enchanted books
                if (addition.m_150930_(Items.f_42690_)) {  // ENCHANTED_BOOK
                    addition.m_41774_(1);  // Only consume one book
                    menu.m_38853_(1).m_5852_(addition);
                } else {
                    // Use the actual vanilla cost, with minimum of 1
                    int toConsume = Math.max(1, this.f_39000_);
                    addition.m_41774_(toConsume);
                    menu.m_38853_(1).m_5852_(addition);
                }
            }

            // Always reset costs to 0
            this.f_39002_.m_6422_(0);
            this.f_39000_ = 0;

            // Only play sound, skip XP modification
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11671_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }

    /** The free path: the player's level is at least LevelRequired and costAnvil is false. */
    private static boolean takesForFree(Player player) {
        return player.f_36078_ >= ModConfigs.SERVER.getLevelRequired() && !ModConfigs.SERVER.getAnvilCost();
    }

    @Inject(method = "isValidBlock", at = @At("HEAD"), cancellable = true)
    private void injectIsValidBlock(BlockState state, CallbackInfoReturnable<Boolean> cir) {
        if (state.m_60713_(NoXPBlocks.ENCHANTMENT_ANVIL.get())) {
            cir.setReturnValue(true);
        }
    }
}
