/*
 * Registers the enchantment anvil block, built by EnchantmentAnvilBlock from the properties below;
 * the block entity type, block item, creative tab and AnvilMenuMixin's block check all reach it
 * through ENCHANTMENT_ANVIL.
 */
package com.brivavik.noxpcostmod.registry;

import com.brivavik.noxpcostmod.blocks.EnchantmentAnvilBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NoXPBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "noxpcostmod");

    /**
     * The supplier runs once at registration, and get() on this RegistryObject fails before then,
     * so other code reads it only inside its own suppliers or later.
     */
    public static final RegistryObject<Block> ENCHANTMENT_ANVIL = BLOCKS.register(
            "enchantment_anvil",
            () -> new EnchantmentAnvilBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60913_(5.0f, 1200.0f)
                            .m_60999_() // requiresCorrectToolForDrops
                            .m_60918_(SoundType.f_56749_) // sound
                            .m_60999_()
            )
    );
}
