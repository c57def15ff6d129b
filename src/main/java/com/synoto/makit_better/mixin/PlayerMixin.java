/*
 * Adds two behaviours to Player. At the end of sweepAttack it may emit a RED_SWEEP_ATTACK particle
 * on the server and, when the main-hand item is AURIFEROMETEORITE_SWORD, may spawn a
 * MeteoriteRock. At the start of dropEquipment it scans the inventory for a GreedistItem and, if
 * one is found, passes every slot holding a CHEAP_ITEM, NORMAL_ITEM or EXPANSIVE_ITEM tagged stack
 * to m_8016_. Both injections run alongside the original Player methods rather than replacing
 * them, and the HEAD injection runs before the original dropEquipment body.
 */
package com.synoto.makit_better.mixin;

import com.synoto.makit_better.entities.projectile.MeteoriteRock;
import com.synoto.makit_better.init.MKBEffects;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.init.MKBParticleTypes;
import com.synoto.makit_better.items.GreedistItem;
import com.synoto.makit_better.tags.MKBTags;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntity {
    /**
     * Shadowed player inventory; both loops in dropEquipment index it from 0 up to m_6643_().
     */
    @Shadow @Final private Inventory f_36093_;
    @Shadow @Nullable public abstract ItemEntity m_36176_(ItemStack stack, boolean flag);

    @Shadow @Nullable public abstract ItemEntity m_7197_(ItemStack stack, boolean flag, boolean flag1);

    /**
     * Needed because the mixin class extends LivingEntity, whose constructor takes an entity type
     * and a level.
     */
    protected PlayerMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "sweepAttack", at = @At("TAIL"))
    public void sweepAttack(CallbackInfo ci) {
        // The angle is multiplied by PI/180 to turn degrees into radians. offsetX and offsetZ form one
        // horizontal offset, shared by the particle and the rock.
        double offsetX = -Mth.m_14031_(this.m_146908_() * ((float)Math.PI / 180F));
        double offsetZ = Mth.m_14089_(this.m_146908_() * ((float)Math.PI / 180F));
        // The particle call is a ServerLevel method, so both the ServerLevel test and a true
        // m_21023_ result for SANGUINARY_THIRST must hold before it runs.
        if (this.m_9236_() instanceof ServerLevel && this.m_21023_(MKBEffects.SANGUINARY_THIRST.get())) {
            ((ServerLevel) this.m_9236_()).m_8767_(MKBParticleTypes.RED_SWEEP_ATTACK.get(), this.m_20185_() + offsetX, this.m_20227_(0.5D), this.m_20189_() + offsetZ, 0, offsetX, 0.0D, offsetZ, 0.0D);
        }
        // Only the main-hand item is compared, so the sword in the off hand does nothing, and no
        // ServerLevel test guards this branch.
        if (this.m_21120_(InteractionHand.MAIN_HAND).m_41720_().equals(MKBItems.AURIFEROMETEORITE_SWORD.get())) {
            // The rock starts halfway along the particle offset: with offsetX 0.6 and offsetZ -0.8
            // it sits 0.3 and -0.4 blocks from the player.
            Vec3 rockPos = new Vec3(this.m_20185_() + offsetX / 2, this.m_20186_(), this.m_20189_() + offsetZ / 2);
            // Randomly offset check position within two blocks horizontally
            BlockPos pos = new BlockPos(
                    (int) Math.floor(rockPos.f_82479_ + Math.random() * 4 - 2),
                    (int) Math.floor(rockPos.f_82480_),
                    (int) Math.floor(rockPos.f_82481_ + Math.random() * 4 - 2)
            );
            // The jittered pos only decides whether a rock spawns. The rock itself is always
            // placed at rockPos.
            if (this.m_9236_().m_45527_(pos)) {
                MeteoriteRock rock = new MeteoriteRock(this.m_9236_(), this, rockPos);
                rock.m_246865_(m_20252_(0).m_82490_(.08));
                this.m_9236_().m_7967_(rock);
            }
        }
    }

    @Inject(method = "dropEquipment", at = @At("HEAD"))
    public void dropEquipment(CallbackInfo ci) {
        boolean hasGreedist = false;
        // The loop also tests !hasGreedist, so it stops at the first non-empty GreedistItem stack.
        for (int i = 0; i < this.f_36093_.m_6643_() && !hasGreedist; ++i)
            hasGreedist =
                    !this.f_36093_.m_8020_(i).m_41619_()
                            && this.f_36093_.m_8020_(i).m_41720_() instanceof GreedistItem;
        // A Greedist item in the inventory destroys all tagged valuables on death
        if (hasGreedist)
            for (int j = 0; j < this.f_36093_.m_6643_(); ++j) {
                ItemStack itemstack = this.f_36093_.m_8020_(j);
                // Empty stacks are skipped before any tag is checked.
                if (itemstack.m_41619_()) continue;
                // A stack needs just one of the three tags to be passed to m_8016_; stacks with
                // none of them are left in place.
                if (itemstack.m_204117_(MKBTags.CHEAP_ITEM)
                        || itemstack.m_204117_(MKBTags.NORMAL_ITEM)
                        || itemstack.m_204117_(MKBTags.EXPANSIVE_ITEM)) this.f_36093_.m_8016_(j);
            }
    }
}
