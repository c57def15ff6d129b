// Stand-in for Minecraft's LiteralContents: a literal text.
package net.minecraft.network.chat;

public record LiteralContents(String text) implements ComponentContents {
}
