// Stand-in for Twilight Forest's FeatherFanFallCapability: whether a player's fall is being broken by a fan.
package twilightforest.capabilities.fan;

public interface FeatherFanFallCapability {
    boolean getFalling();

    void setFalling(boolean falling);
}
