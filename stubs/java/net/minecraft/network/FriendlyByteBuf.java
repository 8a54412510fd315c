// Stand-in for Minecraft's network buffer (stubs/): bytes written in order and read back in order.
package net.minecraft.network;

import net.minecraft.core.BlockPos;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(256);
    private int readerIndex;

    public void writeByte(int value) { bytes.put((byte) value); }
    public byte readByte() { return bytes.get(readerIndex++); }

    /** Packs the position into a long as the game does: 26 bits of x, 26 of z, 12 of y. */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        bytes.putLong(((long) pos.x() & 0x3FFFFFF) << 38 | ((long) pos.z() & 0x3FFFFFF) << 12 | (pos.y() & 0xFFF));
        return this;
    }

    public BlockPos m_130135_() {
        long packed = bytes.getLong(readerIndex);
        readerIndex += 8;
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }
}
