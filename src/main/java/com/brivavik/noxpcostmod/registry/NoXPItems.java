/*
 * Registers a block item with default properties under the same "enchantment_anvil" path as the
 * block, so the block can be held and placed; NoXPTab lists this item.
 */
package com.brivavik.noxpcostmod.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NoXPItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "noxpcostmod");

    public static final RegistryObject<Item> ENCHANTMENT_ANVIL_ITEM =
            ITEMS.register("enchantment_anvil",
                    () -> new BlockItem(NoXPBlocks.ENCHANTMENT_ANVIL.get(), new Item.Properties())
            );
}
