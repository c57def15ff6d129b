/*
 * Registers block entity types for four of the mod's blocks through a deferred register under the
 * makit_better namespace. Each supplier binds a block entity constructor to one block, which it
 * reads from MKBBlocks with get(). Those block entries must therefore already exist when these
 * suppliers run; Forge registers blocks ahead of block entity types, so this holds.
 */
package com.synoto.makit_better.init;

import com.synoto.makit_better.blocks.entity.ActiveArmorStorageBlockEntity;
import com.synoto.makit_better.blocks.entity.CoralMushBlockEntity;
import com.synoto.makit_better.blocks.entity.PrismarineAltarBlockEntity;
import com.synoto.makit_better.blocks.entity.ReciverBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MKBBlockEntityTypes {
    /**
     * None of these entries is created until this register is added to the mod event bus and Forge
     * fires registration.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "makit_better");

    /**
     * The block passed here is the only block listed for this type. Renaming or removing the
     * MKBBlocks field this line reads breaks this registration too.
     */
    public static final RegistryObject<BlockEntityType<ActiveArmorStorageBlockEntity>> ACTIVE_ARMOR_STORAGE = BLOCK_ENTITY_TYPES.register("active_armor_storage", () ->
            BlockEntityType.Builder.m_155273_(ActiveArmorStorageBlockEntity::new, MKBBlocks.ACTIVE_ARMOR_STORAGE.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<ReciverBlockEntity>> RECEIVER = BLOCK_ENTITY_TYPES.register("receiver", () ->
            BlockEntityType.Builder.m_155273_(ReciverBlockEntity::new, MKBBlocks.RECEIVER.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<CoralMushBlockEntity>> CORAL_MUSH_BLOCK = BLOCK_ENTITY_TYPES.register("coral_mush_block", () ->
            BlockEntityType.Builder.m_155273_(CoralMushBlockEntity::new, MKBBlocks.CORAL_MUSH_BLOCK.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<PrismarineAltarBlockEntity>> PRISMARINE_ALTAR = BLOCK_ENTITY_TYPES.register("primarine_altar", () ->
            BlockEntityType.Builder.m_155273_(PrismarineAltarBlockEntity::new, MKBBlocks.PRISMARINE_ALTAR.get()).m_58966_(null));

}
