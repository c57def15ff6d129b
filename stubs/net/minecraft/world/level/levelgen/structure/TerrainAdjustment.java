// Stand-in for Minecraft's TerrainAdjustment: how terrain is shaped around a structure.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;

import java.util.Locale;

/**
 * Names are read in any case here; Minecraft's codec takes only the lower-case names.
 */
public enum TerrainAdjustment {
    NONE, BURY, BEARD_THIN, BEARD_BOX;

    // by lower-case name
    public static final Codec<TerrainAdjustment> CODEC = json -> valueOf(json.getAsString().toUpperCase(Locale.ROOT));
}
