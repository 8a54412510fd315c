/*
 * Registers the mod's creative tab, titled by the "itemGroup.noxpcostmod" key, with an enchantment
 * anvil stack as its icon and the enchantment anvil item as its only entry.
 */
package com.brivavik.noxpcostmod.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class NoXPTab {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "noxpcostmod");

    public static final RegistryObject<CreativeModeTab> NOXP_TAB = TABS.register("noxp_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.noxpcostmod")) // Tab title
                    .m_257737_(() -> new ItemStack(NoXPBlocks.ENCHANTMENT_ANVIL.get())) // Icon
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(NoXPItems.ENCHANTMENT_ANVIL_ITEM.get());
                    })
                    .m_257652_() // Build
    );
}
