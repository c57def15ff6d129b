/*
 * Builds the mod's creative-mode tabs through a DeferredRegister: a main tab that is always
 * registered, and a compat tab that is registered only when CompatHandler.hasCompat is true, with
 * its field left null otherwise. Each tab's builder gets a method reference, buildDisplay or
 * buildCompatDisplay, which fills the tab by passing items and blocks to the output in sequence.
 * Entries from FDCompats, ELCompats and TFCompats are reached only inside checks of the matching
 * CompatHandler flag, so their get() calls are skipped when that flag is false. The tabs take
 * effect only after CREATIVE_MODE_TABS is registered to an event bus.
 */
package com.synoto.makit_better.init;

import com.synoto.makit_better.compat.CompatHandler;
import com.synoto.makit_better.compat.enigmaticlegacy.ELCompats;
import com.synoto.makit_better.compat.farmersdelight.FDCompats;
import com.synoto.makit_better.compat.twilightforest.TFCompats;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "makit_better", bus = Mod.EventBusSubscriber.Bus.MOD)
public class MKBCreativeTabs {
    /**
     * The namespace here makes both tabs below makit_better entries: makit_better:makit_better and
     * makit_better:makit_better_compat.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "makit_better");
    /**
     * The whole builder sits in a supplier, so it runs when the register creates the entry, not at
     * class load. The icon is a further lambda, so MULTI_GOLD_INGOT.get() is deferred until that
     * lambda is invoked.
     */
    public static final RegistryObject<CreativeModeTab> MAKITBETTER_TAB = CREATIVE_MODE_TABS.register("makit_better", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.makit_better_tab"))
            .m_257737_(() -> new ItemStack(MKBItems.MULTI_GOLD_INGOT.get()))
            .m_257501_(MKBCreativeTabs::buildDisplay)
            .m_257652_());
    /**
     * hasCompat is read once, when this class initializes. If it is false, the compat tab is never
     * registered and this field stays null, so any code that uses the field must check for null
     * first.
     */
    public static final RegistryObject<CreativeModeTab> MAKITBETTER_COMPAT_TAB = CompatHandler.hasCompat ? CREATIVE_MODE_TABS.register("makit_better_compat", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.makit_better_compat_tab"))
            .m_257737_(() -> new ItemStack(MKBItems.BOUQUET.get()))
            .m_257501_(MKBCreativeTabs::buildCompatDisplay)
            .m_257652_()) : null;

