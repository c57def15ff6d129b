// Stand-in for FML's mod loading: reads mods.toml, constructs the @Mod class, wires its subscribers and fires the load events.
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import twilightforest.TwilightForestMod;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Stream;

/**
 * Any exception here stops loading at once, where FML gathers mod loading errors to report them
 * together.
 */
public class StandInLoader {
    /** Registries in the order Forge fires their RegisterEvent; the rest follow in the order they were made. */
    private static final List<String> ORDER = List.of("minecraft:sound_event", "minecraft:attribute", "minecraft:mob_effect",
            "minecraft:potion", "minecraft:enchantment", "minecraft:particle_type", "forge:fluid_type", "minecraft:fluid",
            "minecraft:block", "minecraft:item", "minecraft:entity_type", "minecraft:block_entity_type");
    /** Common registration events fired after common setup. */
    public static final List<Supplier<Event>> COMMON_EVENTS = new ArrayList<>(List.of(RegisterCapabilitiesEvent::new,
            () -> new EntityAttributeCreationEvent(ForgeHooks.FORGE_ATTRIBUTES), SpawnPlacementRegisterEvent::new));
    /** Client events fired after client setup when started with --client. */
    public static final List<Supplier<Event>> CLIENT_EVENTS = new ArrayList<>(List.of(
            net.minecraftforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions::new,
            net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers::new,
            () -> new net.minecraftforge.client.event.RegisterParticleProvidersEvent(net.minecraft.client.Minecraft.m_91087_().f_91061_)));

    public static Object mod;

    public static void main(String[] args) throws Exception {
        boolean client = Arrays.asList(args).contains("--client");
        Set<String> mods = new HashSet<>();
        for (String a : args) if (a.startsWith("--mods=")) mods.addAll(Arrays.asList(a.substring(7).split(",")));
        load(client, Paths.get("config"), mods);
        ForgeRegistry.REGISTRIES.forEach((name, registry) -> {
            if (registry.getKeys().isEmpty()) return;
            System.out.println(name + " (" + registry.getKeys().size() + ")");
            registry.getKeys().forEach(k -> System.out.println("  " + k));
        });
    }

    /** Loads the mod once as FML would; other present mods are named by their ids. */
    public static Object load(boolean client, Path configDir, Set<String> otherMods) throws Exception {
        FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        URL toml = StandInLoader.class.getClassLoader().getResource("META-INF/mods.toml");
        Config config;
        try (InputStreamReader r = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
            config = new TomlParser().parse(r);
        }
        List<Config> entries = config.get("mods");
        // Only the first [[mods]] entry is used, while FML loads every mod the file lists.
        String modId = entries.get(0).get("modId");
        ModList.get().loaded.add(modId);
        ModList.get().loaded.addAll(otherMods);
        ModLoadingContext.get().activeModId = modId;

        Path root = Paths.get(toml.toURI()).getParent().getParent();
        List<Class<?>> annotated = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String bytes = new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1);
                // A class is kept when its bytes contain the Mod annotation's descriptor, which
                // @Mod.EventBusSubscriber also matches; FML reads annotation scan data instead,
                // and classes here are loaded without being initialized.
                if (!bytes.contains("Lnet/minecraftforge/fml/common/Mod")) continue;
                String name = root.relativize(p).toString().replace('/', '.').replace('\\', '.');
                annotated.add(Class.forName(name.substring(0, name.length() - 6), false, StandInLoader.class.getClassLoader()));
            }
        }
        Class<?> modClass = annotated.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        mod = modClass.getConstructor().newInstance();
        for (Class<?> c : annotated) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modId)) || !Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }

        ForgeMod.register(modBus);
        // FML would construct the other mod's @Mod class; here only TwilightForestMod.register
        // runs, on this same bus, and only when twilightforest was named.
        if (ModList.get().isLoaded("twilightforest")) TwilightForestMod.register(modBus);
        ForgeRegistries.ITEMS.getValues(); // makes the Forge registries before they are ordered
        // Minecraft's bootstrap: the vanilla entries stand in their registries before any data names them
        for (Class<?> vanilla : List.of(net.minecraft.world.level.block.Blocks.class, net.minecraft.world.item.Items.class,
                net.minecraft.world.item.enchantment.Enchantments.class, net.minecraft.world.item.alchemy.Potions.class, net.minecraft.world.entity.EntityType.class))
            Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
        List<ForgeRegistry<?>> registries = new ArrayList<>(ForgeRegistry.REGISTRIES.values());
        registries.sort(Comparator.comparingInt(r -> {
            int i = ORDER.indexOf(r.getRegistryKey().m_135782_().toString());
            return i < 0 ? ORDER.size() : i;
        }));
        for (ForgeRegistry<?> registry : registries) modBus.post(new RegisterEvent(registry));

        for (ModConfig modConfig : ModLoadingContext.get().configs) {
            modConfig.getSpec().load(configDir.resolve(modConfig.getFileName()));
            modBus.post(new ModConfigEvent.Loading(modConfig));
        }
        // Posted on this thread, whereas FML dispatches setup events to mods in parallel.
        modBus.post(new FMLCommonSetupEvent());
        for (Supplier<Event> event : COMMON_EVENTS) modBus.post(event.get());
        if (client) {
            modBus.post(new FMLClientSetupEvent());
            for (Supplier<Event> event : CLIENT_EVENTS) modBus.post(event.get());
            net.minecraft.client.Minecraft.m_91087_().m_91391_(); // bakes the model layers and builds every renderer
        }
        return mod;
    }
}
