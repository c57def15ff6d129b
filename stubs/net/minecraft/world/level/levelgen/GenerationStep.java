// Stand-in for Minecraft's GenerationStep: the decoration steps a structure or feature is placed in.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

import java.util.Locale;

public class GenerationStep {
    public enum Decoration {
        RAW_GENERATION, LAKES, LOCAL_MODIFICATIONS, UNDERGROUND_STRUCTURES, SURFACE_STRUCTURES, STRONGHOLDS,
        UNDERGROUND_ORES, UNDERGROUND_DECORATION, FLUID_SPRINGS, VEGETAL_DECORATION, TOP_LAYER_MODIFICATION;

        // by lower-case name
        public static final Codec<Decoration> CODEC = json -> valueOf(json.getAsString().toUpperCase(Locale.ROOT));
    }
}
