// Stand-in for Minecraft's SoundEvent: a sound, made from its name; nothing is played.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private SoundEvent() {
    }

    public static SoundEvent m_262824_(ResourceLocation location) { // createVariableRangeEvent
        // The location is not kept.
        return new SoundEvent();
    }
}
