// Stand-in for Minecraft's SimpleStateProvider: one state everywhere.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.world.level.block.state.BlockState;

public class SimpleStateProvider extends BlockStateProvider {
    /**
     * The state is dropped; Minecraft's provider keeps it and returns it.
     */
    protected SimpleStateProvider(BlockState state) {
    }
}
