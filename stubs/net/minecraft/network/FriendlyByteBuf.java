// Stand-in for Minecraft's FriendlyByteBuf: a netty buffer with the typed reads and writes the mod uses.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public int readInt() {
        return source.readInt();
    }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public double readDouble() {
        return source.readDouble();
    }

    public FriendlyByteBuf writeDouble(double value) {
        source.writeDouble(value);
        return this;
    }

    /** writeUUID */
    public FriendlyByteBuf m_130077_(UUID uuid) {
        source.writeLong(uuid.getMostSignificantBits());
        source.writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    /** readUUID */
    public UUID m_130259_() {
        return new UUID(source.readLong(), source.readLong());
    }

    public FriendlyByteBuf m_130130_(int value) { // writeVarInt
        while ((value & -128) != 0) {
            source.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    public int m_130242_() { // readVarInt
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = source.readByte();
            value |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 128) != 0);
        return value;
    }

    /**
     * No length limit is checked here, and readUtf accepts any declared length, unlike Minecraft's
     * string reads and writes.
     */
    public FriendlyByteBuf m_130070_(String value) { // writeUtf
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public String m_130277_() { // readUtf
        byte[] bytes = new byte[m_130242_()];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf m_130085_(ResourceLocation location) { // writeResourceLocation
        return m_130070_(location.toString());
    }

    public ResourceLocation m_130281_() { // readResourceLocation
        return new ResourceLocation(m_130277_());
    }

    /**
     * The position goes out as three ints, 12 bytes, whereas Minecraft packs it into one long.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) { // writeBlockPos
        source.writeInt(pos.m_123341_());
        source.writeInt(pos.m_123342_());
        source.writeInt(pos.m_123343_());
        return this;
    }

    public BlockPos m_130135_() { // readBlockPos
        return new BlockPos(source.readInt(), source.readInt(), source.readInt());
    }

    public FriendlyByteBuf m_130079_(CompoundTag tag) { // writeNbt
        if (tag == null) source.writeByte(0);
        else writeTag(tag);
        return this;
    }

    /**
     * No size limit applies when reading, whereas Minecraft's readNbt counts the bytes read and
     * throws past a cap.
     */
    public CompoundTag m_130260_() { // readNbt
        byte type = source.readByte();
        return type == 0 ? null : (CompoundTag) readTag(type);
    }

    public FriendlyByteBuf m_130055_(ItemStack stack) { // writeItem
        if (stack.m_41619_()) {
            source.writeBoolean(false);
        } else {
            source.writeBoolean(true);
            // The item is sent as its registry name, whereas Minecraft sends a numeric registry id
            // as a VarInt.
            m_130085_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
            source.writeByte(stack.m_41613_());
            m_130079_(stack.m_41783_());
        }
        return this;
    }

    public ItemStack m_130267_() { // readItem
        if (!source.readBoolean()) return ItemStack.f_41583_;
        Item item = ForgeRegistries.ITEMS.getValue(m_130281_());
        ItemStack stack = new ItemStack(item, source.readByte());
        stack.m_41751_(m_130260_());
        return stack;
    }

    private void writeTag(Tag tag) {
        source.writeByte(tag.m_7060_());
        writePayload(tag);
    }

    /**
     * This layout is the stub's own: VarInt string lengths and counts, and compounds led by an
     * entry count with each key before its type byte. Minecraft's NBT uses two-byte string
     * lengths, int list and array lengths, the type before the key, and an end byte.
     */
    private void writePayload(Tag tag) {
        switch (tag.m_7060_()) {
            case 1 -> source.writeByte(((NumericTag) tag).m_7063_());
            case 2 -> source.writeShort(((NumericTag) tag).m_7053_());
            case 3 -> source.writeInt(((NumericTag) tag).m_7047_());
            case 4 -> source.writeLong(((NumericTag) tag).m_7046_());
            case 5 -> source.writeFloat(((NumericTag) tag).m_7057_());
            case 6 -> source.writeDouble(((NumericTag) tag).m_7061_());
            case 8 -> m_130070_(tag.m_7916_());
            case 9 -> {
                ListTag list = (ListTag) tag;
                source.writeByte(list.m_7264_());
                m_130130_(list.size());
                for (Tag element : list) writePayload(element);
            }
            case 10 -> {
                CompoundTag compound = (CompoundTag) tag;
                m_130130_(compound.m_128440_());
                for (String key : compound.m_128431_()) {
                    m_130070_(key);
                    writeTag(compound.m_128423_(key));
                }
            }
            case 11 -> {
                int[] data = ((IntArrayTag) tag).m_128648_();
                m_130130_(data.length);
                for (int i : data) source.writeInt(i);
            }
            // Byte and long arrays (types 7 and 12) end here, though Minecraft's NBT writes them.
            default -> throw new IllegalArgumentException("Cannot write tag type " + tag.m_7060_());
        }
    }

    private Tag readTag(byte type) {
        switch (type) {
            case 1: return ByteTag.m_128266_(source.readByte());
            case 2: return ShortTag.m_129258_(source.readShort());
            case 3: return IntTag.m_128679_(source.readInt());
            case 4: return LongTag.m_128882_(source.readLong());
            case 5: return FloatTag.m_128566_(source.readFloat());
            case 6: return DoubleTag.m_128500_(source.readDouble());
            case 8: return StringTag.m_129297_(m_130277_());
            case 9: {
                byte elementType = source.readByte();
                ListTag list = new ListTag();
                for (int i = m_130242_(); i > 0; i--) list.add(readTag(elementType));
                return list;
            }
            case 10: {
                CompoundTag compound = new CompoundTag();
                for (int i = m_130242_(); i > 0; i--) {
                    String key = m_130277_();
                    compound.m_128365_(key, readTag(source.readByte()));
                }
                return compound;
            }
            case 11: {
                int[] data = new int[m_130242_()];
                for (int i = 0; i < data.length; i++) data[i] = source.readInt();
                return new IntArrayTag(data);
            }
            default: throw new IllegalArgumentException("Cannot read tag type " + type);
        }
    }
}
