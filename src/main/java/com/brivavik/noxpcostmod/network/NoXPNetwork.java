/*
 * Creates the mod's network channel under "noxpcostmod:main" and registers the two anvil-opening
 * packets on it; register must run before either packet is sent.
 */
package com.brivavik.noxpcostmod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NoXPNetwork {
    /**
     * Both accept checks compare against this same string, so a client and server pair up only
     * when their PROTOCOL values are equal.
     */
    public static final String PROTOCOL = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("noxpcostmod", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    public static void register() {
        // Discriminators follow call order (vanilla-anvil packet 0, custom packet 1), so both
        // sides must register in this same order.
        int id = 0;
        CHANNEL.registerMessage(id++,
                OpenVanillaAnvilPacket.class,
                OpenVanillaAnvilPacket::encode,
                OpenVanillaAnvilPacket::decode,
                OpenVanillaAnvilPacket::handle
        );
        CHANNEL.registerMessage(id++, OpenCustomAnvilPacket.class,
                OpenCustomAnvilPacket::encode,
                OpenCustomAnvilPacket::decode,
                OpenCustomAnvilPacket::handle);
    }
}
