// Stand-in for Minecraft's CompoundTag: a typed map from names to tags (NBT type 10).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags;

    public CompoundTag() {
        this(new HashMap<>());
    }

    private CompoundTag(Map<String, Tag> tags) {
        this.tags = tags;
    }

    public Set<String> m_128431_() { // getAllKeys
        return tags.keySet();
    }

    public int m_128440_() { // size
        return tags.size();
    }

    public boolean m_128456_() { // isEmpty
        return tags.isEmpty();
    }

    /**
     * A null value is stored here, and getTagType then reports 0 for that key, whereas Minecraft's
     * put throws IllegalArgumentException on a null value.
     */
    public Tag m_128365_(String key, Tag value) { // put
        return tags.put(key, value);
    }

    public void m_128344_(String key, byte value) { // putByte
        tags.put(key, ByteTag.m_128266_(value));
    }

    public void m_128376_(String key, short value) { // putShort
        tags.put(key, ShortTag.m_129258_(value));
    }

    public void m_128405_(String key, int value) { // putInt
        tags.put(key, IntTag.m_128679_(value));
    }

    public void m_128350_(String key, float value) { // putFloat
        tags.put(key, FloatTag.m_128566_(value));
    }

    public void m_128347_(String key, double value) { // putDouble
        tags.put(key, DoubleTag.m_128500_(value));
    }

    public void m_128359_(String key, String value) { // putString
        tags.put(key, StringTag.m_129297_(value));
    }

    public void m_128379_(String key, boolean value) { // putBoolean
        tags.put(key, ByteTag.m_128273_(value));
    }

    public void m_128362_(String key, UUID value) { // putUUID
        tags.put(key, NbtUtils.m_129226_(value));
    }

    public UUID m_128342_(String key) { // getUUID
        return NbtUtils.m_129233_(tags.get(key));
    }

    public boolean m_128403_(String key) { // hasUUID
        return tags.get(key) instanceof IntArrayTag t && t.m_128648_().length == 4;
    }

    public Tag m_128423_(String key) { // get
        return tags.get(key);
    }

    public byte m_128435_(String key) { // getTagType
        Tag tag = tags.get(key);
        return tag == null ? 0 : tag.m_7060_();
    }

    public boolean m_128441_(String key) { // contains
        return tags.containsKey(key);
    }

    public boolean m_128425_(String key, int type) { // contains(key, type); 99 = any number
        int t = m_128435_(key);
        if (t == type) return true;
        return type == 99 && t >= 1 && t <= 6;
    }

    private NumericTag number(String key) {
        return m_128425_(key, 99) ? (NumericTag) tags.get(key) : null;
    }

    public byte m_128445_(String key) { // getByte
        NumericTag t = number(key);
        return t == null ? 0 : t.m_7063_();
    }

    public short m_128448_(String key) { // getShort
        NumericTag t = number(key);
        return t == null ? 0 : t.m_7053_();
    }

    public int m_128451_(String key) { // getInt
        NumericTag t = number(key);
        return t == null ? 0 : t.m_7047_();
    }

    public float m_128457_(String key) { // getFloat
        NumericTag t = number(key);
        return t == null ? 0.0F : t.m_7057_();
    }

    public double m_128459_(String key) { // getDouble
        NumericTag t = number(key);
        return t == null ? 0.0D : t.m_7061_();
    }

    public boolean m_128471_(String key) { // getBoolean
        return m_128445_(key) != 0;
    }

    public String m_128461_(String key) { // getString
        return m_128425_(key, 8) ? tags.get(key).m_7916_() : "";
    }

    public CompoundTag m_128469_(String key) { // getCompound
        return m_128425_(key, 10) ? (CompoundTag) tags.get(key) : new CompoundTag();
    }

    public ListTag m_128437_(String key, int type) { // getList of the given element type
        if (m_128435_(key) == 9) {
            ListTag list = (ListTag) tags.get(key);
            if (!list.isEmpty() && list.m_7264_() != type) return new ListTag();
            return list;
        }
        return new ListTag();
    }

    public void m_128473_(String key) { // remove
        tags.remove(key);
    }

    @Override
    public byte m_7060_() {
        return 10;
    }

    @Override
    public CompoundTag m_6426_() {
        Map<String, Tag> copy = new HashMap<>();
        tags.forEach((k, v) -> copy.put(k, v.m_6426_()));
        return new CompoundTag(copy);
    }

    @Override
    public String m_7916_() {
        return toString();
    }

    /**
     * Keys come out in hash order and unquoted, whereas Minecraft's text sorts the keys and quotes
     * those that need it.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag t && t.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
