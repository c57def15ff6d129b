/*
 * Holds the "subworld" block set and wood types, each registered once in a static field. The wood
 * type is built from the block set type, so its field must come second.
 */
package com.synoto.makit_better.blocks;

import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;

public record MKBBlockType()
{
    public static final BlockSetType SUBWORLD_BLOCK_TYPE = BlockSetType.m_272115_(new BlockSetType("subworld"));
    public static final WoodType SUBWORLD_WOOD_TYPE = WoodType.m_61844_(new WoodType("subworld", SUBWORLD_BLOCK_TYPE));
}
