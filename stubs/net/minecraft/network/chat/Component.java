// Stand-in for Minecraft's Component: a chat text (literal or translatable) with siblings.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

public interface Component {
    ComponentContents m_214077_(); // getContents

    List<Component> m_7360_(); // getSiblings

    default String getString() {
        StringBuilder sb = new StringBuilder(m_214077_().text());
        for (Component sibling : m_7360_()) sb.append(sibling.getString());
        return sb.toString();
    }

    static MutableComponent m_237113_(String text) { // literal
        return new MutableComponent(new LiteralContents(text));
    }

    static MutableComponent m_237115_(String key) { // translatable
        return new MutableComponent(new TranslatableContents(key, new Object[0]));
    }

    static MutableComponent m_237110_(String key, Object... args) { // translatable with arguments
        return new MutableComponent(new TranslatableContents(key, args));
    }

    static MutableComponent m_237119_() { // empty
        return m_237113_("");
    }

    class Serializer {
        public static MutableComponent m_130701_(String json) { // fromJson
            return json == null ? null : read(JsonParser.parseString(json));
        }

        public static String m_130703_(Component component) { // toJson
            return write(component).toString();
        }

        private static MutableComponent read(JsonElement json) {
            if (json.isJsonPrimitive()) return m_237113_(json.getAsString());
            if (json.isJsonArray()) {
                MutableComponent first = null;
                for (JsonElement e : json.getAsJsonArray()) {
                    if (first == null) first = read(e);
                    else first.m_7220_(read(e));
                }
                return first;
            }
            JsonObject obj = json.getAsJsonObject();
            MutableComponent component;
            if (obj.has("translate")) {
                JsonArray with = obj.has("with") ? obj.getAsJsonArray("with") : new JsonArray();
                Object[] args = new Object[with.size()];
                for (int i = 0; i < args.length; i++) {
                    JsonElement arg = with.get(i);
                    args[i] = arg.isJsonPrimitive() ? arg.getAsString() : read(arg);
                }
                component = m_237110_(obj.get("translate").getAsString(), args);
            } else {
                component = m_237113_(obj.has("text") ? obj.get("text").getAsString() : "");
            }
            if (obj.has("extra")) for (JsonElement e : obj.getAsJsonArray("extra")) component.m_7220_(read(e));
            return component;
        }

        private static JsonObject write(Component component) {
            JsonObject obj = new JsonObject();
            if (component.m_214077_() instanceof TranslatableContents t) {
                obj.addProperty("translate", t.m_237508_());
                if (t.m_237523_().length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object arg : t.m_237523_()) {
                        if (arg instanceof Component c) with.add(write(c));
                        else with.add(String.valueOf(arg));
                    }
                    obj.add("with", with);
                }
            } else {
                obj.addProperty("text", component.m_214077_().text());
            }
            if (!component.m_7360_().isEmpty()) {
                JsonArray extra = new JsonArray();
                for (Component sibling : component.m_7360_()) extra.add(write(sibling));
                obj.add("extra", extra);
            }
            return obj;
        }
    }
}
