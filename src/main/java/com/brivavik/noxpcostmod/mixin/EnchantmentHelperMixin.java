package com.brivavik.noxpcostmod.mixin;

import com.brivavik.noxpcostmod.config.ModConfigs;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.EnchantmentMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnchantmentMenu.class)
public abstract class EnchantmentHelperMixin {

    @Inject(method = "clickMenuButton", at = @At("RETURN"))
    private void afterEnchant(Player player, int buttonId, CallbackInfoReturnable<Boolean> cir) {
        // Only a click that enchanted counts; on the server its buttonId + 1 levels are already taken
        int levelBefore = player.f_36078_ + (player.m_9236_().m_5776_() ? 0 : buttonId + 1);
        if (cir.getReturnValue() && levelBefore >= ModConfigs.SERVER.getLevelRequired()
                && !ModConfigs.SERVER.getEnchantmentTableCost()) {
            // Only refund levels on server side to prevent double-processing
            if (!player.m_9236_().m_5776_()) {
                // Refund XP: Recalculate the deducted amount.
                // Recalculate the deducted amount using the same formula as in vanilla: deduction = button + 1
                int refund = buttonId + 1;
                // Refund the XP levels back to the player.
                player.m_6749_(refund);
            }

            // Play the enchanting sound for feedback
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }
}
