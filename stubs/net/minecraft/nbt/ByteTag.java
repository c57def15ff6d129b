// Stand-in for Minecraft's ByteTag: one byte value (NBT type 1).
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte data;

    public ByteTag(byte data) {
        this.data = data;
    }

    public static ByteTag m_128266_(byte data) { // valueOf
        return new ByteTag(data);
    }

    public static ByteTag m_128273_(boolean value) { // valueOf(boolean)
        return new ByteTag((byte) (value ? 1 : 0));
    }

    @Override
    public byte m_7060_() {
        return 1;
    }

    @Override
    public Number m_8103_() {
        return data;
    }
}
