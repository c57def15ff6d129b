// Stand-in for Minecraft's GsonHelper: checked reads from JSON objects.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    public static JsonElement m_289747_(JsonObject json, String key) { // getNonNull
        JsonElement element = json.get(key);
        if (element == null || element.isJsonNull()) throw new JsonSyntaxException("Missing " + key + ", expected to find an object or array");
        return element;
    }

    public static int m_13824_(JsonObject json, String key, int fallback) { // getAsInt with default
        if (!json.has(key)) return fallback;
        JsonElement element = json.get(key);
        // The message shows the element's JSON text, where the game's helper names the element's
        // type.
        if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber()) throw new JsonSyntaxException("Expected " + key + " to be a Int, was " + element);
        return element.getAsInt();
    }

    public static JsonObject m_13930_(JsonObject json, String key) { // getAsJsonObject
        if (!json.has(key)) throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonObject");
        JsonElement element = json.get(key);
        if (!element.isJsonObject()) throw new JsonSyntaxException("Expected " + key + " to be a JsonObject, was " + element);
        return element.getAsJsonObject();
    }
}
