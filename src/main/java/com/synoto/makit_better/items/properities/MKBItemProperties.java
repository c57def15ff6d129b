/*
 * Sets up item behavior in two stages. commonInit adds composter values and dispenser behaviors,
 * and clientInit attaches model property functions that the item renderer reads. Entries for
 * optional integrations are added only when the matching CompatHandler flag is true. Each helper
 * resolves its RegistryObject with get(), so every stage must run after item registration.
 */
package com.synoto.makit_better.items.properities;

import com.synoto.makit_better.compat.CompatHandler;
import com.synoto.makit_better.compat.farmersdelight.FDCompats;
import com.synoto.makit_better.compat.twilightforest.TFCompats;
import com.synoto.makit_better.entities.projectile.RoseArrow;
import com.synoto.makit_better.entities.projectile.SnowballWithStone;
import com.synoto.makit_better.entities.projectile.SoulBoneArrow;
import com.synoto.makit_better.init.MKBBlocks;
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
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

public class MKBItemProperties {
    public static void commonInit() {
        registerCompostables();
        initDispenser();
    }

    /**
     * Kept apart from commonInit because ItemProperties belongs to the client renderer package.
     */
    public static void clientInit() {
        addItemProperties();
    }

    public static void registerCompostables() {
        // Values run from 0.3 for bark and seeds up to 1 for the bouquet. A repeated put for the
        // same key would overwrite the earlier value.
        ComposterBlock.f_51914_.put(MKBItems.CACTUS_SHELL.get(), 0.3F);
        ComposterBlock.f_51914_.put(MKBItems.POPLAR_BARK.get(), 0.3F);
        ComposterBlock.f_51914_.put(MKBItems.SOUL_BERRY_SEEDS.get(), 0.3F);
        ComposterBlock.f_51914_.put(MKBItems.WILD_SOUL_BERRIES.get(), 0.3F);
        // The bush is put in as its block, not as an item.
        ComposterBlock.f_51914_.put(MKBBlocks.WILD_SOUL_BERRY_BUSH.get(), 0.5F);
        ComposterBlock.f_51914_.put(MKBItems.SOUL_BERRIES.get(), 0.5F);
        ComposterBlock.f_51914_.put(MKBItems.BOUQUET.get(), 1F);
        // The Farmer's Delight RegistryObjects are resolved only when CompatHandler.farmersDelight
        // is true.
        if (CompatHandler.farmersDelight) {
            ComposterBlock.f_51914_.put(FDCompats.FDItems.SOUL_BERRY_COOKIE.get(), 0.85F);
            ComposterBlock.f_51914_.put(FDCompats.FDItems.SOUL_BERRY_CHEESECAKE_SLICE.get(), 0.85F);
            ComposterBlock.f_51914_.put(FDCompats.FDItems.SOUL_BERRY_CHEESECAKE.get(), 1F);
            ComposterBlock.f_51914_.put(FDCompats.FDItems.BAGUETTE.get(), 1F);
        }
    }

    public static void initDispenser() {
        // The arrow is built at the dispense position, and f_36705_ is set to Pickup.ALLOWED so
        // the fired arrow can be collected.
        DispenserBlock.m_52672_(MKBItems.ROSE_ARROW.get(), new AbstractProjectileDispenseBehavior() {
            @Override
            protected Projectile m_6895_(Level worldIn, Position position, ItemStack stackIn) {
                RoseArrow arrow = new RoseArrow(worldIn, position.m_7096_(), position.m_7098_(), position.m_7094_());
                arrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;
                return arrow;
            }
        });
        // Same pattern as the rose arrow, but it creates a SoulBoneArrow.
        DispenserBlock.m_52672_(MKBItems.SOUL_BONE_ARROW.get(), new AbstractProjectileDispenseBehavior() {
            @Override
            protected Projectile m_6895_(Level worldIn, Position position, ItemStack stackIn) {
                SoulBoneArrow arrow = new SoulBoneArrow(worldIn, position.m_7096_(), position.m_7098_(), position.m_7094_());
                arrow.f_36705_ = AbstractArrow.Pickup.ALLOWED;
                return arrow;
            }
        });
        DispenserBlock.m_52672_(MKBItems.SNOWBALL_WITH_STONE.get(), new AbstractProjectileDispenseBehavior() {
            @Override
            protected Projectile m_6895_(Level worldIn, Position position, ItemStack stackIn) {
                // Unlike the arrows, the snowball gets the dispensed stack through m_37446_ before
                // it is returned, and no pickup setting is applied.
                return Util.m_137469_(new SnowballWithStone(worldIn, position.m_7096_(), position.m_7098_(), position.m_7094_()), (snowballWithStone) -> snowballWithStone.m_37446_(stackIn));
            }
        });
    }

