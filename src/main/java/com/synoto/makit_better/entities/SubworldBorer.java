/*
 * Silverfish variant with its own attribute values that calls m_20254_(100) on any living entity
 * it hits successfully. Its remaining overrides only call the Silverfish versions and change
 * nothing.
 */
package com.synoto.makit_better.entities;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class SubworldBorer extends Silverfish {
    public SubworldBorer(EntityType<? extends Silverfish> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder registerEntityAttributes() {
        // Shares Monster's base attribute set and overrides three values: 20.0, 0.325 and 5.0.
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22279_, 0.325).m_22268_(Attributes.f_22281_, 5.0);
    }

    @Override
    public boolean m_7327_(Entity pEntity) {
        // The extra effect depends on the base attack succeeding; a successful hit on a non-living
        // entity still returns true without it.
        if (super.m_7327_(pEntity)) {
            if (pEntity instanceof LivingEntity) {
                ((LivingEntity)pEntity).m_20254_(100);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the Silverfish value unchanged, as do the sound, eye-height and step overrides that
     * follow.
     */
    @Override
    public double m_6049_() {
        return super.m_6049_();
    }

    @Override
    protected float m_6431_(Pose pPose, EntityDimensions pSize) {
        return super.m_6431_(pPose, pSize);
    }

    @Override
    protected SoundEvent m_7515_() {
        return super.m_7515_();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return super.m_7975_(pDamageSource);
    }

    @Override
    protected SoundEvent m_5592_() {
        return super.m_5592_();
    }

    @Override
    protected void m_7355_(BlockPos pPos, BlockState pState) {
        super.m_7355_(pPos, pState);
    }
}
