// Stand-in for Minecraft's HeightProvider: picks a height within a range; decoded by its "type".
package net.minecraft.world.level.levelgen.heightproviders;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.WorldGenerationContext;

public abstract class HeightProvider {
    // CODEC: a bare vertical anchor is a constant height
    public static final Codec<HeightProvider> f_161970_ = json -> {
        JsonObject obj = json.getAsJsonObject();
        if (!obj.has("type")) return ConstantHeight.m_161956_(VerticalAnchor.CODEC.read(obj));
        String type = new ResourceLocation(obj.get("type").getAsString()).toString();
        return switch (type) {
            case "minecraft:constant" -> ConstantHeight.m_161956_(VerticalAnchor.CODEC.read(obj.get("value")));
            case "minecraft:uniform" -> UniformHeight.m_162034_(VerticalAnchor.CODEC.read(obj.get("min_inclusive")), VerticalAnchor.CODEC.read(obj.get("max_inclusive")));
            case "minecraft:trapezoid" -> TrapezoidHeight.m_162009_(VerticalAnchor.CODEC.read(obj.get("min_inclusive")), VerticalAnchor.CODEC.read(obj.get("max_inclusive")),
                    obj.has("plateau") ? obj.get("plateau").getAsInt() : 0);
            // Minecraft also accepts biased_to_bottom, very_biased_to_bottom and weighted_list
            // height providers; in this stub those types end here with this exception.
            default -> throw new JsonParseException("Unknown height provider type " + type);
        };
    };

    // sample
    public abstract int m_213859_(RandomSource random, WorldGenerationContext context);
}
