/*
 * Chain fragment owned by an entity and tied to one InteractionHand; it starts 0.35 to the side of
 * its thrower and is steered on every m_8119_ call while it has an owner. The direction flag is
 * true on the way out, when the m_20184_() vector shrinks each call. returnPre() clears the flag
 * and reverses the vector, either when its m_82553_() drops below 0.06 or on a block hit; after
 * that the vector is reset each call toward a point beside the owner. Recycling lowers the
 * chain-out count of the first TideChainItem, main hand then off hand, that fails canBeThrown,
 * plays a sound and calls m_146870_(). It happens from m_8119_ when m_20096_() holds, or from
 * m_6123_ after more than four qualifying calls.
 */
package com.synoto.makit_better.entities.projectile;

import com.synoto.makit_better.init.MKBEntityTypes;
import com.synoto.makit_better.init.MKBSounds;
import com.synoto.makit_better.items.TideChainItem;

import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class PrismarineFragment extends AbstractArrow {

    /**
     * True while outbound. Only returnPre() sets it to false and nothing sets it back, so m_6123_
     * recycling waits for the return phase.
     */
    private boolean direction = true;
    /**
     * Counts the m_6123_ calls that pass its first checks; it is never reset.
     */
    private int timer = 0;
    /**
     * Level of Enchantments.f_44977_ read from the thrown stack; it stays 0 when the (type, world)
     * constructor is used.
     */
    private int sharpnessEnchant = 0;
    /**
     * Chooses the sign of the 0.35 side offset; the (type, world) constructor sets it to
     * MAIN_HAND.
     */
    public final InteractionHand hand;

    public PrismarineFragment(EntityType<? extends PrismarineFragment> type, Level world) {
        super(type, world);
        this.m_20242_(true);
        this.m_36781_(3);
        this.hand = InteractionHand.MAIN_HAND;
    }

    public PrismarineFragment(Level world, LivingEntity entity, ItemStack stack, InteractionHand hand) {
        super(MKBEntityTypes.PRISMARINE_FRAGMENT.get(), world);
        this.sharpnessEnchant = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44977_, stack);
        this.m_20242_(true);
        this.m_5602_(entity);
        this.m_36781_(3.0D);
        this.hand = hand;
        // Main hand subtracts 0.35 times the m_14089_ and m_14031_ values of the converted
        // f_20884_ angle from X and Z, and off hand uses -0.35. Y is m_20188_() minus 0.15.
        double handOffset = hand == InteractionHand.MAIN_HAND ? 0.35D : -0.35D;
        float yRot = entity.f_20884_ * ((float) Math.PI / 180F);
        double mobX = entity.m_20185_() - Mth.m_14089_(yRot) * handOffset;
        double mobZ = entity.m_20189_() - Mth.m_14031_(yRot) * handOffset;
        this.m_6034_(mobX, entity.m_20188_() - 0.15D, mobZ);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Nothing below runs without an owner, including the return pull and recycling.
        if (this.m_19749_() != null) {
            // The previous angles are saved before the code below overwrites renderX and renderY.
            this.renderXRotO = this.renderX;
            this.renderYRotO = this.renderY;
            // The hand point is the owner's m_146892_() lowered by 0.2 and shifted by handOffset
            // along (m_14089_, 0, m_14031_) of yRot, the same side offset the constructor uses.
            Vec3 owner = this.m_19749_().m_146892_().m_82520_(0.0D, -0.20D, 0.0D);
            Vec3 self = this.m_20318_(0.0F);
            double handOffset = hand == InteractionHand.MAIN_HAND ? 0.35D : -0.35D;
            //计算目标坐标
            float yRot = this.m_19749_().m_6080_() * ((float) Math.PI / 180F);
            // Players use f_20884_ in place of the m_6080_() value; either one is converted from
            // degrees with π/180.
            if (this.m_19749_() instanceof Player player) {
                yRot = player.f_20884_ * ((float) Math.PI / 180F);
            }
            Vec3 target = owner.m_82546_(new Vec3(Mth.m_14089_(yRot), 0.0D, Mth.m_14031_(yRot)).m_82490_(handOffset));
            Vec3 offset = self.m_82546_(target);
            double horizontal = Math.sqrt(offset.f_82479_ * offset.f_82479_ + offset.f_82481_ * offset.f_82481_);
            // 57.2957763671875 is 180/π, so both Mth.m_14136_ results are scaled to degrees.
            // renderY is then shifted by -90 and renderX is negated.
            this.renderY = (float) (Mth.m_14136_(offset.f_82481_, offset.f_82479_) * 57.2957763671875D) - 90.0F;
            this.renderX = (float) -(Mth.m_14136_(offset.f_82480_, horizontal) * 57.2957763671875D);
            // Plays on about 30% of calls with pitch 0.5 / (r + 0.5) + 0.1, which runs from 1.1 at
            // r = 0 down to about 0.43 as r nears 1.
            if (Math.random() > 0.7F) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), MKBSounds.TIDE_CHAIN_MOVE.get(), SoundSource.PLAYERS, 0.4F, 0.5F / ((float) Math.random() + 0.5F) + 0.1F);
            }
            // On the way out, the vector is scaled by 0.825, then by a further 0.95 once its
            // m_82553_() is under 0.24 (0.78375 in all). Below 0.06, returnPre() reverses it.
            if (direction) {
                this.m_20256_(this.m_20184_().m_82490_(0.825D));
                if (this.m_20184_().m_82553_() < 0.24D) {
                    this.m_20256_(this.m_20184_().m_82490_(0.95D));
                }
                if (this.m_20184_().m_82553_() < 0.06D) {
                    returnPre();
                }
            } else {
                // On the way back, the vector is replaced by one fifth of the gap to the hand
                // point, so a fragment 5 blocks away gets a vector of length 1.
                Vec3 pull = owner.m_82546_(new Vec3(Mth.m_14089_(yRot), 0.0D, Mth.m_14031_(yRot)).m_82490_(handOffset)).m_82546_(self);
                this.m_20256_(pull.m_82490_(0.2D));
            }
            //尝试回收
            if (this.m_20096_() && this.m_19749_() instanceof Player player) {
                // Recycling here needs m_20096_() and a Player owner but not the return phase. The
                // main hand is checked first and at most one stack is decremented; if neither hand
                // holds a TideChainItem that fails canBeThrown, the fragment stays.
                ItemStack mainItem = player.m_21205_();
                ItemStack offItem = player.m_21206_();
                if (mainItem.m_41720_() instanceof TideChainItem && !TideChainItem.canBeThrown(mainItem)) {
                    TideChainItem.setChainOutCount(mainItem, TideChainItem.getChainOutCount(mainItem) - 1);
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), MKBSounds.TIDE_CHAIN_RECYCLE.get(), SoundSource.PLAYERS, 1.0F, 1.0F / ((float) Math.random() + 1.0F) + 0.5F);
                    this.m_146870_();
                } else if (offItem.m_41720_() instanceof TideChainItem && !TideChainItem.canBeThrown(offItem)) {
                    TideChainItem.setChainOutCount(offItem, TideChainItem.getChainOutCount(offItem) - 1);
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), MKBSounds.TIDE_CHAIN_RECYCLE.get(), SoundSource.PLAYERS, 1.0F, 1.0F / ((float) Math.random() + 1.0F) + 0.5F);
                    this.m_146870_();
                }
            }
        }
    }

    public float renderXRotO = 0.0F;
    public float renderYRotO = 0.0F;
    private float renderX = 0.0F;
    private float renderY = 0.0F;

    public float getRenderXRot() {
        return renderX;
    }

    public float getRenderYRot() {
        return renderY;
    }

    /**
     * Negating the vector keeps its m_82553_(), and from the next m_8119_ call the pull toward the
     * hand point replaces it.
     */
    private void returnPre() {
        this.direction = false;
        this.m_20256_(this.m_20184_().m_82490_(-1.0D));
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity entity = result.m_82443_();
        float baseDamage = 1.5F;
        // Each enchantment level adds 0.6 to the base 1.5, so level 3 gives 1.5 + 1.8 = 3.3.
        float damage = this.sharpnessEnchant > 0 ? baseDamage + this.sharpnessEnchant * 0.6F : baseDamage;
        Entity owner = this.m_19749_();
        // The owner, and anything m_20270_ puts within 0.6 of it, is never damaged.
        if (owner != null && (owner == entity || owner.m_20270_(entity) < 0.6F)) {
            return;
        }
        DamageSource damagesource = this.m_269291_().m_269525_(this, owner == null ? this : owner);
        boolean attacked = entity.m_6469_(damagesource, damage);
        if (attacked && entity.m_6095_() == EntityType.f_20566_) {
            return;
        } else {
            // No sound, removal or returnPre() follows a hit, so the fragment keeps moving after
            // striking an entity.
            if (attacked && entity instanceof LivingEntity livingentity) {
                if (owner instanceof LivingEntity) {
                    EnchantmentHelper.m_44823_(livingentity, owner);
                    EnchantmentHelper.m_44896_((LivingEntity) owner, livingentity);
                }
                livingentity.f_19802_ = 10;
                this.m_7761_(livingentity);
            }
        }
    }

    @Override
    protected ItemStack m_7941_() {
        return null;
    }

    @Override
    protected float m_6882_() {
        return 1.08F;
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        // Calls the hit block's m_60669_, then turns the fragment back through returnPre().
        BlockState blockState = this.m_9236_().m_8055_(result.m_82425_());
        blockState.m_60669_(this.m_9236_(), blockState, result, this);
        this.returnPre();
    }

    @Override
    public void m_6123_(Player player) {
        // Runs only where f_46443_ is false and while returning; a call counts when
        // m_150171_(player) holds or there is no owner.
        if (!this.m_9236_().f_46443_ && !this.direction) {
            if (this.m_150171_(player) || this.m_19749_() == null) {
                this.timer++;
                ItemStack mainItem = player.m_21205_();
                ItemStack offItem = player.m_21206_();
                // timer must exceed 4, so the fifth qualifying call is the earliest that can
                // recycle, and only for the owner. With a null owner, the timer still counts but
                // this method never recycles.
                if (this.timer > 4 && player == this.m_19749_()) {
                    if (mainItem.m_41720_() instanceof TideChainItem && !TideChainItem.canBeThrown(mainItem)) {
                        TideChainItem.setChainOutCount(mainItem, TideChainItem.getChainOutCount(mainItem) - 1);
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), MKBSounds.TIDE_CHAIN_RECYCLE.get(), SoundSource.PLAYERS, 1.0F, 1.0F / ((float) Math.random() + 1.0F) + 0.5F);
                        this.m_146870_();
                    } else if (offItem.m_41720_() instanceof TideChainItem && !TideChainItem.canBeThrown(offItem)) {
                        TideChainItem.setChainOutCount(offItem, TideChainItem.getChainOutCount(offItem) - 1);
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), MKBSounds.TIDE_CHAIN_RECYCLE.get(), SoundSource.PLAYERS, 1.0F, 1.0F / ((float) Math.random() + 1.0F) + 0.5F);
                        this.m_146870_();
                    }
                }
            }
        }
    }
}
