/*
 * Sets the mod up at load time: the constructor hooks registries, listeners, the common config and
 * one network message onto the buses, and the rest waits until those buses fire. Common setup
 * later fills game tables on the main thread, and each config load or reload copies values into
 * static fields. The static channel and the two send helpers let server code push messages to
 * every player or to one player, while PROXY gives the rest of the mod a side-specific object for
 * boss-bar render state and the client player.
 */
package com.synoto.makit_better;

import com.synoto.makit_better.blocks.MoltenTitaniumCauldronBlock;
import com.synoto.makit_better.compat.CompatHandler;
import com.synoto.makit_better.config.MKBConfig;
import com.synoto.makit_better.entities.villager.MKBVillagers;
import com.synoto.makit_better.events.ServerEvents;
import com.synoto.makit_better.init.*;
import com.synoto.makit_better.items.properities.MKBItemProperties;
import com.synoto.makit_better.message.UpdateBossbar;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's entry point: registers every DeferredRegister on the mod bus, the common config, the
 * network channel that carries boss-bar render types to the clients, and the common setup work.
 */
@Mod("makit_better")
public class MakitBetter {
    public static final Logger LOGGER = LoggerFactory.getLogger("makit_better");
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both the client check and the server check accept only the exact string "1", so a peer
     * reporting any other protocol version is not accepted on this channel.
     */
    public static final SimpleChannel NETWORK_WRAPPER = NetworkRegistry.newSimpleChannel(new ResourceLocation("makit_better", "main_channel"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    /**
     * Chosen once per physical side: ClientProxy on the client and CommonProxy on a dedicated
     * server, so client-only classes such as Minecraft are loaded only where they exist.
     */
    public static final CommonProxy PROXY = DistExecutor.safeRunForDist(() -> ClientProxy::new, () -> CommonProxy::new);

    public MakitBetter() {
        // Each DeferredRegister must be attached here in the constructor, before the mod bus fires
        // its registry events; one that is never attached leaves its entries uncreated.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        MKBSounds.SOUND_EVENTS.register(modEventBus);
        MKBAttributes.ATTRIBUTES.register(modEventBus);
        MKBEffects.EFFECTS.register(modEventBus);
        MKBPotions.POTIONS.register(modEventBus);
        MKBEnchantments.ENCHANTMENTS.register(modEventBus);
        MKBParticleTypes.PARTICLE_TYPES.register(modEventBus);
        MKBFluids.FluidTypes.FLUID_TYPES.register(modEventBus);
        MKBFluids.FLUIDS.register(modEventBus);
        MKBBlocks.BLOCKS.register(modEventBus);
        MKBItems.ITEMS.register(modEventBus);
        MKBEntityTypes.ENTITY_TYPES.register(modEventBus);
        MKBBlockEntityTypes.BLOCK_ENTITY_TYPES.register(modEventBus);
        MKBMenuTypes.MENU_TYPES.register(modEventBus);
        MKBRecipeTypes.RECIPE_TYPES.register(modEventBus);
        MKBRecipes.SERIALIZERS.register(modEventBus);
        MKBLootModifier.LOOT_MODIFIER_SERIALIZERS.register(modEventBus);
        MKBStructures.STRUCTURE_TYPES.register(modEventBus);
        MKBVillagers.POI_TYPES.register(modEventBus);
        MKBVillagers.VILLAGER_PROFESSIONS.register(modEventBus);
        MKBCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        CompatHandler.register(modEventBus);

        modEventBus.addListener(this::setup);
        modEventBus.addListener(this::onModConfigEvent);
        modEventBus.addListener(MKBCapabilities::registerCapabilities);
        // Capability types are registered on the mod bus, but attaching them happens on the Forge
        // bus, once for each entity as it is created.
        MinecraftForge.EVENT_BUS.addGenericListener(Entity.class, MKBCapabilities::attachEntityCapability);
        // An instance is registered, so the non-static subscriber methods of ServerEvents receive
        // game events.
        MinecraftForge.EVENT_BUS.register(new ServerEvents());

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MKBConfig.ConfigHolder.COMMON_SPEC);
        // Discriminator 0 names this message on both sides; another message needs its own id, and
        // both sides must register the same ids for the same classes.
        NETWORK_WRAPPER.registerMessage(0, UpdateBossbar.class, UpdateBossbar::write, UpdateBossbar::read, UpdateBossbar.Handler::handle);
    }

    // Brewing, cauldron and fluid interactions, compost chances and dispenser behaviours are
    // common: a dedicated server needs them too.
    private void setup(final FMLCommonSetupEvent event) {
        // Common setup can run alongside other mods' setup on worker threads, so the table writes
        // are queued to run later on the main thread.
        event.enqueueWork(() -> {
            MKBPotions.brewingRegistry();
            MoltenTitaniumCauldronBlock.InteractionRegistry();
            MKBFluids.InteractionRegistry();
            MKBItemProperties.commonInit();
        });
    }

    // Loading and reloading both bake, so the static copies follow the file.
    private void onModConfigEvent(final ModConfigEvent event) {
        // The reference check skips any other config of this mod that fires the same event.
        if (event.getConfig().getSpec() == MKBConfig.ConfigHolder.COMMON_SPEC) {
            MKBConfig.bake(event.getConfig());
        }
    }

    public static <MSG> void sendMSGToAll(MSG message) {
        NETWORK_WRAPPER.send(PacketDistributor.ALL.noArg(), message);
    }

    /**
     * Only the given player's connection receives the message.
     */
    public static <MSG> void sendNonLocal(MSG msg, ServerPlayer player) {
        NETWORK_WRAPPER.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }
}
