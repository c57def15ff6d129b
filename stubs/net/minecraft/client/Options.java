// Stand-in for Minecraft's Options: the camera type and field of view, at their defaults.
package net.minecraft.client;

public class Options {
    private final OptionInstance<Integer> fov = new OptionInstance<>(70);
    private final CameraType cameraType = CameraType.FIRST_PERSON;

    // fov
    public OptionInstance<Integer> m_231837_() {
        return fov;
    }

    // getCameraType
    public CameraType m_92176_() {
        return cameraType;
    }
}
