/*
 * Carries a block position from client to server, where handle runs the reach check, looks up the
 * block entity and opens the enchantment anvil screen. encode and decode write and read only the
 * position.
 */
package com.brivavik.noxpcostmod.network;

import com.brivavik.noxpcostmod.entity.EnchantmentAnvilBlockEntity;
import com.brivavik.noxpcostmod.menu.EnchantmentAnvilMenu;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public record OpenCustomAnvilPacket(BlockPos pos) {
    public static void encode(OpenCustomAnvilPacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
    }

    public static OpenCustomAnvilPacket decode(FriendlyByteBuf buf) {
        return new OpenCustomAnvilPacket(buf.m_130135_());
    }

    public static void handle(OpenCustomAnvilPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The lambda runs later on the server's main thread, so the world is read there rather
        // than on the network thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            Level level = player.m_9236_();
            if (!withinReach(player, msg.pos())) return;
            BlockEntity be = level.m_7702_(msg.pos());

            // Any other block entity at pos, or none, leaves the request ignored.
            if (be instanceof EnchantmentAnvilBlockEntity anvil) {
                // The extra-data writer sends pos to the client, where the menu type from NoXPMenu
                // builds its EnchantmentAnvilMenu from that buffer.
                NetworkHooks.openScreen(
                        player,
                        new SimpleMenuProvider(
                                (id, inv, ply) -> new EnchantmentAnvilMenu(id, inv, anvil),
                                Component.m_237115_("container.enchantment_anvil")
                        ),
                        buf -> buf.m_130064_(msg.pos())
                );
            }
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * True when the squared distance from the player to the block's centre is at most 64, i.e.
     * within 8 blocks; a player at (10.5, 64, 10.5) and a block at (10, 64, 18) give 0 + 0.25 + 64
     * = 64.25, so that request is refused.
     */
    private static boolean withinReach(ServerPlayer player, BlockPos pos) {
        double dx = player.m_20185_() - (pos.m_123341_() + 0.5D);
        double dy = player.m_20186_() - (pos.m_123342_() + 0.5D);
        double dz = player.m_20189_() - (pos.m_123343_() + 0.5D);
        return dx * dx + dy * dy + dz * dz <= 64.0D;
    }
}
