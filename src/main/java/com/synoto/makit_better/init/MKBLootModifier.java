/*
 * Registers the codecs for two global loot modifiers under the makit_better namespace, so a loot
 * modifier entry naming makit_better:add_item or makit_better:add_loot_table is decoded with
 * AddItemModifier's or AddLootTableModifier's codec.
 */
package com.synoto.makit_better.init;

import com.synoto.makit_better.loot.AddItemModifier;
import com.synoto.makit_better.loot.AddLootTableModifier;
import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MKBLootModifier {
    /**
     * These entries become real registry objects only once this DeferredRegister is attached to
     * the mod event bus, and calling get() on either RegistryObject before that throws.
     */
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "makit_better");
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_ITEM = LOOT_MODIFIER_SERIALIZERS.register("add_item", AddItemModifier.CODEC);
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> ADD_LOOT_TABLE = LOOT_MODIFIER_SERIALIZERS.register("add_loot_table", AddLootTableModifier.CODEC);
}
