// Stand-in for Minecraft's Tag: one NBT value with its type id (1 byte ... 10 compound, 11 int array).
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_(); // getId

    Tag m_6426_(); // copy

    String m_7916_(); // getAsString
}