    /**
     * The parameters object is not read. Entries are grouped by material family, and compat items
     * are slotted next to related base items only when their flag is set. For example, with
     * farmersDelight true, the cake slice follows SUGAR_STEEL_CAKE here and is also listed in the
     * compat tab.
     */
    private static void buildDisplay(CreativeModeTab.ItemDisplayParameters itemDisplayParameters, CreativeModeTab.Output output) {
        output.m_246326_(MKBItems.SUGAR_STEEL_INGOT.get());
        output.m_246326_(MKBBlocks.SUGAR_STEEL_BLOCK.get());
        output.m_246326_(MKBItems.SUGAR_STEEL_APPLE.get());
        output.m_246326_(MKBItems.SUGAR_CORE.get());
        output.m_246326_(MKBBlocks.SUGAR_STEEL_CAKE.get());
        // The flag is checked each time the contents are built. Keeping the FDCompats reference
        // inside the check means its registry objects are never asked for their items when the
        // flag is false.
        if (CompatHandler.farmersDelight) {
            output.m_246326_(FDCompats.FDItems.SUGAR_STEEL_CAKE_SLICE.get());
        }
        output.m_246326_(MKBItems.SWEET_KNIFE.get());
        if (CompatHandler.farmersDelight) {
            output.m_246326_(FDCompats.FDItems.BAGUETTE.get());
            output.m_246326_(FDCompats.FDItems.TOAST_BAGUETTE.get());
        }

        output.m_246326_(MKBBlocks.CAKE_TABLE.get());
        output.m_246326_(MKBItems.SUGAR_TOTEM.get());

        // The position of each call is the position in the tab, so inserting a new item between
        // these calls places it there among the titanium entries.
        output.m_246326_(MKBBlocks.DEEPSLATE_TITANIUM_ORE.get());
        output.m_246326_(MKBItems.RAW_TITANIUM.get());
        output.m_246326_(MKBBlocks.RAW_TITANIUM_BLOCK.get());
        output.m_246326_(MKBItems.TITANIUM_INGOT.get());
        output.m_246326_(MKBBlocks.TITANIUM_BLOCK.get());
        output.m_246326_(MKBBlocks.TITANIUM_BRICK.get());
        output.m_246326_(MKBBlocks.TITANIUM_BRICK_STAIRS.get());
        output.m_246326_(MKBBlocks.TITANIUM_BRICK_SLAB.get());
        output.m_246326_(MKBItems.FERROTITANIUM_MIXTURE.get());
        output.m_246326_(MKBItems.TITANIUM_ALLOY_INGOT.get());

        output.m_246326_(MKBItems.TITANIUM_ALLOY_SWORD.get());
        output.m_246326_(MKBItems.TITANIUM_ALLOY_SHOVEL.get());
        output.m_246326_(MKBItems.TITANIUM_ALLOY_PICKAXE.get());
        output.m_246326_(MKBItems.TITANIUM_ALLOY_AXE.get());
        output.m_246326_(MKBItems.TITANIUM_ALLOY_HOE.get());
        // The knife sits with the alloy tools only under farmersDelight. Because
        // buildCompatDisplay lists it too, it appears in both tabs when the flag is on.
        if (CompatHandler.farmersDelight) {
            output.m_246326_(FDCompats.FDItems.TITANIUM_ALLOY_KNIFE.get());
        }
        output.m_246326_(MKBItems.TITANIUM_ALLOY_HELMET.get());
        output.m_246326_(MKBItems.TITANIUM_ALLOY_CHESTPLATE.get());
        output.m_246326_(MKBItems.TITANIUM_ALLOY_LEGGINGS.get());
        output.m_246326_(MKBItems.TITANIUM_ALLOY_BOOTS.get());
        output.m_246326_(MKBBlocks.TITANIUM_ANVIL.get());

        output.m_246326_(MKBItems.MOLTEN_TITANIUM_BUCKET.get());
        output.m_246326_(MKBItems.TITANIUM_BIOMATERIALS.get());
        output.m_246326_(MKBItems.BIO_TITANIUM_UPGRADE_SMITHING_TEMPLATE.get());
        output.m_246326_(MKBBlocks.PRISMARINE_ALTAR.get());
        output.m_246326_(MKBItems.ACTIVATED_BIO_TITANIUM.get());
        output.m_246326_(MKBItems.TITANDENT.get());
        output.m_246326_(MKBBlocks.ACTIVE_ARMOR_STORAGE.get());

        output.m_246326_(MKBBlocks.WILD_SOUL_BERRY_BUSH.get());
        output.m_246326_(MKBItems.WILD_SOUL_BERRIES.get());
        output.m_246326_(MKBItems.SOUL_BERRY_SEEDS.get());
        output.m_246326_(MKBItems.SOUL_BERRIES.get());
        if (CompatHandler.farmersDelight) {
            output.m_246326_(FDCompats.FDItems.SOUL_BERRY_CHEESECAKE.get());
            output.m_246326_(FDCompats.FDItems.SOUL_BERRY_CHEESECAKE_SLICE.get());
            output.m_246326_(FDCompats.FDItems.SOUL_BERRY_COOKIE.get());
            output.m_246326_(FDCompats.FDItems.TRICOLOR_BERRY_CUSTARD.get());
        }
        output.m_246326_(MKBBlocks.RECEIVER.get());
        output.m_246326_(MKBBlocks.CRYSTALLIZED_SOUL_SOIL.get());
        output.m_246326_(MKBItems.SOUL_CRYSTAL.get());
        output.m_246326_(MKBItems.SOUL_CRYSTAL_SHARD.get());
        output.m_246326_(MKBItems.SOUL_BONE_ARROW.get());
        output.m_246326_(MKBItems.SOUL_SHIELD.get());
        output.m_246326_(MKBItems.SOUL_SCEPTER.get());
        output.m_246326_(MKBItems.ANCIENT_HELMET.get());
        output.m_246326_(MKBItems.ANCIENT_CHESTPLATE.get());

        output.m_246326_(MKBItems.GOLDEN_STRING.get());
        output.m_246326_(MKBItems.CORAL_STAR.get());
        output.m_246326_(MKBBlocks.CORAL_MUSH_BLOCK.get());
        output.m_246326_(MKBItems.SEAGRASS_STICK.get());

        output.m_246326_(MKBItems.CORAL_GOLD_INGOT.get());
        output.m_246326_(MKBItems.CORAL_PICK_AXE.get());
        output.m_246326_(MKBItems.CORAL_WHISPER.get());
        output.m_246326_(MKBItems.CORAL_SHIELD.get());

        output.m_246326_(MKBBlocks.METEORITE_BLOCK.get());
        output.m_246326_(MKBBlocks.METEORITE_BLOCK_WITH_HOLE.get());
        output.m_246326_(MKBItems.IRON_METEORITE_NUGGET.get());
        output.m_246326_(MKBItems.AURIFEROMETEORITE_INGOT.get());
        output.m_246326_(MKBItems.HEART_OF_METEORITE_FIRE.get());
        output.m_246326_(MKBItems.AURIFEROMETEORITE_SWORD.get());
        output.m_246326_(MKBItems.AURIFEROMETEORITE_CHESTPLATE.get());
        output.m_246326_(MKBItems.UNKNOWN_SOLUTION.get());

        output.m_246326_(MKBBlocks.STRANGE_ROSE_BUSH.get());
        output.m_246326_(MKBItems.ROSE_CORE.get());
        output.m_246326_(MKBItems.ROSE_GOLD_INGOT.get());
        output.m_246326_(MKBItems.ROSE_TEAR.get());
        output.m_246326_(MKBItems.ROSE_GOLD_LEGGINGS.get());
        output.m_246326_(MKBItems.ROSE_ARROW.get());
        // The ring is grouped with the rose gold items here and also listed under the same flag in
        // buildCompatDisplay.
        if (CompatHandler.enigmaticlegacy) {
            output.m_246326_(ELCompats.ELItems.ROSE_GOLDEN_RING.get());
        }

        output.m_246326_(MKBBlocks.BLACKBLOOD_ORE.get());
        output.m_246326_(MKBItems.BLACKBLOOD_CLOT.get());
        output.m_246326_(MKBItems.BLOOD_VESSEL.get());
        output.m_246326_(MKBItems.BLOOD_GOLD_INGOT.get());
        output.m_246326_(MKBItems.UNHOLY_RIBBON.get());
        output.m_246326_(MKBItems.BLOODY_TEAR_KERNEL.get());
        output.m_246326_(MKBItems.BLOOD_BOOTS.get());
        if (CompatHandler.enigmaticlegacy) {
            output.m_246326_(ELCompats.ELItems.CHARM_OF_BLOOD.get());
        }

        output.m_246326_(MKBItems.PRISMARINE_TORCH.get());
        output.m_246326_(MKBItems.TIDE_CHAIN.get());
        output.m_246326_(MKBItems.ELDER_PRISMARINE_KERATIN.get());
        output.m_246326_(MKBItems.ABYSS_PRISMARINE_UPGRADE_SMITHING_TEMPLATE.get());
        output.m_246326_(MKBItems.ABYSS_PRISMARINE_HELMET.get());

        output.m_246326_(MKBItems.CHERRY_BLOSSOM.get());
        output.m_246326_(MKBItems.CHERRY_HONEY_BREWING.get());
        // Only CHERRY_FAN is added to this tab under twilightforest; CURSE_OF_CINDERS and
        // FURY_OF_NAGA are listed only in the compat tab.
        if (CompatHandler.twilightforest) {
            output.m_246326_(TFCompats.TFItems.CHERRY_FAN.get());
        }

        output.m_246326_(MKBItems.CACTUS_SHELL.get());
        output.m_246326_(MKBBlocks.POPLAR_LOG.get());
        output.m_246326_(MKBBlocks.POPLAR_WOOD.get());
        output.m_246326_(MKBItems.POPLAR_BARK.get());
        output.m_246326_(MKBItems.CACTUS_MACE.get());
        output.m_246326_(MKBItems.NATURE_HELMET.get());
        output.m_246326_(MKBItems.NATURE_CHESTPLATE.get());
        output.m_246326_(MKBItems.NATURE_LEGGINGS.get());
        output.m_246326_(MKBItems.NATURE_BOOTS.get());

        output.m_246326_(MKBItems.SNOWBALL_WITH_STONE.get());
        output.m_246326_(MKBItems.BOUQUET.get());
        output.m_246326_(MKBItems.BREATHING_BAG.get());
        output.m_246326_(MKBItems.LOCK_HOOK.get());

        output.m_246326_(MKBBlocks.ALCHEMY_TABLE.get());
        output.m_246326_(MKBBlocks.NITRIFIED_NETHERRACK.get());
        output.m_246326_(MKBBlocks.MOLTEN_NETHERRACK.get());
        output.m_246326_(MKBBlocks.GLOWSTONE_GLASS_LANTERN.get());
        output.m_246326_(MKBBlocks.EDGED_GLOWSTONE_GLASS_LANTERN.get());
        output.m_246326_(MKBItems.ENDER_SCALE.get());

        output.m_246326_(MKBBlocks.VOID_CONDENSATION.get());
        output.m_246326_(MKBItems.VOID_SCRAP.get());
        output.m_246326_(MKBItems.IMMORTAL_STONE.get());
        output.m_246326_(MKBItems.MAGIC_TICKET_FRAGMENT.get());
        output.m_246326_(MKBItems.MAGIC_TICKET.get());
        // The three spawn eggs close the tab, after the void items.
        output.m_246326_(MKBItems.SOUL_SKULLER_SPAWN_EGG.get());
        output.m_246326_(MKBItems.WRAITH_SPAWN_EGG.get());
        output.m_246326_(MKBItems.HEART_OF_TITANIUM_SPAWN_EGG.get());
    }

