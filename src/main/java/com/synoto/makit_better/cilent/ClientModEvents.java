package com.synoto.makit_better.cilent;

import com.synoto.makit_better.blocks.MoltenTitaniumCauldronBlock;
import com.synoto.makit_better.blocks.menu.TitaniumAnvilMenu;
import com.synoto.makit_better.blocks.screen.TitaniumAnvilScreen;
import com.synoto.makit_better.init.MKBBlocks;
import com.synoto.makit_better.init.MKBFluids;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.init.MKBMenuTypes;
import com.synoto.makit_better.init.MKBPotions;
import com.synoto.makit_better.util.MKBItemProperties;

import java.util.Map;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fluids.FluidInteractionRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Registers only on the client physical side and on the mod event bus, so this setup never runs on
 * a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "makit_better", bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class ClientModEvents {
    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        // The work is deferred with enqueueWork because the shared maps and registries changed
        // below are plain collections, not written from parallel mod loading threads.
        event.enqueueWork(() -> {
            // Entries added to this shared map apply to every cauldron that uses it, not just this
            // mod's blocks.
            Map<Item, CauldronInteraction> EMPTY = CauldronInteraction.f_175606_;
            Map<Item, CauldronInteraction> LEAD = MoltenTitaniumCauldronBlock.INTERACTION_MAP;
            EMPTY.put(MKBBlocks.TITANIUM_BLOCK.get().m_5456_(), MoltenTitaniumCauldronBlock.FILL_TITANIUM_BLOCK);
            EMPTY.put(MKBItems.MOLTEN_TITANIUM_BUCKET.get().m_5456_(), MoltenTitaniumCauldronBlock.FILL_MOLTEN_TITANIUM);
            // The reverse interactions go on the molten titanium cauldron's own map, so they fire
            // only on that block.
            LEAD.put(Items.f_41852_, MoltenTitaniumCauldronBlock.EMPTY_TITANIUM_BLOCK);
            LEAD.put(Items.f_42446_, MoltenTitaniumCauldronBlock.EMPTY_MOLTEN_TITANIUM);

            // Molten titanium meeting water turns into one of two blocks, chosen by the same
            // boolean check on the fluid state.
            FluidInteractionRegistry.addInteraction(MKBFluids.FluidTypes.MOLTEN_TITANIUM.get(), new FluidInteractionRegistry.InteractionInformation(ForgeMod.WATER_TYPE.get(),
                    (fluidState) -> fluidState.m_76170_() ? MKBBlocks.TITANIUM_BLOCK.get().m_49966_() : Blocks.f_50652_.m_49966_()));

            // Against lava, when the check fails, the LiquidBlock level property is copied from
            // the flowing fluid's level, so the resulting block keeps the touching fluid's height.
            FluidInteractionRegistry.addInteraction(MKBFluids.FluidTypes.MOLTEN_TITANIUM.get(), new FluidInteractionRegistry.InteractionInformation(ForgeMod.LAVA_TYPE.get(),
                    (fluidState) -> fluidState.m_76170_() ? Blocks.f_49991_.m_49966_() : Blocks.f_49991_.m_49966_().m_61124_(LiquidBlock.f_54688_, fluidState.m_61143_(FlowingFluid.f_75948_))));

            // These run after the fluid and cauldron setup inside the same queued task, so the
            // registries they read are already filled.
            MKBItemProperties.init();
            MKBPotions.init();
            // Binds the anvil menu type to its screen factory; opening that menu on the client
            // fails to show a screen without this binding.
            MenuScreens.m_96206_(MKBMenuTypes.TITANIUM_ANVIL_MENU.get(),
                    (TitaniumAnvilMenu menu, Inventory inventory, Component title) ->
                    new TitaniumAnvilScreen(menu, inventory, title));

        });
    }
}
