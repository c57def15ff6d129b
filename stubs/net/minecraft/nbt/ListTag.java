// Stand-in for Minecraft's ListTag: a list of tags of one type (NBT type 9).
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    public CompoundTag m_128728_(int index) { // getCompound
        return index >= 0 && index < list.size() && list.get(index) instanceof CompoundTag t ? t : new CompoundTag();
    }

    public String m_128778_(int index) { // getString
        if (index < 0 || index >= list.size()) return "";
        Tag tag = list.get(index);
        return tag.m_7060_() == 8 ? tag.m_7916_() : tag.toString();
    }

    public double m_128772_(int index) { // getDouble
        return index >= 0 && index < list.size() && list.get(index) instanceof DoubleTag t ? t.m_7061_() : 0.0D;
    }

    public float m_128775_(int index) { // getFloat
        return index >= 0 && index < list.size() && list.get(index) instanceof FloatTag t ? t.m_7057_() : 0.0F;
    }

    public int m_7264_() { // getElementType
        return type;
    }

    @Override
    public Tag get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Tag set(int index, Tag tag) {
        if (!accepts(tag)) throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + type);
        return list.set(index, tag);
    }

    @Override
    public void add(int index, Tag tag) {
        if (!accepts(tag)) throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + type);
        list.add(index, tag);
    }

    @Override
    public Tag remove(int index) {
        Tag old = list.remove(index);
        if (list.isEmpty()) type = 0;
        return old;
    }

    private boolean accepts(Tag tag) {
        if (tag.m_7060_() == 0) return false;
        if (type == 0) {
            type = tag.m_7060_();
            return true;
        }
        return type == tag.m_7060_();
    }

    @Override
    public byte m_7060_() {
        return 9;
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        copy.type = type;
        for (Tag tag : list) copy.list.add(tag.m_6426_());
        return copy;
    }

    @Override
    public String m_7916_() {
        // The text comes from AbstractList, as "[a, b]" with a space after each comma, whereas
        // Minecraft omits the spaces.
        return toString();
    }
}
