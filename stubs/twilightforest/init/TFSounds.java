// Stand-in for Twilight Forest's TFSounds: the sounds the mod plays.
package twilightforest.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TFSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "twilightforest");

    public static final RegistryObject<SoundEvent> FAN_WHOOSH = create("item.twilightforest.fan.whoosh");
    public static final RegistryObject<SoundEvent> LAMP_BURN = create("item.twilightforest.lamp.burn");
    public static final RegistryObject<SoundEvent> NAGA_HISS = create("entity.twilightforest.naga.hiss");
    public static final RegistryObject<SoundEvent> NAGA_HURT = create("entity.twilightforest.naga.hurt");

    private static RegistryObject<SoundEvent> create(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("twilightforest", name)));
    }
}
