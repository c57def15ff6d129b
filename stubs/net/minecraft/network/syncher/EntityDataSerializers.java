// Stand-in for Minecraft's EntityDataSerializers: the value types the mod's synced data slots use.
package net.minecraft.network.syncher;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import java.util.Optional;
import java.util.UUID;

public class EntityDataSerializers {
    /**
     * These define no write or read, so nothing is encoded.
     */
    public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>() {}; // BYTE
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {}; // INT
    public static final EntityDataSerializer<BlockState> f_135034_ = new EntityDataSerializer<>() {}; // BLOCK_STATE
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {}; // BOOLEAN
    public static final EntityDataSerializer<BlockPos> f_135038_ = new EntityDataSerializer<>() {}; // BLOCK_POS
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = new EntityDataSerializer<>() {}; // OPTIONAL_UUID
}
