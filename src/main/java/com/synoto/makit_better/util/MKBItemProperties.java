/*
 * Registers item model properties, each mapping a stack and its holder to a float, and dispenser
 * behaviors for three projectile items; init runs both groups. Each register helper calls get() on
 * its RegistryObject, so the items must already be registered when it runs. Every property except
 * chain_out, filling and filled returns 0 when there is no living holder; those three read only
 * the stack.
 */
package com.synoto.makit_better.util;

import com.synoto.makit_better.entities.projectile.RoseArrow;
import com.synoto.makit_better.entities.projectile.SnowballWithStone;
import com.synoto.makit_better.entities.projectile.SoulBoneArrow;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.items.BloodVesselItem;
import com.synoto.makit_better.items.BreathingBagItem;
import com.synoto.makit_better.items.CoralWhisperItem;
import com.synoto.makit_better.items.TideChainItem;

import net.minecraft.Util;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.Position;
import net.minecraft.core.dispenser.AbstractProjectileDispenseBehavior;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.registries.RegistryObject;

public class MKBItemProperties {

    public static void init() {
        addItemProperties();
        initDispenser();
    }

    public static void addItemProperties(){
        // Rose Tear and Astro Shattering share the bow properties.
        registerBowResourceLocations(MKBItems.ROSE_TEAR);

        registerThrownResourceLocations(MKBItems.TITANDENT);

        registerFillResourceLocations(MKBItems.BLOOD_VESSEL);
        registerCastResourceLocations(MKBItems.CORAL_WHISPER);
        registerFilledResourceLocations(MKBItems.BREATHING_BAG);

        registerBowResourceLocations(MKBItems.ASTRO_SHATTERING);
        registerThrownOutResourceLocations(MKBItems.TIDE_CHAIN);
        registerBlockingResourceLocations(MKBItems.SOUL_SHIELD);
        registerBlockingResourceLocations(MKBItems.CORAL_SHIELD);
    }

    public static void registerBowResourceLocations(RegistryObject<Item> item){
        // "pull" is the stack's m_41779_ value minus the holder's m_21212_ value, divided by 20: a
        // difference of 10 gives 0.5, and 20 gives 1.0. It is 0 when the holder's m_21211_ stack
        // is not this exact instance, because != compares references.
        ItemProperties.register(item.get(), new ResourceLocation("pull"), (p, pLevel, living, pSeed) -> {
            if (living == null)
                return 0.0F;
            return living.m_21211_() != p ? 0.0F : (p.m_41779_() - living.m_21212_()) / 20.0F;
        });
        // "pulling" is 1 only while the holder's m_6117_ is true and its m_21211_ stack is this
        // same instance.
        ItemProperties.register(item.get(), new ResourceLocation("pulling"), (p, pLevel, living, i) ->
                living != null && living.m_6117_() && living.m_21211_() == p?1.0F:0.0F);
    }

    public static void registerThrownResourceLocations(RegistryObject<Item> item){
        // The same test as "pulling" and "blocking", registered under its own property name.
        ItemProperties.register(item.get(), new ResourceLocation("throwing"), (p, level, living, pSeed) ->
                living != null && living.m_6117_() && living.m_21211_() == p ? 1.0F : 0.0F);
    }

    public static void registerThrownOutResourceLocations(RegistryObject<Item> item){
        // No holder check here; the value from TideChainItem.getChainOutCount becomes the property
        // as it is.
        ItemProperties.register(item.get(), new ResourceLocation("chain_out"), (p, level, living, pSeed) ->
                TideChainItem.getChainOutCount(p));
    }

    public static void registerFillResourceLocations(RegistryObject<Item> item){
        // Divided by 20, so a getFilling of 10 yields 0.5 and 20 yields 1.0.
        ItemProperties.register(item.get(), new ResourceLocation("filling"), (p, level, living, pSeed) ->
                BloodVesselItem.getFilling(p) / 20f);
    }

    public static void registerFilledResourceLocations(RegistryObject<Item> item){
        // Gives 1 or 0 from the stack's Filled state alone.
        ItemProperties.register(item.get(), new ResourceLocation("filled"), (p, level, living, pSeed) ->
                BreathingBagItem.Filled(p) ? 1.0F : 0.0F);
    }

    public static void registerBlockingResourceLocations(RegistryObject<Item> item){
        // Registered for both shields.
        ItemProperties.register(item.get(), new ResourceLocation("blocking"), (p, level, living, pSeed) ->
                living != null && living.m_6117_() && living.m_21211_() == p ? 1.0F : 0.0F);
    }

    public static void registerCastResourceLocations(RegistryObject<Item> item){
        ItemProperties.register(item.get(), new ResourceLocation("cast"), (p , pLevel, livingEntity, pSeed) -> {
            if (livingEntity == null) {
                return 0.0F;
            } else {
                // Both flags compare references against the holder's m_21205_ and m_21206_ stacks.
                boolean flag = livingEntity.m_21205_() == p;
                boolean flag1 = livingEntity.m_21206_() == p;
                // the main hand takes priority when both hands hold the item
                if (livingEntity.m_21205_().m_41720_() instanceof CoralWhisperItem) {
                    // Cleared whenever the main-hand item is any CoralWhisperItem, not only this
                    // stack. With whispers in both hands, the off-hand one reports 0.
                    flag1 = false;
                }
                // Holding the stack is not enough: the holder must also be a Player whose f_36083_
                // is non-null. Any other living holder yields 0.
                return (flag || flag1) && livingEntity instanceof Player && ((Player)livingEntity).f_36083_ != null ? 1.0F : 0.0F;
            }
        });
    }

    public static void initDispenser(){
        // Each behavior creates its projectile at the dispenser's position, and the
        // AbstractProjectileDispenseBehavior base class then shoots it.
        DispenserBlock.m_52672_(MKBItems.ROSE_ARROW.get(), new AbstractProjectileDispenseBehavior() {
            protected Projectile m_6895_(Level worldIn, Position position, ItemStack stackIn) {
                RoseArrow arrow = new RoseArrow(worldIn, position.m_7096_(), position.m_7098_(), position.m_7094_());
                // Set to ALLOWED so a dispensed arrow can be picked up again.
                arrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;
                return arrow;
            }
        });

        DispenserBlock.m_52672_(MKBItems.SOUL_BONE_ARROW.get(), new AbstractProjectileDispenseBehavior() {
            protected Projectile m_6895_(Level worldIn, Position position, ItemStack stackIn) {
                // Same setup as the rose arrow, with the pickup rule also set to ALLOWED.
                SoulBoneArrow arrow = new SoulBoneArrow(worldIn, position.m_7096_(), position.m_7098_(), position.m_7094_());
                arrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;
                return arrow;
            }
        });

        DispenserBlock.m_52672_(MKBItems.SNOWBALL_WITH_STONE.get(), new AbstractProjectileDispenseBehavior() {
            protected Projectile m_6895_(Level worldIn, Position position, ItemStack stackIn) {
                // Util.m_137469_ runs the lambda on the new entity, which hands the dispensed
                // stack to m_37446_, and then returns that entity.
                return Util.m_137469_(new SnowballWithStone(worldIn, position.m_7096_(), position.m_7098_(), position.m_7094_()), snowballWithStone -> snowballWithStone.m_37446_(stackIn));
            }
        });
    }
}
