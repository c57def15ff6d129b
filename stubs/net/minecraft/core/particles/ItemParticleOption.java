// Stand-in for Minecraft's ItemParticleOption: a particle showing an item stack.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public class ItemParticleOption implements ParticleOptions {
    /**
     * The stack is dropped here; Minecraft's keeps it.
     */
    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack stack) {
    }

}
