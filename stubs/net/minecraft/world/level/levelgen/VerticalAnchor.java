// Stand-in for Minecraft's VerticalAnchor: a height fixed absolutely or relative to the bottom or top of the world.
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

public interface VerticalAnchor {
    // {"absolute": n}, {"above_bottom": n} or {"below_top": n}
    Codec<VerticalAnchor> CODEC = json -> {
        JsonObject obj = json.getAsJsonObject();
        // With several keys this stub takes the first found in this order; Minecraft's codec
        // rejects more than one.
        if (obj.has("absolute")) return m_158922_(obj.get("absolute").getAsInt());
        if (obj.has("above_bottom")) return m_158930_(obj.get("above_bottom").getAsInt());
        if (obj.has("below_top")) return m_158935_(obj.get("below_top").getAsInt());
        throw new JsonParseException("Not a vertical anchor: " + obj);
    };

    // resolveY
    int m_142322_(WorldGenerationContext context);

    // absolute
    static VerticalAnchor m_158922_(int y) {
        return new Absolute(y);
    }

    // aboveBottom
    static VerticalAnchor m_158930_(int offset) {
        return new AboveBottom(offset);
    }

    // belowTop
    static VerticalAnchor m_158935_(int offset) {
        return new BelowTop(offset);
    }

    record Absolute(int y) implements VerticalAnchor {
        public int m_142322_(WorldGenerationContext context) {
            return y;
        }
    }

    record AboveBottom(int offset) implements VerticalAnchor {
        public int m_142322_(WorldGenerationContext context) {
            return context.m_142201_() + offset;
        }
    }

    record BelowTop(int offset) implements VerticalAnchor {
        public int m_142322_(WorldGenerationContext context) {
            return context.m_142201_() + context.m_142208_() - 1 - offset;
        }
    }
}
