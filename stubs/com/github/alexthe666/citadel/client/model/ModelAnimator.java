// Stand-in for Citadel's ModelAnimator: keyframed rotations and moves of model boxes, blended by the animation tick.
package com.github.alexthe666.citadel.client.model;

import java.util.HashMap;
import java.util.Map;

import com.github.alexthe666.citadel.animation.Animation;
import com.github.alexthe666.citadel.animation.IAnimatedEntity;

public class ModelAnimator {
    private int tempTick;
    private int prevTempTick;
    private boolean correctAnimation;
    private IAnimatedEntity entity;
    private final Map<AdvancedModelBox, float[]> transformMap = new HashMap<>();
    private final Map<AdvancedModelBox, float[]> prevTransformMap = new HashMap<>();

    public static ModelAnimator create() {
        return new ModelAnimator();
    }

    public void update(IAnimatedEntity entity) {
        tempTick = prevTempTick = 0;
        correctAnimation = false;
        this.entity = entity;
        transformMap.clear();
        prevTransformMap.clear();
    }

    public boolean setAnimation(Animation animation) {
        tempTick = prevTempTick = 0;
        correctAnimation = entity.getAnimation() == animation;
        return correctAnimation;
    }

    public void startKeyframe(int duration) {
        if (!correctAnimation) return;
        prevTempTick = tempTick;
        tempTick += duration;
    }

    public void setStaticKeyframe(int duration) {
        startKeyframe(duration);
        endKeyframe(true);
    }

    public void resetKeyframe(int duration) {
        startKeyframe(duration);
        endKeyframe();
    }

    public void rotate(AdvancedModelBox box, float x, float y, float z) {
        if (!correctAnimation) return;
        float[] t = transformMap.computeIfAbsent(box, b -> new float[6]);
        t[0] += x;
        t[1] += y;
        t[2] += z;
    }

    public void move(AdvancedModelBox box, float x, float y, float z) {
        if (!correctAnimation) return;
        float[] t = transformMap.computeIfAbsent(box, b -> new float[6]);
        t[3] += x;
        t[4] += y;
        t[5] += z;
    }

    public void endKeyframe() {
        endKeyframe(false);
    }

    // applies the keyframe when the animation tick is inside it: a static keyframe holds the last pose,
    // a moving one eases from the last pose to this one
    private void endKeyframe(boolean stationary) {
        if (!correctAnimation) return;
        int tick = entity.getAnimationTick();
        if (tick >= prevTempTick && tick < tempTick) {
            if (stationary) {
                prevTransformMap.forEach((box, t) -> apply(box, t, 1.0F));
            } else {
                float progress = (float) (tick - prevTempTick) / (tempTick - prevTempTick);
                float inc = (float) Math.sin(progress * Math.PI / 2.0);
                prevTransformMap.forEach((box, t) -> apply(box, t, 1.0F - inc));
                transformMap.forEach((box, t) -> apply(box, t, inc));
            }
        }
        if (!stationary) {
            prevTransformMap.clear();
            prevTransformMap.putAll(transformMap);
            transformMap.clear();
        }
    }

    private static void apply(AdvancedModelBox box, float[] t, float weight) {
        box.rotateAngleX += weight * t[0];
        box.rotateAngleY += weight * t[1];
        box.rotateAngleZ += weight * t[2];
        box.rotationPointX += weight * t[3];
        box.rotationPointY += weight * t[4];
        box.rotationPointZ += weight * t[5];
    }
}
