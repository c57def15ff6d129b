// Stand-in for Minecraft's Util: the small helpers the mod uses.
package net.minecraft;

import com.mojang.logging.LogUtils;
import net.minecraft.resources.ResourceLocation;
import org.slf4j.Logger;

import java.util.function.Consumer;

public class Util {
    private static final Logger LOGGER = LogUtils.getLogger();

    public static <T> T m_137469_(T object, Consumer<? super T> initializer) { // make
        initializer.accept(object);
        return object;
    }

    public static String m_137492_(String type, ResourceLocation id) { // makeDescriptionId
        return id == null ? type + ".unregistered_sadface" : type + "." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    /**
     * Only logs the message; Minecraft's also pauses for a debugger when run from an IDE.
     */
    public static void m_143785_(String message) { // logAndPauseIfInIde
        LOGGER.error(message);
    }

    public static boolean m_288217_(String text) { // isBlank
        return text == null || text.isBlank();
    }
}
