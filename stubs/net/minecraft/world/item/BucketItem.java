// Stand-in for Minecraft's BucketItem (Forge form): a bucket holding a fluid given by a supplier.
package net.minecraft.world.item;

import net.minecraft.world.level.material.Fluid;

import java.util.function.Supplier;

public class BucketItem extends Item {
    /**
     * Ignores the fluid supplier.
     */
    public BucketItem(Supplier<? extends Fluid> fluid, Item.Properties properties) {
        super(properties);
    }
}
