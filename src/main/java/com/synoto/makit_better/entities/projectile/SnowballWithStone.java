/*
 * Thrown snowball with a stone that damages whatever entity it hits and does extra damage to a
 * Blaze. On any hit, the side where f_46443_ is false sends event byte 3 and then removes the
 * projectile. m_7822_ handles event 3 by bursting eight SNOWBALL_WITH_STONE item particles out
 * from the impact point.
 */
package com.synoto.makit_better.entities.projectile;

import com.synoto.makit_better.init.MKBEntityTypes;
import com.synoto.makit_better.init.MKBItems;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class SnowballWithStone extends ThrowableItemProjectile {
    public SnowballWithStone(EntityType<? extends SnowballWithStone> entityType, Level level) {
        super(entityType, level);
    }

    public SnowballWithStone(Level level, LivingEntity livingEntity) {
        super(MKBEntityTypes.SNOWBALL_WITH_STONE.get(), livingEntity, level);
    }

    public SnowballWithStone(Level level, double x, double y, double z) {
        super(MKBEntityTypes.SNOWBALL_WITH_STONE.get(), x, y, z, level);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity entity = result.m_82443_();
        // Damage is 3.0 normally and 6.0 against a Blaze (3 bonus plus 3 base); the damage source
        // is built from this projectile and m_19749_().
        int blazeBonus = entity instanceof Blaze ? 3 : 0;
        entity.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), (float)blazeBonus + 3.0F);
    }

    protected Item m_7881_() {
        return MKBItems.SNOWBALL_WITH_STONE.get();
    }

    private ParticleOptions getParticle() {
        ItemStack itemstack = new ItemStack(MKBItems.SNOWBALL_WITH_STONE.get());
        return new ItemParticleOption(ParticleTypes.f_123752_, itemstack);
    }

    public void m_7822_(byte event) {
        // Event bytes other than 3 are ignored, and no parent handling runs for them.
        if (event == 3) {
            ParticleOptions particleoptions = this.getParticle();
            for (int i = 0; i < 8; i++) {
                // theta picks a horizontal direction over a full turn and phi an elevation between
                // -90 and 90 degrees, giving a unit direction scaled to 0.1; the extra 0.05 biases
                // Y upward, so Y speed lands between -0.05 and 0.15.
                double theta = Math.random() * 2 * Math.PI;
                double phi = (Math.random() - 0.5) * Math.PI;
                double speedX = 0.1 * Math.sin(theta) * Math.cos(phi);
                double speedY = 0.1 * Math.sin(phi) + 0.05;
                double speedZ = 0.1 * Math.cos(theta) * Math.cos(phi);
                this.m_9236_().m_7106_(particleoptions, this.m_20185_(), this.m_20186_(), this.m_20189_(), speedX, speedY, speedZ);
            }
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().f_46443_) {
            // Byte 3 matches the check in m_7822_, which draws the burst.
            this.m_9236_().m_7605_(this, (byte)3);
            this.m_146870_();
        }
    }
}
