/*
 * Declares the mod's custom entity attributes in a deferred register under the makit_better
 * namespace. Its one entry is built from its supplier only when the register fires.
 */
package com.synoto.makit_better.init;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MKBAttributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "makit_better");

    /**
     * The attribute defaults to 0 and is held within the range 0 to 1.
     */
    public static final RegistryObject<Attribute> LIFE_STEAL = ATTRIBUTES.register("life_steal", () ->
            new RangedAttribute("attribute.makit_better.life_steal", 0, 0, 1).m_22084_(true));

}