    /**
     * Only the compat tab's builder references this method, and that tab exists only when
     * hasCompat is true. Each flag-guarded group repeats the compat items placed in buildDisplay,
     * plus two twilightforest items that appear nowhere else in this class.
     */
    private static void buildCompatDisplay(CreativeModeTab.ItemDisplayParameters itemDisplayParameters, CreativeModeTab.Output output) {
        if (CompatHandler.farmersDelight) {
            output.m_246326_(FDCompats.FDItems.TITANIUM_ALLOY_KNIFE.get());
            output.m_246326_(FDCompats.FDItems.BAGUETTE.get());
            output.m_246326_(FDCompats.FDItems.TOAST_BAGUETTE.get());
            output.m_246326_(FDCompats.FDItems.SUGAR_STEEL_CAKE_SLICE.get());
            output.m_246326_(FDCompats.FDItems.SOUL_BERRY_CHEESECAKE.get());
            output.m_246326_(FDCompats.FDItems.SOUL_BERRY_CHEESECAKE_SLICE.get());
            output.m_246326_(FDCompats.FDItems.SOUL_BERRY_COOKIE.get());
            output.m_246326_(FDCompats.FDItems.TRICOLOR_BERRY_CUSTARD.get());
        }
        if (CompatHandler.enigmaticlegacy) {
            output.m_246326_(ELCompats.ELItems.ROSE_GOLDEN_RING.get());
            output.m_246326_(ELCompats.ELItems.CHARM_OF_BLOOD.get());
        }
        if (CompatHandler.twilightforest) {
            output.m_246326_(TFCompats.TFItems.CHERRY_FAN.get());
            output.m_246326_(TFCompats.TFItems.CURSE_OF_CINDERS.get());
            output.m_246326_(TFCompats.TFItems.FURY_OF_NAGA.get());
        }
        // These two items are added whatever the three flags are, but they reach a tab only
        // through the compat tab, so with hasCompat false neither appears in any tab built here.
        output.m_246326_(MKBItems.ASTRO_SHATTERING.get());
        output.m_246326_(MKBItems.GREEDIST.get());
    }
}
