// Stand-in for Minecraft's NumericTag: a number tag read as any numeric type.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    public abstract Number m_8103_(); // getAsNumber

    public long m_7046_() { // getAsLong
        return m_8103_().longValue();
    }

    public int m_7047_() { // getAsInt
        return m_8103_().intValue();
    }

    public short m_7053_() { // getAsShort
        return m_8103_().shortValue();
    }

    public byte m_7063_() { // getAsByte
        return m_8103_().byteValue();
    }

    public double m_7061_() { // getAsDouble
        return m_8103_().doubleValue();
    }

    public float m_7057_() { // getAsFloat
        return m_8103_().floatValue();
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    /**
     * The text is the bare number, such as "5", whereas Minecraft adds a type suffix, as in "5b"
     * for a byte.
     */
    @Override
    public String m_7916_() {
        return m_8103_().toString();
    }

    @Override
    public String toString() {
        return m_7916_();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NumericTag t && t.m_7060_() == m_7060_() && t.m_8103_().equals(m_8103_());
    }

    @Override
    public int hashCode() {
        return m_8103_().hashCode();
    }
}
