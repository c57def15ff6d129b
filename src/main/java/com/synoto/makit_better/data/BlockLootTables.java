/*
 * Generates block loot tables for three of the mod's blocks, each through the same base-class call
 * in m_245660_.
 */
package com.synoto.makit_better.data;

import com.synoto.makit_better.init.MKBBlocks;

import java.util.List;
import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

public class BlockLootTables extends BlockLootSubProvider {
    protected BlockLootTables() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {
        m_245724_(MKBBlocks.CAKE_TABLE.get());
        m_245724_(MKBBlocks.EDGED_GLOWSTONE_GLASS_LANTERN.get());
        m_245724_(MKBBlocks.SUGAR_STEEL_BLOCK.get());
    }

    /**
     * Must name the same blocks as m_245660_, because the base provider checks the generated
     * tables against this list; adding a block means adding it in both places.
     */
    @NotNull
    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Only the blocks given a table above.
        return List.of(MKBBlocks.CAKE_TABLE.get(), MKBBlocks.EDGED_GLOWSTONE_GLASS_LANTERN.get(), MKBBlocks.SUGAR_STEEL_BLOCK.get());
    }
}
