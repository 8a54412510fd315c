// Stand-in for Forge's network (stubs/): packets encoded with their index, decoded and handled on the server
// with the integrated server's player as sender.
package net.minecraftforge.network.simple;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class SimpleChannel {
    private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final Map<Class<?>, Codec<?>> byType = new HashMap<>();
    private final Map<Integer, Codec<?>> byIndex = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        Codec<M> codec = new Codec<>(index, encoder, decoder, handler);
        byType.put(type, codec);
        byIndex.put(index, codec);
    }

    /**
     * Unlike Forge, which sends the packet over the network, this stub decodes and handles it at
     * once on the calling thread; an unregistered message type throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Codec<M> codec = (Codec<M>) byType.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeByte(codec.index());
        codec.encoder().accept(message, buf);
        receive(byIndex.get((int) buf.readByte()), buf);
    }

    private <M> void receive(Codec<M> codec, FriendlyByteBuf buf) {
        NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.m_91087_().server);
        codec.handler().accept(codec.decoder().apply(buf), () -> context);
    }
}
