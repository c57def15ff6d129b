/*
 * Generates blockstate, block model and item model files under the makit_better namespace for six
 * blocks, each a full cube that shows one texture on all faces.
 */
package com.synoto.makit_better.data;

import com.synoto.makit_better.init.MKBBlocks;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class BlockStateProvider extends net.minecraftforge.client.model.generators.BlockStateProvider {
    public BlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "makit_better", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        BlockWithItem(MKBBlocks.CRYSTALLIZED_SOUL_SOIL);
        BlockWithItem(MKBBlocks.DEEPSLATE_TITANIUM_ORE);
        BlockWithItem(MKBBlocks.RAW_TITANIUM_BLOCK);
        BlockWithItem(MKBBlocks.SUBWORLD_PLANKS);
        BlockWithItem(MKBBlocks.SUGAR_STEEL_BLOCK);
        BlockWithItem(MKBBlocks.TITANIUM_BLOCK);
    }

    /**
     * cubeAll names the texture after the block, and simpleBlockWithItem reuses that one model for
     * both the blockstate and the item, so each block needs only one texture file.
     */
    public void BlockWithItem(RegistryObject<Block> block) {
        simpleBlockWithItem(block.get(), cubeAll(block.get()));
    }

    public void AxisBlockWithItem(RegistryObject<Block> block) {
        simpleBlockWithItem(block.get(), cubeAll(block.get()));
    }
}