    /**
     * ROSE_TEAR and ASTRO_SHATTERING share the bow properties. Three items always get the blocking
     * property, and FURY_OF_NAGA joins them only when twilightforest is present.
     */
    public static void addItemProperties() {
        registerBowResourceLocations(MKBItems.ROSE_TEAR);
        registerThrownResourceLocations(MKBItems.TITANDENT);
        registerFillResourceLocations(MKBItems.BLOOD_VESSEL);
        registerCastResourceLocations(MKBItems.CORAL_WHISPER);
        registerFilledResourceLocations(MKBItems.BREATHING_BAG);
        registerBowResourceLocations(MKBItems.ASTRO_SHATTERING);
        registerThrownOutResourceLocations(MKBItems.TIDE_CHAIN);
        registerBlockingResourceLocations(MKBItems.CACTUS_MACE);
        registerBlockingResourceLocations(MKBItems.SOUL_SHIELD);
        registerBlockingResourceLocations(MKBItems.CORAL_SHIELD);
        if (CompatHandler.twilightforest) {
            registerBlockingResourceLocations(TFCompats.TFItems.FURY_OF_NAGA);
        }
    }

    /**
     * pull is 0 when there is no holder or when the holder's m_21211_ stack is not this stack.
     * Otherwise it is (m_41779_ - m_21212_) / 20, so 100 - 90 gives 0.5. The value is not clamped
     * and goes past 1 once the difference exceeds 20.
     */
    public static void registerBowResourceLocations(@NotNull RegistryObject<Item> item) {
        ItemProperties.register(item.get(), new ResourceLocation("pull"), (itemStack, level, livingEntity, seed) -> {
            if (livingEntity == null) {
                return 0.0F;
            } else {
                // The stacks are compared by reference, so an equal copy of the stack reads 0.
                return livingEntity.m_21211_() != itemStack ? 0.0F : (itemStack.m_41779_() - livingEntity.m_21212_()) / 20.0F;
            }
        });
        ItemProperties.register(item.get(), new ResourceLocation("pulling"), (itemStack, level, livingEntity, seed) -> {
            // This is 1 only when there is a holder, m_6117_ is true and m_21211_ returns this
            // exact stack instance.
            return livingEntity != null && livingEntity.m_6117_() && livingEntity.m_21211_() == itemStack ? 1.0F : 0.0F;
        });
    }

    public static void registerThrownResourceLocations(@NotNull RegistryObject<Item> item) {
        // The same three conditions as pulling, published under the name throwing.
        ItemProperties.register(item.get(), new ResourceLocation("throwing"), (itemStack, level, livingEntity, seed) -> {
            return livingEntity != null && livingEntity.m_6117_() && livingEntity.m_21211_() == itemStack ? 1.0F : 0.0F;
        });
    }

    public static void registerThrownOutResourceLocations(@NotNull RegistryObject<Item> item) {
        ItemProperties.register(item.get(), new ResourceLocation("chain_out"), (itemStack, world, entity, seed) -> {
            // Passes TideChainItem's count through unscaled, so model overrides must match its raw
            // values.
            return TideChainItem.getChainOutCount(itemStack);
        });
    }


    public static void registerFillResourceLocations(@NotNull RegistryObject<Item> item) {
        ItemProperties.register(item.get(), new ResourceLocation("filling"), (itemStack, world, entity, seed) -> {
            // The float literal keeps the division fractional, so a filling of 10 gives 0.5.
            return BloodVesselItem.getFilling(itemStack) / 20f;
        });
    }

    public static void registerFilledResourceLocations(@NotNull RegistryObject<Item> item) {
        ItemProperties.register(item.get(), new ResourceLocation("filled"), (itemStack, world, entity, seed) -> {
            // Turns the boolean from BreathingBagItem.Filled into 1 or 0.
            return BreathingBagItem.Filled(itemStack) ? 1f : 0f;
        });
    }

    public static void registerBlockingResourceLocations(@NotNull RegistryObject<Item> item) {
        ItemProperties.register(item.get(), new ResourceLocation("blocking"), (itemStack, world, livingEntity, seed) -> {
            // The int literals widen to the float the property function returns.
            return ((livingEntity != null) && livingEntity.m_6117_() && livingEntity.m_21211_() == itemStack) ? 1 : 0;
        });
    }

    public static void registerCastResourceLocations(@NotNull RegistryObject<Item> item) {
        ItemProperties.register(item.get(), new ResourceLocation("cast"), (stack, world, entity, seed) -> {
            if (entity == null) {
                return 0.0F;
            } else {
                // Both hands are compared by reference against this exact stack.
                boolean inMainHand = entity.m_21205_() == stack;
                boolean inOffHand = entity.m_21206_() == stack;
                // the main-hand whisper takes precedence over an offhand one
                if (entity.m_21205_().m_41720_() instanceof CoralWhisperItem) {
                    inOffHand = false;
                }
                // && binds tighter than ||, so the result is 1 only when the stack is still
                // counted as held, the entity is a Player and f_36083_ is non-null. With a whisper
                // in each hand, the offhand stack always reads 0.
                return !inMainHand && !inOffHand || !(entity instanceof Player) || ((Player) entity).f_36083_ == null ? 0.0F : 1.0F;
            }
        });
    }
}
