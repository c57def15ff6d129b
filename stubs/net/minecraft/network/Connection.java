// Stand-in for Minecraft's Connection: a network connection, only named in handler signatures.
package net.minecraft.network;

public class Connection {
}
