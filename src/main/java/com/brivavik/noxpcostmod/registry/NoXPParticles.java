/*
 * Registers a single simple particle type named "enchantment_anvil" in the mod's namespace; it
 * shares that path with the block, item and menu without a clash, because each registry keeps its
 * own set of names.
 */
package com.brivavik.noxpcostmod.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NoXPParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "noxpcostmod");

    public static final RegistryObject<ParticleType<?>> ENCHANTMENT_ANVIL =
            PARTICLES.register("enchantment_anvil",
                    () -> new SimpleParticleType(false));
}
