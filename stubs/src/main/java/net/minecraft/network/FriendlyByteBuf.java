// Stand-in for net.minecraft.network.FriendlyByteBuf, not the real class: bytes written in order and read back.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Writes and reads use separate stores, so bytes written are never readable from the same buffer.
 * A buffer built without bytes has nothing to read.
 */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ByteBuffer in;

    public FriendlyByteBuf() { }

    /** A buffer to read the given bytes from. */
    public FriendlyByteBuf(byte[] bytes) { in = ByteBuffer.wrap(bytes); }

    public byte[] array() { return out.toByteArray(); }

    /** Seven bits a byte, the high bit set while more follow. */
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
        return this;
    }

    /**
     * There is no five-byte limit: the real reader throws on an over-long varint, while this one
     * keeps shifting.
     */
    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = in.get();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) { return m_130130_(value.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; }

    public FriendlyByteBuf writeDouble(double value) {
        out.writeBytes(ByteBuffer.allocate(8).putDouble(value).array());
        return this;
    }

    public double readDouble() { return in.getDouble(); }
}
