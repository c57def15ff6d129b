/*
 * A bow item that fires an instant beam on release rather than spawning a projectile. m_5551_
 * turns draw time into a scaling factor and marches sample points along the player's look
 * direction. It passes the first Mob or solid block hit to areaBurst, which draws a particle shell
 * on the f_46443_ side and, on the other side, applies area damage, an upward throw, fire and an
 * ASTRO_RAGE effect. m_7203_ starts drawing without any ammunition check. Enchanting is judged as
 * for a plain Items.f_42411_ stack, with one enchantment excluded.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.init.MKBDamageTypes;
import com.synoto.makit_better.init.MKBEffects;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.init.MKBParticleTypes;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class AstroShatteringItem extends BowItem {

    public AstroShatteringItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_5551_(ItemStack item, Level level, LivingEntity entity, int timeLeft) {
        if (entity instanceof Player player) {
            // drawTime is the number of ticks the bow was drawn. m_40661_ maps it to a drawPower.
            int drawTime = this.m_8105_(item) - timeLeft;
            float drawPower = m_40661_(drawTime);
            // Eases the draw power: with drawPower = 0.5, time = 1 / 1.25 = 0.8. The value reaches 1
            // only at drawPower = 1, which is then raised to 1.2, so a full draw gets a bonus.
            float time = 2.0f * drawPower / (1.0f + drawPower * drawPower);
            time = time == 1.0F ? 1.2F : time;
            // Below 0.6 no beam fires. From 0.1 up to 0.6 only a sound plays, and under 0.1
            // nothing happens and no durability is spent.
            if (drawPower >= 0.6D) {
                // Pitch and yaw in degrees, negated and converted to radians for the direction
                // vector below.
                double xRot = (-player.m_146909_() / 180.0f) * Math.PI;
                double yRot = (-player.m_146908_() / 180.0f) * Math.PI;
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11931_, SoundSource.NEUTRAL, 2.0F, 1.6F);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F) + drawPower * 0.2F);

                // March along the look direction until the first mob or solid block is hit
                beam:
                for (double d = 2.0D; d < 240.0D; d += 1.0D) {
                    // d runs from 2 to 239, and each step places the sample d/6 blocks out, so
                    // samples lie about 0.33 to 39.8 blocks from the player. Each sample emits one
                    // particle moving in a random direction at speed 0.2, shifted 0.05 downward.
                    double theta = Math.random() * 2.0D * Math.PI;
                    double phi = (Math.random() - 0.5D) * Math.PI;
                    double dx = Math.cos(theta) * Math.cos(phi) * 0.2D;
                    double dy = Math.sin(phi) * 0.2D - 0.05D;
                    double dz = Math.sin(theta) * Math.cos(phi) * 0.2D;
                    // A unit vector along the view, since its squared parts sum to
                    // cos²x(sin²y+cos²y)+sin²x = 1. Samples start from m_20188_, while the sounds
                    // use m_20186_.
                    double deltaX = Math.sin(yRot) * Math.cos(xRot);
                    double deltaY = Math.sin(xRot);
                    double deltaZ = Math.cos(yRot) * Math.cos(xRot);
                    Vec3 tmpPos = new Vec3(player.m_20185_() + d / 6.0D * deltaX, player.m_20188_() + d / 6.0D * deltaY, player.m_20189_() + d / 6.0D * deltaZ);
                    // Past d = 150 the particle speed fades linearly. The factor (240 - d)/90 is 1
                    // at d = 150, 0.5 at d = 195 and 1/90 at d = 239, which tapers the beam's tip.
                    if (d > 150.0D) {
                        dx = dx / 90.0D * (240.0D - d);
                        dy = dy / 90.0D * (240.0D - d);
                        dz = dz / 90.0D * (240.0D - d);
                    }
                    if (level.f_46443_) {
                        level.m_7106_(MKBParticleTypes.STAR_DUST.get(), tmpPos.f_82479_, tmpPos.f_82480_, tmpPos.f_82481_, dx, dy, dz);
                    }
                    // Candidates come from the player's own box moved to the sample offset, raised
                    // 0.8 and then adjusted by m_82377_(0, -1, 0), with the player excluded.
                    // Entities that are not a Mob are ignored, and the beam passes through them.
                    List<Entity> entities = level.m_45933_(player,
                            player.m_20191_().m_82386_(
                                    d / 6.0D * deltaX, d / 6.0D * deltaY + 0.8D, d / 6.0D * deltaZ).m_82377_(0.0D, -1.0D, 0.0D));
                    for (Entity target : entities) {
                        if (target instanceof Mob) {
                            if (!level.f_46443_) {
                                int power = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, item);
                                // A direct hit deals (power + 4) * time, where power is the
                                // stack's f_44988_ level, so power 0 at full draw gives 4 * 1.2 =
                                // 4.8. The new velocity is the old one plus a random push of up to
                                // 0.5 sideways and 0 to 1 upward, with the sum scaled by 0.16.
                                target.m_6469_(target.m_269291_().m_269333_(player), (power + 4) * time);
                                target.m_20256_(target.m_20184_().m_82520_(Math.random() - 0.5D, Math.random(), Math.random() - 0.5D).m_82490_(0.16D));
                            }
                            // This runs on both sides so the client draws the burst particles. The
                            // burst box uses the same offset as the beam box, grown by 4, so the
                            // struck mob also takes the area damage.
                            areaBurst(tmpPos.f_82479_, tmpPos.f_82480_, tmpPos.f_82481_, level, item, player, time);
                            break beam;
                        }
                    }
                    // Floors the sample to its block. Each box of the m_60812_ shape is moved to
                    // that block and tested against the sample, so a shape that does not fill its
                    // block only stops the beam inside its boxes.
                    BlockPos blockPos = new BlockPos((int) Math.floor(tmpPos.f_82479_), (int) Math.floor(tmpPos.f_82480_), (int) Math.floor(tmpPos.f_82481_));
                    BlockState blockstate = level.m_8055_(blockPos);
                    if (!blockstate.m_60795_()) {
                        VoxelShape voxelshape = blockstate.m_60812_(level, blockPos);
                        if (!voxelshape.m_83281_()) {
                            for (AABB aabb : voxelshape.m_83299_()) {
                                if (aabb.m_82338_(blockPos).m_82390_(tmpPos)) {
                                    // The burst is placed one step back, at d - 1, so it lands
                                    // just before the block rather than inside it.
                                    areaBurst(player.m_20185_() + (d - 1.0D) / 6.0D * deltaX, player.m_20188_() + (d - 1.0D) / 6.0D * deltaY, player.m_20189_() + (d - 1.0D) / 6.0D * deltaZ, level, item, player, time);
                                    break beam;
                                }
                            }
                        }
                    }
                }
                // Durability and the stat are charged for every beam, whether it hit something or
                // ran past the last step without a burst.
                item.m_41622_(1, player, (consumer) -> consumer.m_21190_(player.m_7655_()));
                player.m_36246_(Stats.f_12982_.m_12902_(this));
            } else if (drawPower >= 0.1D) {
                // On a weak draw only a sound plays: no beam fires and no durability is spent.
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11937_, SoundSource.PLAYERS, 1.0F, 5.0F / (level.m_213780_().m_188501_() * 0.4F + 1.2F));
            }
        }
    }

    /**
     * Centered on (x, y, z). The f_46443_ side draws 144 particles flying outward at speed 0.8 in
     * random directions, and the other side hits every Mob nearby. time comes from m_5551_ and
     * scales the fire, the damage and the effect amplifier.
     */
    protected void areaBurst(double x, double y, double z, Level level, ItemStack item, Player player, float time) {
        if (level.f_46443_) {
            for (int i = 0; i < 144; ++i) {
                double theta = Math.random() * 2.0D * Math.PI;
                double phi = (Math.random() - 0.5D) * Math.PI;
                double dx = Math.cos(theta) * Math.cos(phi) * 0.8D;
                double dy = Math.sin(phi) * 0.8D;
                double dz = Math.sin(theta) * Math.cos(phi) * 0.8D;
                level.m_7106_(MKBParticleTypes.STAR_DUST.get(), x, y, z, dx, dy, dz);
            }
        } else {
            int punch = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44989_, item);
            int power = EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44988_, item);
            // The search box is the player's box shifted so its offset matches the burst point,
            // raised 0.8, then grown by 4 on every side, with the player excluded.
            List<Entity> entities = level.m_45933_(player,
                    player.m_20191_().m_82386_(x - player.m_20185_(), y - player.m_20188_() + 0.8D, z - player.m_20189_())
                            .m_82377_(4.0D, 4.0D, 4.0D));
            for (Entity target : entities) {
                if (target instanceof Mob) {
                    // punch is the f_44989_ level. A mob already moving upward gets a small lift:
                    // punch 1 adds 0.04, and punch 2 adds 2*0.05+0.08 = 0.18. Otherwise the mob is
                    // thrown up by 0.25 + punch*0.25 plus up to 0.2, so punch 1 gives 0.5 to 0.7.
                    // Both cases add up to ±0.25 horizontally.
                    if (punch > 0) {
                        if (target.m_20184_().f_82480_ > 0.0D) {
                            target.m_20256_(target.m_20184_().m_82520_((Math.random() - 0.5D) / 2.0D, punch > 1 ? punch * 0.05D + 0.08D : punch * 0.04D, (Math.random() - 0.5D) / 2.0D));
                        } else {
                            target.m_20256_(target.m_20184_().m_82520_((Math.random() - 0.5D) / 2.0D, Math.random() * 0.2D + punch * 0.25D + 0.25D, (Math.random() - 0.5D) / 2.0D));
                        }
                    }
                    if (EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44990_, item) > 0) {
                        // The fire time is 8 * time, cast down to an int, so a full draw gives
                        // (int) 9.6 = 9.
                        target.m_20254_((int) (8.0F * time));
                    }
                    // Area damage is (power + 3) * time, so power 1 at full draw gives 4 * 1.2 =
                    // 4.8. The LivingEntity cast holds because Mob extends it. The effect lasts 7
                    // plus m_188503_(8) ticks, with amplifier (int)(power * time + 0.1), so power
                    // 2 at full draw gives 2.5, which becomes 2.
                    target.m_6469_(MKBDamageTypes.getDamageSource(target.m_9236_(), MKBDamageTypes.ASTRO_RAGE), (power + 3.0F) * time);
                    ((LivingEntity) target).m_7292_(new MobEffectInstance(
                            MKBEffects.ASTRO_RAGE.get(), 7 + level.f_46441_.m_188503_(8), (int) (power * time + 0.1F)));
                }
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        // Starts using the held stack straight away without looking for any ammunition, then
        // returns that stack through m_19096_.
        player.m_6672_(interactionHand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag flag) {
        // The CRASH_TEXT line goes above whatever the parent tooltip adds.
        list.add(MKBItems.CRASH_TEXT);
        super.m_7373_(stack, level, list, flag);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Eligibility is judged for a fresh Items.f_42411_ stack rather than this item, so this
        // bow accepts that item's enchantments except f_44952_.
        ItemStack bowStack = new ItemStack(Items.f_42411_);
        return super.canApplyAtEnchantingTable(bowStack, enchantment) && enchantment != Enchantments.f_44952_;
    }

}
