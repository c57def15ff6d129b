/*
 * Builds and animates a client-side humanoid model that holds a weapon in its right hand: a pole
 * with three prongs, a small core and end pieces. All of its Citadel boxes hang under one root.
 * The constructor builds the hierarchy and records it as the default pose. On each frame, m_6839_
 * first caches the entity's swim amount. m_6973_ then resets to the default pose, applies the walk
 * swing, the swim tilt and a looping arm stroke, and ends by calling animate, which adds the
 * keyframes of whichever HeartOfTitanium animation is playing.
 */
package com.synoto.makit_better.cilent.models.entity;

import com.synoto.makit_better.entities.HeartOfTitanium;
import com.github.alexthe666.citadel.animation.IAnimatedEntity;
import com.github.alexthe666.citadel.client.model.AdvancedEntityModel;
import com.github.alexthe666.citadel.client.model.AdvancedModelBox;
import com.github.alexthe666.citadel.client.model.ModelAnimator;
import com.github.alexthe666.citadel.client.model.basic.BasicModelPart;
import com.google.common.collect.ImmutableList;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HeartOfTitaniumModel extends AdvancedEntityModel<HeartOfTitanium> {
    public final AdvancedModelBox root;
    public final AdvancedModelBox upper;
    public final AdvancedModelBox lower;
    public final AdvancedModelBox head;
    public final AdvancedModelBox body;
    public final AdvancedModelBox rightArm;
    /**
     * titandent is the weapon's pivot. It hangs from rightArm and is the parent of pole, base, the
     * three spikes and core, so rotating or moving it in animate carries the whole weapon.
     */
    public final AdvancedModelBox titandent;
    public final AdvancedModelBox pole;
    public final AdvancedModelBox base;
    public final AdvancedModelBox rightSpike;
    public final AdvancedModelBox middleSpike;
    public final AdvancedModelBox leftSpike;
    public final AdvancedModelBox tail;
    public final AdvancedModelBox core;
    public final AdvancedModelBox rightHead;
    public final AdvancedModelBox leftHead;
    public final AdvancedModelBox leftArm;
    public final AdvancedModelBox rightLeg;
    public final AdvancedModelBox leftLeg;

    /**
     * One animator serves every animation; animate hands it the entity each frame before declaring
     * any keyframes.
     */
    private final ModelAnimator animator;
    /**
     * Written by m_6839_ and read by m_6973_, so it holds 0 until m_6839_ first runs. At 0 the
     * body tilt and arm stroke both vanish.
     */
    private float swimAmount;

    /**
     * Converts degrees to a float in radians, the form setRotateAngle and the animator take; for
     * example, 90 becomes about 1.5708.
     */
    private float toRadians(double num) {
        return (float) Math.toRadians(num);
    }

    /**
     * size inflates only the head, body, arm and leg boxes; the weapon boxes keep their nominal
     * size. Positions are relative to the parent, so the head pivot lands at 24 - 12 - 12 = 0 and
     * the legs at 24 - 12 = 12.
     */
    public HeartOfTitaniumModel(float size) {
        this.texHeight = 64;
        this.texWidth = 64;

        this.root = new AdvancedModelBox(this, "root");
        this.root.setPos(0.0F, 24.0F, 0.0F);

        // Splitting the figure into upper and lower at one pivot lets the swim tilt and the
        // keyframes pitch the torso half and the leg half separately.
        this.upper = new AdvancedModelBox(this, "upper");
        this.upper.setPos(0.0F, -12.0F, 0.0F);
        this.root.addChild(this.upper);

        this.head = new AdvancedModelBox(this, "head");
        this.head.setPos(0.0F, -12.0F, 0.0F);
        this.head.setTextureOffset(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, size);
        this.upper.addChild(head);

        this.body = new AdvancedModelBox(this, "body");
        this.body.setPos(0.0F, -12.0F, 0.0F);
        this.body.setTextureOffset(16, 16).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, size);
        this.upper.addChild(body);

        this.rightArm = new AdvancedModelBox(this, "rightArm");
        this.rightArm.setPos(-5.0F, 2.0F, 0.0F);
        // The arms' ±4 degree roll becomes part of the default pose recorded at the end of the
        // constructor, so every frame starts from it.
        this.setRotateAngle(rightArm, 0.0F, 0.0F, toRadians(4.0));
        this.rightArm.setTextureOffset(0, 16).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, size);
        this.body.addChild(rightArm);

        this.titandent = new AdvancedModelBox(this, "titandent");
        // The pivot sits 8 units down the arm, near the hand, and the -90 degree pitch turns the
        // pole's long Y extent (-9 to 15) so that it lies along the Z axis.
        this.titandent.setPos(-1.0F, 8.0F, 0.0F);
        this.setRotateAngle(titandent, toRadians(-90.0), 0.0F, 0.0F);
        this.rightArm.addChild(this.titandent);

        this.pole = new AdvancedModelBox(this, "pole");
        this.pole.setTextureOffset(0, 39).addBox(-0.5f, -9.0f, -0.5f, 1.0f, 24.0f, 1.0f);
        this.titandent.addChild(this.pole);

        this.base = new AdvancedModelBox(this, "base");
        this.pole.setTextureOffset(4, 32).addBox(-1.5f, 15.0f, -0.5f, 3.0f, 2.0f, 1.0f);
        this.titandent.addChild(this.base);

        this.rightSpike = new AdvancedModelBox(this, "rightSpike");
        this.pole.setTextureOffset(4, 36).addBox(-2.5f, 16.0f, -0.5f, 1.0f, 4.0f, 1.0f);
        this.titandent.addChild(this.rightSpike);

        this.middleSpike = new AdvancedModelBox(this, "middleSpike");
        this.pole.setTextureOffset(0, 33).addBox(-0.5f, 17.0f, -0.5f, 1.0f, 4.0f, 1.0f);
        this.titandent.addChild(this.middleSpike);

        this.leftSpike = new AdvancedModelBox(this, "leftSpike");
        this.pole.setTextureOffset(4, 36).addBox(1.5f, 16.0f, -0.5f, 1.0f, 4.0f, 1.0f, true);
        this.titandent.addChild(this.leftSpike);

        this.core = new AdvancedModelBox(this, "core");
        // core sits at y 16, just past the pole's end at 15, and its 45 degree roll about Z is
        // inherited by rightHead, leftHead and tail.
        this.core.setPos(0F, 16F, 0F);
        this.setRotateAngle(core, 0F, 0F, toRadians(45.0));
        this.core.setTextureOffset(4, 61).addBox(-0.5F, -0.5F, -1F, 1, 1, 2);
        this.titandent.addChild(this.core);

        this.rightHead = new AdvancedModelBox(this, "rightHead");
        // xConst is about 1.06 and yConst about 4.60 - 1 = 3.60. Swapping them for leftHead
        // mirrors the two boxes across core's x = y diagonal; rightHead's centre (1.56, 4.10) lies
        // (1.56 + 4.10) / √2 ≈ 4.0 along that diagonal and about 1.8 off it.
        float xConst = (float) Math.sqrt(2) * 3.0F / 4;
        float yConst = (float) Math.sqrt(2) * 13.0F / 4 - 1.0F;
        this.rightHead.setTextureOffset(4, 39).addBox(xConst, yConst, -0.5f, 1.0f, 1.0f, 1.0f);
        this.core.addChild(this.rightHead);

        this.leftHead = new AdvancedModelBox(this, "leftHead");
        this.leftHead.setTextureOffset(4, 39).addBox(yConst, xConst, -0.5f, 1.0f, 1.0f, 1.0f);
        this.core.addChild(this.leftHead);

        this.tail = new AdvancedModelBox(this, "tailCore");
        // These three boxes sit on the same diagonal, on the opposite side: the centre (-18, -18)
        // is 18 × √2 ≈ 25.5 units from core, near the pole's far end.
        this.tail.setTextureOffset(4, 61).addBox(-18.5F, -18.5F, -1F, 1, 1, 2)
                 .setTextureOffset(0, 39).addBox(-18F, -18F, -0.5F, 1.0f, 1.0f, 1.0f)
                 .setTextureOffset(0, 39).addBox(-19F, -19F, -0.5F, 1.0f, 1.0f, 1.0f);
        this.core.addChild(this.tail);

        this.leftArm = new AdvancedModelBox(this, "leftArm");
        this.leftArm.setPos(5.0F, 2.0F, 0.0F);
        this.setRotateAngle(leftArm, 0.0F, 0.0F, toRadians(-4.0));
        // The trailing true mirrors the texture for the left arm, as it does for leftLeg and
        // leftSpike.
        this.leftArm.setTextureOffset(40, 16).addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, size, true);
        this.body.addChild(leftArm);

        this.lower = new AdvancedModelBox(this, "lower");
        this.lower.setPos(0.0F, -12.0F, 0.0F);
        this.root.addChild(this.lower);

        this.rightLeg = new AdvancedModelBox(this, "rightLeg");
        this.rightLeg.setPos(-1.9F, 0.0F, 0.0F);
        this.rightLeg.setTextureOffset(16, 48).addBox(-2.1F, -0.0F, -2.0F, 4.0F, 12.0F, 4.0F, size);
        this.lower.addChild(rightLeg);

        this.leftLeg = new AdvancedModelBox(this, "leftLeg");
        this.leftLeg.setPos(1.9F, 0.0F, 0.0F);
        this.leftLeg.setTextureOffset(32, 48).addBox(-1.9F, -0.0F, -2.0F, 4.0F, 12.0F, 4.0F, size, true);
        this.lower.addChild(leftLeg);

        // updateDefaultPose must come after every setPos and setRotateAngle above, because
        // resetToDefaultPose in m_6973_ returns to whatever was recorded here.
        this.animator = ModelAnimator.create();
        this.updateDefaultPose();
    }

    @Override
    public void m_6839_(HeartOfTitanium entity, float limbSwing, float limbSwingAmount, float partialTicks) {
        this.swimAmount = entity.m_20998_(partialTicks);
        super.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
    }

    /**
     * Returns all nineteen boxes, not only root. Operations that cover the whole pose, such as
     * saving and restoring the default, therefore reach every box.
     */
    public Iterable<AdvancedModelBox> getAllParts() {
        return ImmutableList.of(this.root, this.upper, this.lower, this.head, this.body, this.rightArm, this.leftArm, this.rightLeg, this.leftLeg, this.titandent, this.pole, this.base, this.leftSpike, this.middleSpike, this.rightSpike, this.core, this.rightHead, this.leftHead, this.tail);
    }

    @Override
    public Iterable<BasicModelPart> parts() {
        return ImmutableList.of(this.root);
    }

    @Override
    public void m_6973_(HeartOfTitanium entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Starting each frame from the recorded pose means the walk offsets, swim angles and
        // keyframe rotations are applied once, instead of adding up across frames.
        this.resetToDefaultPose();

        float walkSpeed = 0.75F;
        float walkDegree = 0.8F;
        // The legs take opposite invert flags, so they alternate. Each arm below takes the flag
        // opposite to the leg on its own side, so it swings against that leg.
        this.walk(this.leftLeg, walkSpeed, walkDegree, true, 0F, -0.05f, limbSwing, limbSwingAmount);
        this.walk(this.rightLeg, walkSpeed, walkDegree, false, 0F, -0.05f, limbSwing, limbSwingAmount);

        // Arm swing is skipped while any keyframe animation plays, so the animator's arm rotations
        // are not mixed with the gait.
        if (entity.getAnimation() == IAnimatedEntity.NO_ANIMATION) {
            this.walk(this.leftArm, walkSpeed, walkDegree, false, 0F, -0.05f, limbSwing, limbSwingAmount);
            this.walk(this.rightArm, walkSpeed, walkDegree, true, 0F, -0.05f, limbSwing, limbSwingAmount);
        }

        // Both halves pitch by 90 × swimAmount degrees: 0 when upright, 45 at a swimAmount of 0.5,
        // and 90 when fully prone at 1.
        this.setRotateAngle(upper, toRadians(90.0F * swimAmount), 0.0f, 0.0f);
        this.setRotateAngle(lower, toRadians(90.0F * swimAmount), 0.0f, 0.0f);
        // The head pitch blends from headPitch toward -50 as swimAmount rises. For example, with
        // headPitch 10 and swimAmount 0.5: 10 + 0.5 × (-50 - 10) = -20 degrees.
        this.setRotateAngle(head, toRadians(headPitch + (swimAmount * (-50F - headPitch))), toRadians(netHeadYaw), 0);

        // The swim stroke repeats every 30 ticks. Ticks 0 to 16 bring the Z angle down from 180 to
        // 72, ticks 16 to 24 raise X to 90 and Z back to 180, and ticks 24 to 30 return X to 0.
        // The phases join at each boundary, for example 72 + 108*1 = 180. Every angle is scaled by
        // swimAmount; the stroke only runs while swimming, so on land the arms keep the walk swing.
        float swimTick = ageInTicks % 30.0F; // 游动进度控件

        if (swimAmount > 0.0F) {
            if (swimTick < 16.0F) {
                float part = swimTick / 16.0F;
                // This overrides the arm walk applied above while swimming.
                setRotateAngle(this.rightArm, 0.0F, toRadians(180.0F * swimAmount), toRadians(180.0F - 108.0F * part) * swimAmount);
                setRotateAngle(this.leftArm, 0.0F, -toRadians(180.0F * swimAmount), -toRadians(180.0F - 108.0F * part) * swimAmount);
            } else if (swimTick >= 16.0F && swimTick < 24.0F) {
                // For example, at tick 20 part = 0.5, so at a swimAmount of 1, X = 45 and Z = 72 +
                // 54 = 126 degrees.
                float part = (swimTick - 16.0F) / 8.0F;
                setRotateAngle(this.rightArm, toRadians(90.0F * part) * swimAmount, toRadians(180.0F * swimAmount), toRadians(72.0F + 108.0F * part) * swimAmount);
                setRotateAngle(this.leftArm, toRadians(90.0F * part) * swimAmount, -toRadians(180.0F * swimAmount), -toRadians(72.0F + 108.0F * part) * swimAmount);
            } else if (swimTick >= 24.0F && swimTick < 30.0F) {
                // Here part counts down, from 1 at tick 24 to 1/6 at tick 29, so X falls from 90
                // toward 0 while Z holds at 180; the modulo then wraps tick 30 back to the first
                // phase.
                float part = (30.0F - swimTick) / 6.0F;
                setRotateAngle(this.rightArm, toRadians(90.0F * part) * swimAmount, toRadians(180.0F * swimAmount), toRadians(180.0F * swimAmount));
                setRotateAngle(this.leftArm, toRadians(90.0F * part) * swimAmount, -toRadians(180.0F * swimAmount), -toRadians(180.0F * swimAmount));
            }
        }

        // animate runs last, after every angle set directly in this method.
        this.animate(entity);
    }

    // 动画
    @SuppressWarnings("all")
    public void animate(IAnimatedEntity entity) {
        // update has to come first. It reads the entity's current animation and tick, and each
        // setAnimation block below takes effect only when it names the animation that is playing.
        this.animator.update(entity);
        // 横扫动画
        this.animator.setAnimation(HeartOfTitanium.SWEEP_ATTACK);
        // Keyframes run one after another in the order declared: 3 still, 9, 3, 7, 3, then a
        // 5-tick reset, 30 ticks in all. Changing any length shifts every later keyframe of this
        // animation.
        this.animator.setStaticKeyframe( 3);
        this.animator.startKeyframe(9);
        this.animator.rotate(this.upper,toRadians(10.0),0.0F,0.0F);
        this.animator.rotate(this.body,0.0F, toRadians(15.0),0.0F);
        this.animator.rotate(this.titandent, toRadians(20.0), toRadians(15.0),0.0F);
        this.animator.rotate(this.rightArm, toRadians(-15.0), toRadians(32.5),0.0F);
        this.animator.rotate(this.leftArm, 0F,0.0F, toRadians(-7.5));
        this.animator.endKeyframe();
        // After the 9-tick wind-up, these three keyframes swing the body's yaw from -25 to -30 and
        // back to 20, and roll the right arm from 55 to 85 and then 40 degrees.
        this.animator.startKeyframe(3);
        this.animator.rotate(this.upper,toRadians(2.5),0.0F,0.0F);
        this.animator.rotate(this.body,0.0F, toRadians(-25.0),0.0F);
        this.animator.rotate(this.titandent, toRadians(15.0), 0.0F,0.0F);
        this.animator.rotate(this.rightArm, toRadians(-50.0), toRadians(-40.0), toRadians(55.0));
        this.animator.rotate(this.leftArm, 0F,0.0F, toRadians(-15.0));
        this.animator.endKeyframe();
        this.animator.startKeyframe(7);
        this.animator.rotate(this.upper,toRadians(10.0),0.0F,0.0F);
        this.animator.rotate(this.body,0.0F, toRadians(-30.0),0.0F);
        this.animator.rotate(this.rightArm, toRadians(-75.0), toRadians(-50.0), toRadians(85.0));
        this.animator.rotate(this.leftArm, 0F,0.0F, toRadians(-20.0));
        this.animator.endKeyframe();
        this.animator.startKeyframe(3);
        this.animator.rotate(this.upper,toRadians(2.5),0.0F,0.0F);
        this.animator.rotate(this.body,0.0F, toRadians(20.0),0.0F);
        this.animator.rotate(this.titandent, toRadians(37.5), 0.0F,0.0F);
        this.animator.rotate(this.rightArm, toRadians(-8.0), toRadians(1.0), toRadians(40.0));
        this.animator.rotate(this.leftArm, 0F,0.0F, toRadians(-22.5));
        this.animator.endKeyframe();

        // resetKeyframe eases every offset back to zero over the given ticks, ending the animation
        // at the base pose.
        this.animator.resetKeyframe(5);
        // 生成三叉戟动画
        this.animator.setAnimation(HeartOfTitanium.TRIDENT_SPAWN);
        // lower and body both turn the same way (-35 and -55 degrees of yaw) while the weapon is
        // pushed 2 units along -Z. The pose is held for 16 ticks: 6 + 16 + 3 = 25 ticks in all.
        this.animator.startKeyframe(6);
        this.animator.rotate(this.lower,0.0F, toRadians(-35.0),0.0F);
        this.animator.rotate(this.body,0.0F, toRadians(-55.0),0.0F);
        this.animator.rotate(this.leftArm,0.0F, toRadians(-18.0), toRadians(-12));
        this.animator.rotate(this.rightArm, toRadians(-65.0), toRadians(45.5), toRadians(-1.25));
        this.animator.rotate(this.titandent, toRadians(63.0), toRadians(-0.4), toRadians(-2.5));
        this.animator.move(this.titandent, 0,0,-2);
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(16);

        this.animator.resetKeyframe(3);
        // 激流
        this.animator.setAnimation(HeartOfTitanium.RIPTIDE);
        // Runs 3 + 7 + 2 + 4 + 5 = 21 ticks. In the 2-tick keyframe, upper and lower pitch 75
        // while the head, a child of upper, pitches -70, so it ends only 5 degrees off its usual
        // angle to the torso.
        this.animator.setStaticKeyframe(3);
        this.animator.startKeyframe(7);
        this.animator.rotate(this.upper, toRadians(7.5), 0.0F, 0.0F);
        this.animator.rotate(this.titandent, toRadians(67.5), toRadians(26.0), toRadians(30.0));
        this.animator.move(this.titandent, -1.0F, -1.0F, -3.0F);
        this.animator.rotate(this.rightArm, toRadians(-70.0), toRadians(-37.5), toRadians(18.0));
        this.animator.rotate(this.leftArm, 0F,0.0F, toRadians(-7.5));
        this.animator.endKeyframe();

        this.animator.startKeyframe(2);
        this.animator.rotate(this.upper, toRadians(75.0), 0.0F, 0.0F);
        this.animator.rotate(this.lower, toRadians(75.0), 0.0F, 0.0F);
        this.animator.rotate(this.head, toRadians(-70.0), 0.0F, 0.0F);
        this.animator.rotate(this.titandent, toRadians(62.5), toRadians(-28.0), toRadians(33.0));
        this.animator.move(this.titandent, -1.0F, -1.0F, -3.0F);
        this.animator.rotate(this.rightArm, toRadians(-157.0), toRadians(-37.5), toRadians(18.0));
        this.animator.rotate(this.leftArm, 0F,0.0F, toRadians(-7.5));
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(4);

        this.animator.resetKeyframe(5);
        // 激流攻击
        this.animator.setAnimation(HeartOfTitanium.RIPTIDE_ATTACK);
        // Chains the sweep, with 8 and 6 ticks in place of 9 and 7, to the riptide lunge, whose
        // first keyframe is 4 ticks in place of 7: 2 + 8 + 3 + 6 + 3 + 3 + 4 + 2 + 3 + 4 = 38
        // ticks.
        this.animator.setStaticKeyframe(2);
        this.animator.startKeyframe(8);
        this.animator.rotate(this.upper,toRadians(10.0),0.0F,0.0F);
        this.animator.rotate(this.body,0.0F, toRadians(15.0),0.0F);
        this.animator.rotate(this.titandent, toRadians(20.0), toRadians(15.0),0.0F);
        this.animator.rotate(this.rightArm, toRadians(-15.0), toRadians(32.5),0.0F);
        this.animator.rotate(this.leftArm, 0F,0.0F, toRadians(-7.5));
        this.animator.endKeyframe();
        this.animator.startKeyframe(3);
        this.animator.rotate(this.upper,toRadians(2.5),0.0F,0.0F);
        this.animator.rotate(this.body,0.0F, toRadians(-25.0),0.0F);
        this.animator.rotate(this.titandent, toRadians(15.0), 0.0F,0.0F);
        this.animator.rotate(this.rightArm, toRadians(-50.0), toRadians(-40.0), toRadians(55.0));
        this.animator.rotate(this.leftArm, 0F,0.0F, toRadians(-15.0));
        this.animator.endKeyframe();
        this.animator.startKeyframe(6);
        this.animator.rotate(this.upper,toRadians(10.0),0.0F,0.0F);
        this.animator.rotate(this.body,0.0F, toRadians(-30.0),0.0F);
        this.animator.rotate(this.rightArm, toRadians(-75.0), toRadians(-50.0), toRadians(85.0));
        this.animator.rotate(this.leftArm, 0F,0.0F, toRadians(-20.0));
        this.animator.endKeyframe();
        this.animator.startKeyframe(3);
        this.animator.rotate(this.upper,toRadians(2.5),0.0F,0.0F);
        this.animator.rotate(this.body,0.0F, toRadians(20.0),0.0F);
        this.animator.rotate(this.titandent, toRadians(37.5), 0.0F,0.0F);
        this.animator.rotate(this.rightArm, toRadians(-8.0), toRadians(1.0), toRadians(40.0));
        this.animator.rotate(this.leftArm, 0F,0.0F, toRadians(-22.5));
        this.animator.endKeyframe();
        // This 3-tick hold keeps the end of the sweep before the lunge's wind-up begins.
        this.animator.setStaticKeyframe(3);

        this.animator.startKeyframe(4);
        this.animator.rotate(this.upper, toRadians(7.5), 0.0F, 0.0F);
        this.animator.rotate(this.titandent, toRadians(67.5), toRadians(26.0), toRadians(30.0));
        this.animator.move(this.titandent, -1.0F, -1.0F, -3.0F);
        this.animator.rotate(this.rightArm, toRadians(-70.0), toRadians(-37.5), toRadians(18.0));
        this.animator.rotate(this.leftArm, 0F,0.0F, toRadians(-7.5));
        this.animator.endKeyframe();

        this.animator.startKeyframe(2);
        this.animator.rotate(this.upper, toRadians(75.0), 0.0F, 0.0F);
        this.animator.rotate(this.lower, toRadians(75.0), 0.0F, 0.0F);
        this.animator.rotate(this.head, toRadians(-70.0), 0.0F, 0.0F);
        this.animator.rotate(this.titandent, toRadians(62.5), toRadians(-28.0), toRadians(33.0));
        this.animator.move(this.titandent, -1.0F, -1.0F, -3.0F);
        this.animator.rotate(this.rightArm, toRadians(-157.0), toRadians(-37.5), toRadians(18.0));
        this.animator.rotate(this.leftArm, 0F,0.0F, toRadians(-7.5));
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(3);

        this.animator.resetKeyframe(4);

        // 三叉戟攻击动画
        this.animator.setAnimation(HeartOfTitanium.TRACE);
        // Raises the right arm to -140 degrees in 6 ticks, holds for 90 and returns in 4, 100
        // ticks in all.
        this.animator.startKeyframe(6);
        this.animator.rotate(this.head, toRadians(-15.0), 0.0F, 0.0F);
        this.animator.rotate(this.titandent, toRadians(41.0), toRadians(13.0), toRadians(12.0));
        this.animator.rotate(this.rightArm, toRadians(-140.0), toRadians(-15.0), toRadians(17));
        this.animator.rotate(this.leftArm, toRadians(7.5), 0.0F, toRadians(-10));
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(90);

        this.animator.resetKeyframe(4);
        // 变形动画
        this.animator.setAnimation(HeartOfTitanium.TRANSFORM);
        // Runs 10 + 3 + 3 + 3 + 5 = 24 ticks. The first pose yaws the arms apart (-54 and 46); the
        // second brings both arms to -80 pitch, with yaw near 50 on each.
        this.animator.startKeyframe(10);
        this.animator.rotate(this.upper, toRadians(5.0), 0.0F, 0.0F);
        this.animator.rotate(this.lower, toRadians(-5.0), 0.0F, 0.0F);
        this.animator.rotate(this.head, toRadians(20.0), 0.0F, 0.0F);
        this.animator.rotate(this.titandent, toRadians(18.0), toRadians(-10.0), toRadians(-3.0));
        this.animator.rotate(this.rightArm, toRadians(-65.0), toRadians(-54.0), toRadians(27.0));
        this.animator.rotate(this.leftArm,  toRadians(-30.0), toRadians(46.0), toRadians(1.0));
        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(3);
        this.animator.startKeyframe(3);
        this.animator.rotate(this.lower, toRadians(2.5), 0.0F, 0.0F);
        this.animator.rotate(this.head, toRadians(-5.0), 0.0F, 0.0F);
        this.animator.rotate(this.rightArm, toRadians(-80.0), toRadians(54.0), toRadians(26.0));
        this.animator.rotate(this.leftArm,  toRadians(-80.0), toRadians(48.0), toRadians(17.0));

        this.animator.endKeyframe();
        this.animator.setStaticKeyframe(3);
        this.animator.resetKeyframe(5);
    }
}
