/*
 * Registers one block entity type, "noxpcostmod:enchantment_anvil", whose instances come from
 * EnchantmentAnvilBlockEntity's constructor and which is valid only on the ENCHANTMENT_ANVIL
 * block.
 */
package com.brivavik.noxpcostmod.registry;

import com.brivavik.noxpcostmod.entity.EnchantmentAnvilBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NoXPBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "noxpcostmod");

    /**
     * The supplier reads NoXPBlocks.ENCHANTMENT_ANVIL only when the type is built, so the block
     * must already be registered by then.
     */
    public static final RegistryObject<BlockEntityType<EnchantmentAnvilBlockEntity>> ENCHANTMENT_ANVIL =
            BLOCK_ENTITIES.register("enchantment_anvil", () ->
                    BlockEntityType.Builder.m_155273_(
                            EnchantmentAnvilBlockEntity::new,
                            NoXPBlocks.ENCHANTMENT_ANVIL.get()
                    ).m_58966_(null));
}
