// Stand-in for Minecraft's ResourceManager: the loaded resource packs, only named in reload listeners.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
