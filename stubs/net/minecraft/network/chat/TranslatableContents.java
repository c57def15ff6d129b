// Stand-in for Minecraft's TranslatableContents: a translation key and its arguments; no language is loaded, so it reads as its key.
package net.minecraft.network.chat;

public class TranslatableContents implements ComponentContents {
    private final String key;
    private final Object[] args;

    public TranslatableContents(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public Object[] m_237523_() { // getArgs
        return args;
    }

    @Override
    public String text() {
        return key;
    }
}
