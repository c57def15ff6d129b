// Stand-in for Twilight Forest's FeatherFanCapabilityHandler: the fan fall flag of one player.
package twilightforest.capabilities.fan;

public class FeatherFanCapabilityHandler implements FeatherFanFallCapability {
    private boolean falling;

    @Override
    public boolean getFalling() {
        return falling;
    }

    @Override
    public void setFalling(boolean falling) {
        this.falling = falling;
    }
}
