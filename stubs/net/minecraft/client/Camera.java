// Stand-in for Minecraft's Camera: its facing vectors (never turned here) and the near plane they span.
package net.minecraft.client;

import org.joml.Vector3f;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private final Vector3f forwards = new Vector3f(0.0F, 0.0F, 1.0F);
    private final Vector3f up = new Vector3f(0.0F, 1.0F, 0.0F);
    private final Vector3f left = new Vector3f(1.0F, 0.0F, 0.0F);

    // getNearPlane
    public NearPlane m_167684_() {
        Minecraft minecraft = Minecraft.m_91087_();
        // Takes the aspect from the GUI-scaled size, not the window's pixel size as Minecraft
        // does; 427x240 and 854x480 both give 1.779.
        double aspect = (double) minecraft.m_91268_().m_85445_() / minecraft.m_91268_().m_85446_();
        double height = Math.tan(minecraft.f_91066_.m_231837_().m_231551_() * (Math.PI / 180.0) / 2.0) * 0.05;
        double width = height * aspect;
        return new NearPlane(scaled(forwards, 0.05), scaled(left, width), scaled(up, height));
    }

    private static Vec3 scaled(Vector3f v, double scale) {
        return new Vec3(v.x() * scale, v.y() * scale, v.z() * scale);
    }

    public static class NearPlane {
        private final Vec3 forward;
        private final Vec3 left;
        private final Vec3 up;

        NearPlane(Vec3 forward, Vec3 left, Vec3 up) {
            this.forward = forward;
            this.left = left;
            this.up = up;
        }

        // getPointOnPlane
        public Vec3 m_167695_(float leftScale, float upScale) {
            return forward.m_82549_(up.m_82490_(upScale)).m_82546_(left.m_82490_(leftScale));
        }
    }
}
