// Stand-in for Forge's network (stubs/): the context a packet is handled in.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(ServerPlayer sender) { this.sender = sender; }

        /** The host has one thread, the server's, so queued work runs at once. */
        public void enqueueWork(Runnable work) { work.run(); }
        public ServerPlayer getSender() { return sender; }
        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }
    }
}
