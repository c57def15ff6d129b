// Stand-in for Minecraft's MultiPlayerGameMode: the client's side of player actions.
package net.minecraft.client.multiplayer;

public class MultiPlayerGameMode {
    // handleInventoryButtonClick: sent to the server, which is not connected here
    public void m_105208_(int containerId, int buttonId) {
    }
}
