// Stand-in for Minecraft's ResourceManagerReloadListener: told when resources are reloaded.
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener {
    void m_6213_(ResourceManager resourceManager); // onResourceManagerReload
}
