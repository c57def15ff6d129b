// Stand-in for Minecraft's StringTag: one string value (NBT type 8).
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String data;

    private StringTag(String data) {
        this.data = data;
    }

    public static StringTag m_129297_(String data) { // valueOf
        return new StringTag(data);
    }

    @Override
    public byte m_7060_() {
        return 8;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public String m_7916_() {
        return data;
    }

    /**
     * The value is wrapped in double quotes without escaping, whereas Minecraft escapes
     * backslashes and the quote character.
     */
    @Override
    public String toString() {
        return "\"" + data + "\"";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringTag t && t.data.equals(data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
