// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays, each named after its field since no sound is played here.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * These events are not registered anywhere and keep no location, unlike Minecraft's, which are
 * entries of the sound event registry.
 */
public class SoundEvents {
    public static final SoundEvent f_11666_ = SoundEvent.m_262824_(new ResourceLocation("f_11666_"));
    public static final SoundEvent f_11675_ = SoundEvent.m_262824_(new ResourceLocation("f_11675_"));
    public static final SoundEvent f_11676_ = SoundEvent.m_262824_(new ResourceLocation("f_11676_"));
    public static final SoundEvent f_11685_ = SoundEvent.m_262824_(new ResourceLocation("f_11685_"));
    public static final SoundEvent f_11687_ = SoundEvent.m_262824_(new ResourceLocation("f_11687_"));
    public static final SoundEvent f_11743_ = SoundEvent.m_262824_(new ResourceLocation("f_11743_"));
    public static final SoundEvent f_11748_ = SoundEvent.m_262824_(new ResourceLocation("f_11748_"));
    public static final SoundEvent f_11780_ = SoundEvent.m_262824_(new ResourceLocation("f_11780_"));
    public static final SoundEvent f_11783_ = SoundEvent.m_262824_(new ResourceLocation("f_11783_"));
    public static final SoundEvent f_11821_ = SoundEvent.m_262824_(new ResourceLocation("f_11821_"));
    public static final SoundEvent f_11828_ = SoundEvent.m_262824_(new ResourceLocation("f_11828_"));
    public static final SoundEvent f_11871_ = SoundEvent.m_262824_(new ResourceLocation("f_11871_"));
    public static final SoundEvent f_11887_ = SoundEvent.m_262824_(new ResourceLocation("f_11887_"));
    public static final SoundEvent f_11911_ = SoundEvent.m_262824_(new ResourceLocation("f_11911_"));
    public static final SoundEvent f_11912_ = SoundEvent.m_262824_(new ResourceLocation("f_11912_"));
    public static final SoundEvent f_11913_ = SoundEvent.m_262824_(new ResourceLocation("f_11913_"));
    public static final SoundEvent f_11923_ = SoundEvent.m_262824_(new ResourceLocation("f_11923_"));
    public static final SoundEvent f_11931_ = SoundEvent.m_262824_(new ResourceLocation("f_11931_"));
    public static final SoundEvent f_11937_ = SoundEvent.m_262824_(new ResourceLocation("f_11937_"));
    public static final SoundEvent f_11970_ = SoundEvent.m_262824_(new ResourceLocation("f_11970_"));
    public static final SoundEvent f_11988_ = SoundEvent.m_262824_(new ResourceLocation("f_11988_"));
    public static final SoundEvent f_12009_ = SoundEvent.m_262824_(new ResourceLocation("f_12009_"));
    public static final SoundEvent f_12016_ = SoundEvent.m_262824_(new ResourceLocation("f_12016_"));
    public static final SoundEvent f_12065_ = SoundEvent.m_262824_(new ResourceLocation("f_12065_"));
    public static final SoundEvent f_12473_ = SoundEvent.m_262824_(new ResourceLocation("f_12473_"));
    public static final SoundEvent f_12499_ = SoundEvent.m_262824_(new ResourceLocation("f_12499_"));
    public static final SoundEvent f_12500_ = SoundEvent.m_262824_(new ResourceLocation("f_12500_"));
    public static final SoundEvent f_12501_ = SoundEvent.m_262824_(new ResourceLocation("f_12501_"));
    public static final SoundEvent f_12502_ = SoundEvent.m_262824_(new ResourceLocation("f_12502_"));
    public static final SoundEvent f_12508_ = SoundEvent.m_262824_(new ResourceLocation("f_12508_"));
    public static final SoundEvent f_12510_ = SoundEvent.m_262824_(new ResourceLocation("f_12510_"));
    public static final SoundEvent f_12513_ = SoundEvent.m_262824_(new ResourceLocation("f_12513_"));
    public static final SoundEvent f_12514_ = SoundEvent.m_262824_(new ResourceLocation("f_12514_"));
    public static final SoundEvent f_12515_ = SoundEvent.m_262824_(new ResourceLocation("f_12515_"));
    public static final SoundEvent f_12516_ = SoundEvent.m_262824_(new ResourceLocation("f_12516_"));
    public static final SoundEvent f_12517_ = SoundEvent.m_262824_(new ResourceLocation("f_12517_"));
    public static final SoundEvent f_12518_ = SoundEvent.m_262824_(new ResourceLocation("f_12518_"));
    public static final SoundEvent f_12519_ = SoundEvent.m_262824_(new ResourceLocation("f_12519_"));
    public static final SoundEvent f_12520_ = SoundEvent.m_262824_(new ResourceLocation("f_12520_"));
    public static final SoundEvent f_12521_ = SoundEvent.m_262824_(new ResourceLocation("f_12521_"));
    public static final SoundEvent f_12639_ = SoundEvent.m_262824_(new ResourceLocation("f_12639_"));
    public static final SoundEvent f_184217_ = SoundEvent.m_262824_(new ResourceLocation("f_184217_"));
    public static final SoundEvent f_215670_ = SoundEvent.m_262824_(new ResourceLocation("f_215670_"));
    public static final SoundEvent f_215671_ = SoundEvent.m_262824_(new ResourceLocation("f_215671_"));
    public static final SoundEvent f_215672_ = SoundEvent.m_262824_(new ResourceLocation("f_215672_"));
    public static final SoundEvent f_215675_ = SoundEvent.m_262824_(new ResourceLocation("f_215675_"));
    public static final SoundEvent f_215676_ = SoundEvent.m_262824_(new ResourceLocation("f_215676_"));
}
