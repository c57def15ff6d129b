// Stand-in for Minecraft's Projectile: owner, shooting and hit dispatch.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import javax.annotation.Nullable;
import java.util.UUID;

public abstract class Projectile extends Entity implements TraceableEntity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    // setOwner
    public void m_5602_(@Nullable Entity owner) {
        if (owner != null) {
            this.ownerUUID = owner.m_20148_();
            this.cachedOwner = owner;
        }
    }

    // getOwner
    @Nullable
    @Override
    public Entity m_19749_() {
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
            return this.cachedOwner;
        }
        if (this.ownerUUID != null && this.m_9236_() instanceof ServerLevel server) {
            this.cachedOwner = server.m_8791_(this.ownerUUID);
            return this.cachedOwner;
        }
        return null;
    }

    // ownedBy
    protected boolean m_150171_(Entity entity) {
        return entity.m_20148_().equals(this.ownerUUID);
    }

    @Override
    public void m_8119_() {
        if (!this.leftOwner) {
            Entity owner = this.m_19749_();
            // Only the owner's box grown by 1 is tested, whereas Minecraft tests the projectile's
            // box, stretched along its motion and grown by 1, against the owner and anything
            // riding with it.
            this.leftOwner = owner == null || !owner.m_20191_().m_82400_(1.0).m_82381_(this.m_20191_());
        }
        super.m_8119_();
    }

    // shoot
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).m_82541_();
        Vec3 motion = dir.m_82520_(this.f_19796_.m_188583_() * 0.0075 * inaccuracy, this.f_19796_.m_188583_() * 0.0075 * inaccuracy,
                this.f_19796_.m_188583_() * 0.0075 * inaccuracy).m_82490_(velocity);
        this.m_20256_(motion);
        double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
        this.m_146922_((float) (Math.atan2(motion.f_82479_, motion.f_82481_) * (180.0 / Math.PI)));
        this.m_146926_((float) (Math.atan2(motion.f_82480_, horizontal) * (180.0 / Math.PI)));
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }

    // shootFromRotation
    public void m_37251_(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
        float x = -(float) Math.sin(yRot * (Math.PI / 180F)) * (float) Math.cos(xRot * (Math.PI / 180F));
        float y = -(float) Math.sin((xRot + zOffset) * (Math.PI / 180F));
        float z = (float) Math.cos(yRot * (Math.PI / 180F)) * (float) Math.cos(xRot * (Math.PI / 180F));
        this.m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 shooterMotion = shooter.m_20184_();
        this.m_20256_(this.m_20184_().m_82520_(shooterMotion.f_82479_, shooter.m_20096_() ? 0.0 : shooterMotion.f_82480_, shooterMotion.f_82481_));
    }

    // onHit
    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) {
            this.m_5790_((EntityHitResult) result);
        } else if (result.m_6662_() == HitResult.Type.BLOCK) {
            this.m_8060_((BlockHitResult) result);
        }
    }

    // onHitEntity
    protected void m_5790_(EntityHitResult result) {
    }

    // onHitBlock: the block is told it was hit
    protected void m_8060_(BlockHitResult result) {
        BlockState state = this.m_9236_().m_8055_(result.m_82425_());
        state.m_60669_(this.m_9236_(), state, result, this);
    }

    // mayInteract: a player's projectile may, a mob's only with mob griefing on
    @Override
    public boolean m_142265_(Level level, BlockPos pos) {
        Entity owner = this.m_19749_();
        if (owner instanceof Player) {
            return owner.m_142265_(level, pos);
        }
        return owner == null || level.m_46469_().m_46207_(GameRules.f_46132_);
    }

    // canHitEntity
    protected boolean m_5603_(Entity entity) {
        if (entity.m_5833_() || !entity.m_6084_() || !entity.m_6087_()) {
            return false;
        }
        Entity owner = this.m_19749_();
        // Before the projectile has left its owner, only the owner itself is skipped, whereas
        // Minecraft also skips entities sharing the owner's vehicle.
        return owner == null || this.leftOwner || entity != owner;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (this.ownerUUID != null) tag.m_128362_("Owner", this.ownerUUID);
        if (this.leftOwner) tag.m_128379_("LeftOwner", true);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) this.ownerUUID = tag.m_128342_("Owner");
        this.leftOwner = tag.m_128471_("LeftOwner");
    }
}
