// Stand-in for Minecraft's FlowerBlock: a small flower with a suspicious-stew effect.
package net.minecraft.world.level.block;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.block.state.BlockBehaviour;

import java.util.function.Supplier;

public class FlowerBlock extends BushBlock {
    public FlowerBlock(Supplier<MobEffect> effect, int duration, BlockBehaviour.Properties properties) {
        // Ignores effect; vanilla keeps it.
        super(properties);
    }
}
