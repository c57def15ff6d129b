// Stand-in for Minecraft's IntTag: one int value (NBT type 3).
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int data;

    public IntTag(int data) {
        this.data = data;
    }

    public static IntTag m_128679_(int data) { // valueOf
        return new IntTag(data);
    }

    @Override
    public byte m_7060_() {
        return 3;
    }

    @Override
    public Number m_8103_() {
        return data;
    }
}
