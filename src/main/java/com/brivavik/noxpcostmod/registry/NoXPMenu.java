/*
 * Registers the enchantment anvil menu type; IForgeMenuType.create lets the client build
 * EnchantmentAnvilMenu from the extra buffer, which OpenCustomAnvilPacket fills with the block
 * position.
 */
package com.brivavik.noxpcostmod.registry;

import com.brivavik.noxpcostmod.menu.EnchantmentAnvilMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NoXPMenu {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "noxpcostmod");

    public static final RegistryObject<MenuType<EnchantmentAnvilMenu>> ENCHANTMENT_ANVIL =
            MENUS.register("enchantment_anvil",
                    () -> IForgeMenuType.create(EnchantmentAnvilMenu::new));
}
