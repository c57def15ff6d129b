/*
 * Hooks the combat and fall events to apply the mod's equipment, enchantment and effect behaviour.
 * playerAttacks captures a player's attack charge when an attack starts, and entityHurts consumes
 * it, so these must fire in that order on the server for the Titan Slayer bonus to use it.
 * entityAttacked reacts before damage is computed, entityHurts adds to or scales the damage, and
 * entityDamages applies life steal and the ender scale drop to the final amount. Separate handlers
 * cover kills, shield blocks and fan-slowed falls.
 */
package com.synoto.makit_better.events;

import com.synoto.makit_better.compat.CompatHandler;
import com.synoto.makit_better.compat.enigmaticlegacy.ELCompats;
import com.synoto.makit_better.compat.twilightforest.TFCompats;
import com.synoto.makit_better.config.MKBConfig;
import com.synoto.makit_better.effects.SanguinaryThirstEffect;
import com.synoto.makit_better.entities.EntityUtils;
import com.synoto.makit_better.init.MKBAttributes;
import com.synoto.makit_better.init.MKBEffects;
import com.synoto.makit_better.init.MKBEnchantments;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.items.BloodVesselItem;
import com.synoto.makit_better.items.CactusMaceItem;
import com.synoto.makit_better.items.CoralShieldItem;
import com.synoto.makit_better.items.ResilientNatureArmorItem;
import com.synoto.makit_better.items.SoulShieldItem;

import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageEffects;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import twilightforest.capabilities.CapabilityList;
import twilightforest.init.TFSounds;

import java.util.Map;
import java.util.WeakHashMap;

@Mod.EventBusSubscriber(modid = "makit_better")
public class EntityEvents {
    // Player.attack resets the attack charge before the target is hurt, so the charge is kept
    // here when the attack starts and read back by the hurt event (server side only).
    private static final Map<Player, Float> ATTACK_CHARGE = new WeakHashMap<>();

    @SubscribeEvent
    public static void playerAttacks(AttackEntityEvent event){
        Player player = event.getEntity();
        // Client-side attacks store nothing; entityHurts then falls back to the charge read at
        // hurt time.
        if(!player.m_9236_().f_46443_){
            ATTACK_CHARGE.put(player, player.m_36403_(0.5f));
        }
    }

