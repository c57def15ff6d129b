// Stand-in for Minecraft's DoubleTag: one double value (NBT type 6).
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    private final double data;

    public DoubleTag(double data) {
        this.data = data;
    }

    public static DoubleTag m_128500_(double data) { // valueOf
        return new DoubleTag(data);
    }

    @Override
    public byte m_7060_() {
        return 6;
    }

    @Override
    public Number m_8103_() {
        return data;
    }
}
