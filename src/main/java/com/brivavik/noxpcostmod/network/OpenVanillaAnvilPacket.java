/*
 * Opens a standard AnvilMenu at a client-sent position, after the same 8-block reach check that
 * OpenCustomAnvilPacket uses. The menu is created on the server's main thread and is bound to the
 * sender's level and that position.
 */
package com.brivavik.noxpcostmod.network;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public record OpenVanillaAnvilPacket(BlockPos pos) {
    public static void encode(OpenVanillaAnvilPacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
    }

    public static OpenVanillaAnvilPacket decode(FriendlyByteBuf buf) {
        return new OpenVanillaAnvilPacket(buf.m_130135_());
    }

    public static void handle(OpenVanillaAnvilPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                Level level = player.m_9236_();
                BlockPos pos = msg.pos();
                if (!withinReach(player, pos)) return;
                // Binding through ContainerLevelAccess makes the menu's block checks, which
                // AnvilMenuMixin extends to accept the enchantment anvil, refer to this position.
                player.m_5893_(new SimpleMenuProvider(
                        (id, inv, ply) -> new AnvilMenu(id, inv, ContainerLevelAccess.m_39289_(level, pos)),
                        Component.m_237113_("Anvil") // Default title: "Anvil"
                ));
            }
        });
        // The packet counts as handled as soon as the work is queued; the menu itself opens later
        // on the main thread.
        ctx.get().setPacketHandled(true);
    }

    /**
     * Comparing the squared distance against 64 avoids a square root; a distance of exactly 8
     * blocks is still accepted.
     */
    private static boolean withinReach(ServerPlayer player, BlockPos pos) {
        double dx = player.m_20185_() - (pos.m_123341_() + 0.5D);
        double dy = player.m_20186_() - (pos.m_123342_() + 0.5D);
        double dz = player.m_20189_() - (pos.m_123343_() + 0.5D);
        return dx * dx + dy * dy + dz * dz <= 64.0D;
    }
}