    @SubscribeEvent
    public static void entityAttacked(LivingAttackEvent event){
        LivingEntity living = event.getEntity();
        DamageSource source = event.getSource();
        // Every effect below needs m_7640_() to be a LivingEntity. Sources without one skip them
        // all, including the soul shield check.
        Entity entity = source.m_7640_();
        //攻击者存在
        if(entity instanceof LivingEntity attacker){
            // Attacking anything clears POWER_OF_RESENTMENT from the attacker.
            if(attacker.m_21023_(MKBEffects.POWER_OF_RESENTMENT.get())) {
                attacker.m_21195_(MKBEffects.POWER_OF_RESENTMENT.get());
            }
            if(EntityUtils.hasArmor(living,MKBItems.ROSE_GOLD_LEGGINGS)){
                // A defender in rose gold leggings gives the attacker EMBRACE_OF_ROSE for 240
                // ticks. This becomes 400 ticks when Enigmatic Legacy is loaded and the wearer has
                // the rose golden ring curio. The amplifier is 1 if m_21055_ reports ROSE_TEAR,
                // otherwise 0.
                int amplifier = living.m_21055_(MKBItems.ROSE_TEAR.get()) ? 1 :0;
                int duration = 60*4;
                if(CompatHandler.enigmaticlegacy && EntityUtils.hasCurio(living, ELCompats.ELItems.ROSE_GOLDEN_RING)){
                    duration = duration + 40*4;
                }
                MobEffectInstance instance = new MobEffectInstance(MKBEffects.EMBRACE_OF_ROSE.get(),duration,amplifier);
                attacker.m_7292_(instance);
            }
            if(EntityUtils.hasArmor(living,MKBItems.AURIFEROMETEORITE_CHESTPLATE)){
                // Here entity is the same object as attacker. The argument is its m_20094_() value
                // divided by 20 (integer division) plus 4, so 100 gives 9 and 0 gives 4.
                attacker.m_20254_(entity.m_20094_() / 20 + 4);
            }
            if(living.m_21023_(MKBEffects.ANCIENT_ABYSS_POWER.get())){
                // A defender with ANCIENT_ABYSS_POWER deals a flat 2 damage back to every living
                // attacker, using a source from the attacker's own damage sources.
                attacker.m_6469_(attacker.m_269291_().m_269425_(),2.0F);
            }

            // Math.random() exceeds 0.2 about 80 percent of the time, so thorns are attempted on
            // roughly four of every five attacks.
            if(Math.random()>0.2){
                ResilientNatureArmorItem.thorns(living,attacker);
            }
            // Only a player who is using a SoulShieldItem while hit by this damage type blocks it.
            // The shield loses durability equal to the attack amount truncated to int, SonicBlock
            // runs, and cancelling the event stops the damage.
            if (source.m_276093_(DamageTypes.f_268679_) && living instanceof Player player) {
                if(player.m_21254_() && player.m_21211_().m_41720_() instanceof SoulShieldItem){
                    player.m_21211_().m_41622_((int) event.getAmount(), player, consumer -> {
                        consumer.m_21190_(player.m_7655_());
                    });
                    SoulShieldItem.SonicBlock(player);
                    event.setCanceled(true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void entityHurts(LivingHurtEvent event){
        LivingEntity living = event.getEntity();
        DamageSource source = event.getSource();
        Entity entity = source.m_7640_();
        if(entity instanceof LivingEntity attacker){

            //泰坦弑手附魔伤害计算公式
            ItemStack itemStack = attacker.m_21120_(InteractionHand.MAIN_HAND);
            // Titan Slayer adds damage scaled by target size: the cube root of 2 × m_20205_² +
            // m_20206_², times the level, times 0.25. For example, sizes 1 and 2 give cbrt(6) ≈
            // 1.82, so level 2 adds about 0.91 at full charge.
            int enchantmentLevel = itemStack.getEnchantmentLevel(MKBEnchantments.TITAN_SLAYER.get());
            if(enchantmentLevel > 0){
                float height = living.m_20206_() * living.m_20206_();
                float width = living.m_20205_() * living.m_20205_() *2;
                float scale = (float) Math.cbrt(width + height);
                if(attacker instanceof Player player){
                    // remove both reads and discards the stored charge, so a later hit cannot
                    // reuse it. With no entry, the current m_36403_(0.5f) value is used instead; a
                    // half charge halves the bonus.
                    Float charge = ATTACK_CHARGE.remove(player);
                    event.setAmount(event.getAmount() + scale * enchantmentLevel * 0.25f * (charge != null ? charge : player.m_36403_(0.5f)));
                }else {
                    // Non-player attackers always get the full-charge bonus.
                    event.setAmount(event.getAmount() + scale * enchantmentLevel * 0.25f);
                }
            }

            //仙人掌钉头槌物理伤害提高
            if(attacker.m_21205_().m_41720_() instanceof CactusMaceItem && source.m_7640_() == source.m_7639_()){
                // The cactus mace bonus needs the mace in m_21205_() and a source whose m_7640_()
                // and m_7639_() are the same entity. The target's Attributes.f_22284_ value must
                // be at least 6, and the bonus is 2 plus 0.5 per level of Enchantments.f_44977_,
                // so level 3 adds 3.5.
                if(living.m_21133_(Attributes.f_22284_) >= 6){
                    event.setAmount(event.getAmount() +2.0F +  attacker.m_21205_().getEnchantmentLevel(Enchantments.f_44977_) * 0.5F);
                }
            }
        }
        //复苏自然护甲的火焰伤害修正
        if(source.m_269415_().f_268686_().equals(DamageEffects.BURNING)){
            // Runs for every damage whose effects are BURNING, with or without an attacker. The
            // factor from fireModifier multiplies the amount after the bonuses above.
            event.setAmount(event.getAmount() * ResilientNatureArmorItem.fireModifier(living));
        }
    }

    @SubscribeEvent
    public static void entityDamages(LivingDamageEvent event){
        // amount is the value handed to LivingDamageEvent, so it already includes the changes made
        // in entityHurts.
        float amount = event.getAmount();
        LivingEntity living = event.getEntity();
        DamageSource source = event.getSource();
        Entity entity = source.m_7640_();

        if(entity instanceof LivingEntity attacker){
            if(attacker.m_6084_()){
                // Only a living attacker that has the LIFE_STEAL attribute heals, regaining amount
                // × lifeSteal. For example, 10 damage at 0.15 heals 1.5, and a zero or negative
                // value heals nothing.
                if (attacker.m_21204_().m_22171_(MKBAttributes.LIFE_STEAL.get())) {
                    double lifeSteal = attacker.m_21133_(MKBAttributes.LIFE_STEAL.get());
                    if (lifeSteal > 0.0D) {
                        attacker.m_5634_((float) (amount * lifeSteal));
                    }
                }else {
                    attacker.m_21204_().m_22159_(new AttributeMap(AttributeSupplier.m_22244_().m_22266_(MKBAttributes.LIFE_STEAL.get()).m_22265_()));
                }
            }
        }

        //末影之鳞物品掉落
        if (living instanceof EnderDragon && amount >= (float) MKBConfig.EnderScaleDamage && Math.random() < MKBConfig.EnderScaleLoot) {
            // Reaching here needs an EnderDragon target hit for at least EnderScaleDamage and a
            // roll below EnderScaleLoot, so EnderScaleLoot acts as the drop chance. For example,
            // 0.1 drops on about one qualifying hit in ten.
            Level level = living.m_9236_();
            // The 2-point reduction applies whenever the roll succeeds, before the side and
            // game-rule check below.
            event.setAmount(amount - 2);
            ItemStack stack = new ItemStack(MKBItems.ENDER_SCALE.get());
            // Each axis is offset from the dragon's position by a random amount between -0.25 and
            // 0.25. When the direct entity is a player, the scale spawns exactly at that player
            // instead.
            double x = living.m_20185_()+ Mth.m_216263_(level.f_46441_, -0.25, 0.25);
            double y = living.m_20186_()+Mth.m_216263_(level.f_46441_, -0.25, 0.25);
            double z = living.m_20189_()+Mth.m_216263_(level.f_46441_, -0.25, 0.25);
            if(entity instanceof Player player){
                x = player.m_20185_();
                y = player.m_20186_();
                z = player.m_20189_();
            }
            // The item entity is spawned only on the server and only while the GameRules.f_46135_
            // rule is true.
            if (!level.f_46443_ && level.m_46469_().m_46207_(GameRules.f_46135_)){
                ItemEntity itemEntity = new ItemEntity(level, x, y, z, stack);
                itemEntity.m_32061_();
                itemEntity.m_146915_(true);
                itemEntity.m_20331_(true);
                level.m_7967_(itemEntity);
            }
        }
    }



    @SubscribeEvent
    public static void entityKilled(LivingDeathEvent event) {
        DamageSource source = event.getSource();
        Entity entity = source.m_7640_();
        // Only kills whose direct entity is a player count. A BloodVesselItem in the m_21206_()
        // slot is increased, and SanguinaryThirstEffect.killResult runs on every such kill.
        if(entity instanceof Player player){
            ItemStack stack = player.m_21206_();
            if(stack.m_41720_() instanceof BloodVesselItem){
                BloodVesselItem.increase(stack,player);
            }
            SanguinaryThirstEffect.killResult(player);
        }
    }


    @SubscribeEvent
    public static void shieldBlock(ShieldBlockEvent event){
        LivingEntity living = event.getEntity();
        DamageSource source = event.getDamageSource();
        Entity entity = source.m_7640_();

        // The branches are exclusive and check the item currently in use. The soul shield always
        // triggers, the coral shield only against projectiles (which it counters), and the cactus
        // mace only when the source's two entities are the same.
        if(living.m_21211_().m_41720_() == MKBItems.SOUL_SHIELD.get()){
            SoulShieldItem.soulStrength(living);
        }

        else if(living.m_21211_().m_41720_() == MKBItems.CORAL_SHIELD.get() && entity instanceof Projectile){
            CoralShieldItem.counterattack((Projectile) entity,living);
        }

        else if(living.m_21211_().m_41720_() == MKBItems.CACTUS_MACE.get() && entity == source.m_7639_()){
            CactusMaceItem.thorns(entity,living);
        }
    }

    @SubscribeEvent
    public static void entityFall(LivingFallEvent event){
        float distance = event.getDistance();
        LivingEntity entity = event.getEntity();
        Level level = entity.m_9236_();
        // This runs only with Twilight Forest loaded. The fan fires when the fall exceeds
        // m_285755_() plus 2.6 and the cherry fan is in m_21205_(). The feather fan capability
        // must also report not falling; a missing capability counts as falling, so nothing
        // happens.
        if(entity instanceof Player player && CompatHandler.twilightforest){
            float jumpDistance = player.m_285755_() + 2.6F;
            if(distance > jumpDistance && player.m_21205_().m_41720_().equals(TFCompats.TFItems.CHERRY_FAN.get())
                    && !player.getCapability(CapabilityList.FEATHER_FAN_FALLING).map(cap -> cap.getFalling()).orElse(true)) {
                Vec3 move = player.m_20184_();
                // Horizontal motion is kept while vertical motion is set to 0.6. The falling flag
                // is then set, so the fan does not fire again while it stays true.
                player.m_20334_(move.f_82479_, 0.6F, move.f_82481_);
                player.getCapability(CapabilityList.FEATHER_FAN_FALLING).ifPresent(cap -> cap.setFalling(true));
                // Volume ranges from 1.0 to 2.0 and pitch from 0.3 to 1.0, built from two random
                // floats in [0, 1).
                player.m_5496_(TFSounds.FAN_WHOOSH.get(),1.0F + level.m_213780_().m_188501_(), level.m_213780_().m_188501_() * 0.7F + 0.3F);

                // Cancelling the fall event stops the fall from being processed, so no fall damage
                // is taken.
                event.setCanceled(true);
            }
        }
    }

}
