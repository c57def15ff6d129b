// Stand-in for Minecraft's SharedConstants: the chat character filter.
package net.minecraft;

public class SharedConstants {
    public static boolean m_136188_(char c) { // isAllowedChatCharacter
        return c != 167 && c >= ' ' && c != 127;
    }

    public static String m_136190_(String text) { // filterText
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) if (m_136188_(c)) sb.append(c);
        return sb.toString();
    }
}
