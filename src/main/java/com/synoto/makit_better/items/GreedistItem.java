/*
 * Sword whose power grows with the valuables carried. Each inventory tick recomputes a
 * "GreedLevel" float in the stack's tag from tagged items in the holder's inventory. Sneak-use
 * sets a cooldown that shortens with greed and shows particles and sound on the client. Off the
 * client it also knocks back and damages living entities in a front cone, executing weak ones down
 * to 3 health and rolling their loot twice. Melee hits cost durability, may lower greed, and make
 * villagers or raiders drop items.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.entities.animated.AnimatedEntity;
import com.synoto.makit_better.items.properities.MKBItemTiers;
import com.synoto.makit_better.tags.MKBTags;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class GreedistItem extends SwordItem {
    /**
     * Aliases of the base attribute-modifier UUIDs held by Item.
     */
    public static UUID BASE_ATTACK_DAMAGE_UUID = Item.f_41374_;
    public static UUID BASE_ATTACK_SPEED_UUID = Item.f_41375_;
    public GreedistItem(Properties properties) {
        super(MKBItemTiers.GREEDIST, 2, -3, properties);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // The stored greed level times 10 is shown, truncated to an int; for example, a level of
        // 2.56 displays as 25.
        float percent = getLevel(itemStack) * 10;
        super.m_7373_(itemStack, level, components, flag);
        components.add(Component.m_237110_(this.m_5524_()+".desc",
                (int) percent).m_130940_(ChatFormatting.GOLD));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Reads the hand the sword was used from.
        ItemStack itemStack = player.m_21120_(hand);
        // Greed is read once, and both the cooldown and the damage formula below use it.
        float greed = getLevel(itemStack);

        // The cooldown is 300 - floor(greed*10) ticks with a floor of 20; greed 5 gives 250, and
        // greed 28 or more gives 20. Without sneaking the use passes.
        if (player.m_6144_()) {
            // Behavior
            player.m_36335_()
                    .m_41524_(itemStack.m_41720_(), Math.max(20, 300 - Mth.m_14143_(greed * 10)));
            if (level.f_46443_) {
                // Particle
                Vec3 look = player.m_20154_();
                // The look vector is flattened to the horizontal plane and normalised, so the
                // sweep stays level.
                look = new Vec3(look.f_82479_, 0, look.f_82481_).m_82541_();
                // j runs from -30 to 30, so the angle spans -π/3..π/3 (±60°) plus up to 0.2 rad of
                // jitter, for 61*5 = 305 primary particles; about 20% of them also spawn a slower
                // second particle at a fifth of the speed.
                for (int j = -30; j <= 30; j++) {
                    for (int k = 0; k < 5; k++) {
                        float angle = (j / 90.f * (float) Math.PI + (float)Math.random() * 0.2f);
                        Vec3 speed = look.m_82524_(angle).m_82490_(Math.random()*1.5 + 0.6);
                        level.m_7106_(ParticleTypes.f_123767_,
                                player.m_20185_(),
                                player.m_20227_(0.75 + Math.random() * 0.05),
                                player.m_20189_(),
                                speed.f_82479_,
                                speed.f_82480_,
                                speed.f_82481_);
                        if (Math.random() > 0.8) {
                            level.m_7106_(ParticleTypes.f_123810_,
                                    player.m_20185_(),
                                    player.m_20227_(0.55 + Math.random() * 0.05),
                                    player.m_20189_(),
                                    speed.f_82479_ / 5,
                                    speed.f_82480_ / 5,
                                    speed.f_82481_ / 5);
                        }
                    }
                }
                // Sound effect
                level.m_6269_(player, player, SoundEvents.f_12513_,
                        SoundSource.PLAYERS, 0.5F, 1.8f +  0.2f * player.m_217043_().m_188501_());
            }else {
                // Every entity except the player inside the player's box inflated by 4 is
                // considered.
                List<Entity> entities = level.m_45933_(player,
                        player.m_20191_().m_82400_(4));
                for (Entity target : entities) {
                    // Entities for which m_20147_ is true are skipped.
                    if (target.m_20147_()) continue;
                    float entityHitAngle = (float) AnimatedEntity.getAngleBetweenEntities(player, target);
                    // Both angles are wrapped into 0..360 and their difference into -180..180, so
                    // the ±60 check below is a 120° cone in front of the player.
                    float entityAttackingAngle = player.f_19859_ % 360.0F - 180.0F;
                    if (entityHitAngle < 0.0F) {
                        entityHitAngle += 360.0F;
                    }

                    if (entityAttackingAngle < 0.0F) {
                        entityAttackingAngle += 360.0F;
                    }

                    float entityRelativeAngle = Mth.m_14177_(entityHitAngle - entityAttackingAngle);
                    // The distance is used to scale the knockback below.
                    float entityHitDistance = player.m_20270_(target);
                    if (entityRelativeAngle <= 60 && entityRelativeAngle >= -60 &&
                            target instanceof LivingEntity) {
                        LivingEntity entity = (LivingEntity) target;
                        // The offset from the player, divided by the distance and scaled by 1.25,
                        // gives a push of about 1.25 away from the player, plus 0.25 upward.
                        entity.m_246865_(entity.m_20182_().m_82546_(player.m_20182_())
                                .m_82490_(1.25F / entityHitDistance).m_82549_(new Vec3(0.F, 0.25F, 0.F)));
                        // Greed 6 gives 36/6 + 10 = 16.
                        float dmg = greed*greed / 6 + 10;
                        // Execution needs dmg above current health and health above 3; with health
                        // 12 and dmg 16, the target takes 9 and is left at 3. A target at 3 health
                        // or less always takes the normal hit.
                        if (dmg > entity.m_21223_() && entity.m_21223_() > 3) {
                            // Execute Damage
                            DamageSource source = player.m_269291_().m_269425_();
                            entity.m_6469_(source, entity.m_21223_() - 3);
                            // Immense Loot
                            this.exLoot(entity, player, source);
                            this.exLoot(entity, player, source);
                        } else {
                            // Normal attack damage
                            DamageSource source = player.m_269291_().m_269333_(player);
                            // In the normal branch, dmg 16 deals 8 as player attack damage.
                            entity.m_6469_(source, dmg/2);
                        }
                    }
                }
            }
            return InteractionResultHolder.m_19090_(itemStack);
        }
        return InteractionResultHolder.m_19098_(itemStack);
    }

    @Override
    public void m_6883_(ItemStack itemStack, Level level, Entity entity, int slot, boolean sel) {
        // Value restarts at 0 on every tick, and a non-player holder gives level 0 because 0^0.4
        // is 0.
        float value = 0;
        if (entity instanceof Player) {
            // Gain Level
            Player player = (Player) entity;
            Inventory inventory = player.m_150109_();

            for (int i = 0; i < inventory.m_6643_(); ++i) {
                ItemStack itemstack = inventory.m_8020_(i);
                if (!itemstack.m_41619_()) {
                    // The first matching tag wins, so an item in several tags counts only once, at
                    // the earliest rate checked.
                    if (itemstack.m_204117_(MKBTags.CHEAP_ITEM)) {
                        value += 0.05f * itemstack.m_41613_();
                    } else if (itemstack.m_204117_(MKBTags.NORMAL_ITEM)) {
                        value += 0.4f * itemstack.m_41613_();
                    } else if (itemstack.m_204117_(MKBTags.EXPANSIVE_ITEM)) {
                        value += 3.25f * itemstack.m_41613_();
                    }
                }
            }
        }
        // Sixty-four NORMAL_ITEM items give value 25.6, and 25.6^0.4 * 0.7 ≈ 2.56.
        setLevel(itemStack, (float) (Math.pow(value, 0.4) * 0.7f));
    }

    /**
     * Rolls the target's own loot table with the player as the killing player and with luck set to
     * twice the player's luck plus 1. Each generated stack goes to the target's m_19983_.
     */
    private void exLoot(LivingEntity target, Player player, DamageSource source) {
        ResourceLocation resourcelocation = target.m_5743_();
        MinecraftServer server = target.m_9236_().m_7654_();
        // A null server, or the game rule f_46135_ being false, skips the roll.
        if (server != null && player.m_9236_().m_46469_().m_46207_(GameRules.f_46135_)) {
            LootTable loottable = server.m_278653_().m_278676_(resourcelocation);
            LootParams.Builder builder = new LootParams.Builder((ServerLevel)target.m_9236_())
                    .m_287286_(LootContextParams.f_81455_, target)
                    .m_287286_(LootContextParams.f_81460_, target.m_20182_())
                    .m_287286_(LootContextParams.f_81457_, source)
                    .m_287289_(LootContextParams.f_81458_, source.m_7639_())
                    .m_287289_(LootContextParams.f_81459_, source.m_7640_());
            builder = builder.m_287286_(LootContextParams.f_81456_, player)
                    .m_287239_(player.m_36336_() * 2F + 1);

            LootParams lootparams = builder.m_287235_(LootContextParamSets.f_81415_);
            loottable.m_287276_(lootparams, target.m_287233_(), target::m_19983_);
        }
    }

    // Hitting mechanism
    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity player) {
        // Lose durability
        itemStack.m_41622_(1, player, (p) -> {
            p.m_21166_(EquipmentSlot.MAINHAND);
        });

        // Chance to lose greed level
        float value = getLevel(itemStack);
        // There is a 20% chance to drop up to 0.2 greed, but inventory ticks recompute the level
        // from scratch, so the loss holds only until the next recompute.
        if (player.m_217043_().m_188501_() > 0.8f) {
            setLevel(itemStack, value - player.m_217043_().m_188501_() * 0.2f);
        }

        // Loot
        if (target instanceof Villager || target instanceof Raider) {
            // The stack count is a random 0 to 3.
            ItemStack stack = new ItemStack(Items.f_42616_, target.m_217043_().m_188503_(4));
            ItemEntity itemEntity = new ItemEntity(player.m_9236_(), target.m_20185_(),
                    target.m_20227_(0.5), target.m_20189_(), stack);
            itemEntity.m_32060_();
            player.m_9236_().m_7967_(itemEntity);
        }
        return true;
    }

    // NBT interaction
    public static float getLevel(ItemStack itemStack) {
        CompoundTag compoundtag = itemStack.m_41783_();
        // A stack with no tag reads as 0.
        return compoundtag != null ? compoundtag.m_128457_("GreedLevel") : 0.0f;
    }

    public static void setLevel(ItemStack itemStack, float level) {
        CompoundTag compoundtag = itemStack.m_41784_();
        // Negative values are stored as 0, and the tag is created if it does not exist yet.
        compoundtag.m_128350_("GreedLevel", Math.max(level, 0.0f));
    }
}
