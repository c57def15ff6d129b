// Stand-in for Minecraft's FloatTag: one float value (NBT type 5).
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private final float data;

    public FloatTag(float data) {
        this.data = data;
    }

    public static FloatTag m_128566_(float data) { // valueOf
        return new FloatTag(data);
    }

    @Override
    public byte m_7060_() {
        return 5;
    }

    @Override
    public Number m_8103_() {
        return data;
    }
}
