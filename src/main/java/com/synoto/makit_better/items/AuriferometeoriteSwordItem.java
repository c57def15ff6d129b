/*
 * Adds a sword of the AURIFEROMETEORITE tier with a ground-slam use. On a hit it calls m_20254_(4)
 * on the target before the normal sword handling, and the enchanting table refuses one extra
 * enchantment. Used on a block from the main hand, it sets a 400-tick cooldown, plays a sound and
 * draws particle rings. It then hurts and pushes living entities near the hit point, may launch
 * the player, and spawns MKBFallingBlockEntity instances across a rotated shell of positions
 * around the clicked block.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.entities.otehr.MKBFallingBlockEntity;
import com.synoto.makit_better.items.properities.MKBItemTiers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class AuriferometeoriteSwordItem extends SwordItem {
    public AuriferometeoriteSwordItem(int dmgModifier, float spdModifier, Properties properties) {
        super(MKBItemTiers.AURIFEROMETEORITE, dmgModifier, spdModifier, properties);
    }

    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity entity, LivingEntity attacker) {
        // This runs before the super call, so it happens whatever the superclass returns; the
        // trailing comment gives the unit of 4 as seconds.
        entity.m_20254_(4);//sec
        return super.m_7579_(itemStack, entity, attacker);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Both tests must pass: the superclass decides first, and Enchantments.f_44981_ is then
        // refused even where the superclass would allow it.
        return super.canApplyAtEnchantingTable(stack, enchantment) && (enchantment != Enchantments.f_44981_);
    }

    @Override
    public @NotNull InteractionResult m_6225_(UseOnContext context) {
        ItemStack itemStack = context.m_43722_();
        Player player = context.m_43723_();
        // This is the radius of the first particle ring, and ten times it, 6.0, also grows the
        // entity search box.
        double radius = 0.6D;
        // The held stack is compared by reference, so the slam runs only when this exact stack is
        // in the main hand; a null player or an off-hand use falls through to FAIL.
        if (player != null && player.m_21120_(InteractionHand.MAIN_HAND) == itemStack) {
            Level world = context.m_43725_();
            Vec3 pos = context.m_43720_();
            int cooldown = 400;
            // The cooldown is keyed to the item from m_41720_, not to this one stack, and it is
            // set before any effect runs.
            player.m_36335_().m_41524_(itemStack.m_41720_(), cooldown);
            world.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0F, 0.5F);
            for (int i = 0; i < 3; i++) {
                world.m_7106_(ParticleTypes.f_123813_, pos.f_82479_+ Math.random() * 2.0D - 1.0D,pos.f_82480_ + 1, pos.f_82481_+ Math.random() * 2.0D - 1.0D,0, 0, 0);
            }
            // 36 points spaced π/18 (10°) apart form a full circle of radius 0.6; each particle
            // moves outward at half its offset, 0.3, and starts up to 0.01 below pos.
            for (double i = 0.0D; i < 36.0D; ++i) {
                double px = pos.f_82479_ + radius * Math.cos((float) (i / 18.0D) * Math.PI);
                double py = pos.f_82480_ + (Math.random() * 0.01D - 0.01D);
                double pz = pos.f_82481_ + radius * Math.sin((float) (i / 18.0D) * Math.PI);
                double dx = px - pos.f_82479_;
                double dy = Math.random() * 0.1D;
                double dz = pz - pos.f_82481_;
                world.m_7106_(ParticleTypes.f_123744_, px, py, pz, dx * 0.5D, dy, dz * 0.5D);
            }
            // A second ring has 24 points spaced 15° apart at radius 0.8, and each particle moves
            // outward at twenty times its offset, 16.
            for (double i = 0.0D; i < 24.0D; ++i) {
                double px = pos.f_82479_ + 0.8D * Math.cos((float) (i / 12.0D) * Math.PI);
                double py = pos.f_82480_ + (Math.random() * 0.01D - 0.01D);
                double pz = pos.f_82481_ + 0.8D * Math.sin((float) (i / 12.0D) * Math.PI);
                double dx = px - pos.f_82479_;
                double dy = Math.random() * 0.02D;
                double dz = pz - pos.f_82481_;
                world.m_7106_(ParticleTypes.f_123756_, px, py, pz, dx * 20.0D, dy, dz * 20.0D);
            }
            List<Entity> entities = world.m_45933_(player, player.m_20191_().m_82400_(10.0D * radius).m_82383_(pos.m_82546_(player.m_20318_(0.0F))));
            for (Entity entity : entities) {
                if (entity.m_20147_()) continue;
                // Distance is floored at 1 so the divisions below stay bounded: damage of
                // 25/distance gives 25 at one block or closer and 5 at five blocks.
                double distance = Math.sqrt(entity.m_20238_(pos));
                distance = Math.max(distance, 1.0D);
                if(entity instanceof LivingEntity) {
                    entity.m_6469_(entity.m_269291_().m_269333_(player), (float) (25.0D / distance));
                    entity.m_20254_(4);//sec
                    // The push falls off with distance: an entity offset 2 along the first axis
                    // gets 2*0.25/2/2 = 0.125 sideways and 0.03/2 = 0.015 upward.
                    entity.m_246865_(entity.m_20184_().m_82520_(((entity.m_20185_()- pos.f_82479_) * 0.25D) / distance / distance, 0.03D / distance, ((entity.m_20189_()- pos.f_82481_) * 0.25D) / distance / distance));
                }
            }
            if(player.m_20096_()){ player.m_246865_(new Vec3(0, 0.5D, 0));}

            BlockPos blockPos = context.m_8083_();
            List<BlockPos> posList = new ArrayList<>();
            // A random offset in [-9, 9), added to the horizontal step before it is multiplied by
            // π/9, turns the whole pattern by up to a full turn, so each slam lands differently.
            double ran = (Math.random() * 18) - 9;
            // The loops walk 6 radii by 18 horizontal steps by 9 vertical steps, 972 candidates;
            // at radius 0 every step maps to the clicked block itself. The vertical angle sets z,
            // and the horizontal angle sets x and y.
            for(double range = 0D; range < 6.0F; range++) {
                for(double hor = 0D; hor < 18.0F; hor++) {
                    for(double ver = -4D; ver <= 4.0F; ver++) {
                        int x = (int) Math.floor(range * Math.cos(((ver) / 8.0F) * Math.PI) * Math.cos(((hor + ran) / 9.0F) * Math.PI));
                        int y = (int) Math.floor(range * Math.cos(((ver) / 8.0F) * Math.PI) * Math.sin(((hor + ran) / 9.0F) * Math.PI));
                        int z = (int) Math.floor(range * Math.sin(((ver) / 8.0F) * Math.PI));
                        BlockPos newPos = blockPos.m_7918_(x, y, z);
                        // posList filters out the duplicates that flooring produces, so each
                        // position spawns at most one block, and only where newPos passes m_60815_
                        // while the position from m_7494_ does not.
                        if(!posList.contains(newPos) && !world.m_8055_(newPos.m_7494_()).m_60815_() && world.m_8055_(newPos).m_60815_()){
                            posList.add(newPos);
                            // Launch speed peaks partway out: ranges 1 to 5 give 0.111, 0.222,
                            // 0.275, 0.15 and 0.025, each plus a random value from -0.1 to 0.1.
                            MKBFallingBlockEntity fallingBlock = new MKBFallingBlockEntity(world, newPos, new Vec3(0, Math.random() / 5.0D - 0.1D + (range < 3.0F ? range / 9.0F : 0.65D - range / 8.0F), 0.0F));
                            world.m_7967_(fallingBlock);
                        }
                    }
                }
            }
            return InteractionResult.m_19078_(world.f_46443_);
        }
        return InteractionResult.FAIL;
    }

}
