/*
 * Registers the mod's sound events for armor equipping, item use, a block, an effect and an
 * entity. Every entry goes through registrySoundEvent, so the registry name and the sound's
 * location are always the same string under makit_better. Playing one only produces audio if the
 * assets define a sound under that same name.
 */
package com.synoto.makit_better.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MKBSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "makit_better");

    /**
     * The dots are part of a single path rather than directory separators, which ResourceLocation
     * paths allow.
     */
    public static final RegistryObject<SoundEvent> ARMOR_EQUIP_TITANIUM = registrySoundEvent("item.armor.equip_titanium");
    public static final RegistryObject<SoundEvent> ARMOR_EQUIP_PRISMARINE = registrySoundEvent("item.armor.equip_prismarine");

    public static final RegistryObject<SoundEvent> TIDE_CHAIN_MOVE = registrySoundEvent("item.tide_chain.move");
    public static final RegistryObject<SoundEvent> TIDE_CHAIN_RECYCLE = registrySoundEvent("item.tide_chain.recycle");
    public static final RegistryObject<SoundEvent> BLOODY_TEAR_KERNEL_USE = registrySoundEvent("item.bloody_tear_kernel.use");
    public static final RegistryObject<SoundEvent> ITEM_GENERIC_POP = registrySoundEvent("item.generic.pop");

    public static final RegistryObject<SoundEvent> CORAL_MUSH_BLOCK_BREATHE = registrySoundEvent("block.coral_mush_block.breathe");

    public static final RegistryObject<SoundEvent> CURSE_OF_RESENTMENT = registrySoundEvent("effect.curse_of_resentment.bomb");

    public static final RegistryObject<SoundEvent> CORAL_STAR_THROWN = registrySoundEvent("entity.coral_star.throw");
    /**
     * The soul skuller entries form the usual ambient, death, hurt and step set that an entity's
     * sound callbacks return.
     */
    public static final RegistryObject<SoundEvent> SOUL_SKULLER_AMBIENT = registrySoundEvent("entity.soul_skuller.ambient");
    public static final RegistryObject<SoundEvent> SOUL_SKULLER_DEATH = registrySoundEvent("entity.soul_skuller.death");
    public static final RegistryObject<SoundEvent> SOUL_SKULLER_HURT = registrySoundEvent("entity.soul_skuller.hurt");
    public static final RegistryObject<SoundEvent> SOUL_SKULLER_STEP = registrySoundEvent("entity.soul_skuller.step");

    /**
     * The name is used twice: as the registry path and as the path of the event's location. For
     * example, makit_better:item.armor.equip_titanium both names the entry and is the location the
     * event carries.
     */
    private static RegistryObject<SoundEvent> registrySoundEvent(String name) {
        // The supplier defers building the SoundEvent until the register fires, instead of doing
        // it at class load.
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("makit_better", name)));
    }
}
