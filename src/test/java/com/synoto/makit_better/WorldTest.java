/*
 * Checks the mod's world content against one level seeded with 7. It covers the generated feature
 * bootstraps and the titanium ore heights, and three structures decoded from JSON and tried on a
 * chunk with hand-set heights. It also checks loot rolled from empty vanilla chest tables and the
 * alchemist's job site and trades, posted into empty trade lists, so results show what is added
 * for those ids.
 */
package com.synoto.makit_better;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synoto.makit_better.entities.villager.MKBVillagers;
import com.synoto.makit_better.init.MKBBlocks;
import com.synoto.makit_better.init.MKBConfiguredFeatures;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.init.MKBPlacedFeatures;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import static org.junit.jupiter.api.Assertions.*;

class WorldTest {
    @BeforeAll static void load() { TestHost.load(); }

    /**
     * Built once and shared by every test in the class; the loot rolls, trade offers and placement
     * context all use it.
     */
    private static final ServerLevel LEVEL = new ServerLevel(7L);

    @Test
    void features() throws Exception {
        DataGenerator generator = new DataGenerator(Files.createTempDirectory("gen"));
        // Posting on the mod bus lets the mod's listener add its providers to this generator;
        // orElseThrow below fails if none of them is a DatapackBuiltinEntriesProvider.
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(generator, new ExistingFileHelper(), CompletableFuture.completedFuture(null), true, false));
        DatapackBuiltinEntriesProvider provider = (DatapackBuiltinEntriesProvider) generator.getProviders().stream()
                .filter(p -> p instanceof DatapackBuiltinEntriesProvider).findFirst().orElseThrow();
        // Runs the provider with a null output and waits on the future, so the bootstrap contexts
        // read below are filled before use.
        provider.m_213708_(null).join();
        BootstapContext<?> configured = provider.entries.get(Registries.f_256911_);
        @SuppressWarnings("unchecked")
        BootstapContext<PlacedFeature> placed = (BootstapContext<PlacedFeature>) provider.entries.get(Registries.f_256988_);
        assertEquals(8, configured.getEntries().size());
        assertEquals(8, placed.getEntries().size());
        assertTrue(configured.getEntries().containsKey(MKBConfiguredFeatures.VOID_CONDENSATION_KEY));
        // every placed feature is bound to a configured feature the first bootstrap registered
        for (PlacedFeature feature : placed.getEntries().values())
            assertTrue(configured.getEntries().containsValue(feature.feature().m_203334_()));
        assertSame(configured.getEntries().get(MKBConfiguredFeatures.OVERWORLD_TITANIUM_ORE_KEY),
                placed.getEntries().get(MKBPlacedFeatures.TITANIUM_PLACED_KEY).feature().m_203334_());
        PlacementContext context = new PlacementContext(LEVEL, new ChunkGenerator(), Optional.empty());
        // Index 2 is the third placement modifier, so reordering the titanium placement list
        // breaks this cast.
        HeightRangePlacement height = (HeightRangePlacement) placed.getEntries().get(MKBPlacedFeatures.TITANIUM_PLACED_KEY).placement().get(2);
        // Fifty seeds, 0 to 49, each sampled from BlockPos.f_121853_; only the first position of
        // each stream is checked against -16..64, both ends included.
        for (int i = 0; i < 50; i++) {
            int y = height.m_213676_(context, RandomSource.m_216335_(i), BlockPos.f_121853_).findFirst().orElseThrow().m_123342_();
            assertTrue(y >= -16 && y <= 64, "titanium ore between -16 and 64: " + y);
        }
    }

    private static JsonObject json(String path) throws Exception {
        // getResourceAsStream gives null for a missing path, so the reader constructor throws
        // before any parsing; try-with-resources closes the reader once parsing ends or throws.
        try (var in = new InputStreamReader(WorldTest.class.getClassLoader().getResourceAsStream(path))) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static Structure structure(String name) throws Exception {
        JsonObject json = json("data/makit_better/worldgen/structure/" + name + ".json");
        // The JSON's type field names the StructureType, whose codec then decodes the whole
        // object; the identity check below makes sure decoding kept that type.
        StructureType<?> type = ForgeRegistry.of(Registries.f_256938_).getValue(new ResourceLocation(json.get("type").getAsString()));
        Structure structure = type.codec().read(json);
        assertSame(type, structure.m_213658_());
        return structure;
    }

    // chunk (2, 3) at the given height, one sample point raised by `bump`
    private static Optional<Structure.GenerationStub> generate(Structure structure, int bump, int bx, int bz) {
        // Chunk (2, 3) spans x 32..47 and z 48..63 (chunk coordinate times 16, up to 15 more), and
        // every column there is first set to 63.
        ChunkGenerator generator = new ChunkGenerator();
        for (int x = 32; x < 48; x++) for (int z = 48; z < 64; z++) generator.setHeight(x, z, 63);
        generator.setHeight(bx, bz, 63 + bump);
        // The random source is seeded with 1 on each call, so the same arguments always give the
        // same result.
        return structure.findValidGenerationPoint(new Structure.GenerationContext(generator, new RandomState(), RandomSource.m_216335_(1L), new ChunkPos(2, 3), LEVEL));
    }

    @Test
    void structures() throws Exception {
        for (String name : List.of("meteorite_crater", "prismarine_altar", "dead_tree")) {
            Structure structure = structure(name);
            // On flat ground each structure lands at the chunk's minimum corner, x 32 and z 48,
            // one block above height 63; raising the middle column by 5 must reject the chunk.
            assertEquals(new BlockPos(32, 64, 48), generate(structure, 0, 39, 55).orElseThrow().position(), name);
            assertTrue(generate(structure, 5, 39, 55).isEmpty(), name);
        }
    }

    @Test
    void flatnessFailsAtADifferenceOfExactlyTwo() throws Exception {
        Structure structure = structure("meteorite_crater");
        // the five samples: four corners 1 block in, and the chunk middle
        int[][] samples = {{33, 49}, {33, 62}, {46, 49}, {46, 62}, {39, 55}};
        for (int[] s : samples) {
            assertTrue(generate(structure, 1, s[0], s[1]).isPresent());
            assertTrue(generate(structure, -1, s[0], s[1]).isPresent());
            assertTrue(generate(structure, 2, s[0], s[1]).isEmpty(), s[0] + "," + s[1]);
            assertTrue(generate(structure, -2, s[0], s[1]).isEmpty(), s[0] + "," + s[1]);
        }
        // a column off the samples does not count
        assertTrue(generate(structure, 20, 40, 50).isPresent());
    }

    private static List<ItemStack> roll(String table) {
        // The table is built from an empty list and given only its id, so any stack in the result
        // is added for that id during the roll.
        LootTable lootTable = new LootTable(List.of());
        lootTable.setLootTableId(new ResourceLocation(table));
        List<ItemStack> loot = new ArrayList<>();
        // Supplies just the position Vec3.f_82478_ under parameter set f_81416_ with seed 0, and
        // collects each produced stack into the list.
        lootTable.m_287276_(new LootParams.Builder(LEVEL).m_287286_(LootContextParams.f_81460_, Vec3.f_82478_).m_287235_(LootContextParamSets.f_81416_), 0L, loot::add);
        return loot;
    }

    @Test
    void lootModifiers() {
        List<ItemStack> dungeon = roll("minecraft:chests/simple_dungeon");
        assertEquals(1, dungeon.size());
        assertSame(MKBItems.MAGIC_TICKET_FRAGMENT.get(), dungeon.get(0).m_41720_());
        List<ItemStack> city = roll("minecraft:chests/ancient_city");
        assertEquals(1, city.size());
        assertTrue(city.get(0).m_150930_(MKBItems.ANCIENT_HELMET.get()) || city.get(0).m_150930_(MKBItems.ANCIENT_CHESTPLATE.get()));
    }

    @Test
    void lootModifiersKeepToTheirTable() {
        // The same empty roll on a table the modifiers do not target must give nothing.
        assertTrue(roll("minecraft:chests/village/village_weaponsmith").isEmpty());
    }

    private static Int2ObjectMap<List<VillagerTrades.ItemListing>> trades(VillagerProfession profession) {
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
        // Each level from 1 to 5 gets its own mutable list before posting, because listeners add
        // to the list they look up for a level, and a missing level would be null.
        for (int level = 1; level <= 5; level++) trades.put(level, new ArrayList<>());
        MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
        return trades;
    }

    @Test
    void alchemistVillager() {
        var poi = MKBVillagers.ALCHEMIST_POI.get();
        // The POI must match the alchemy table's m_49966_ state, the profession must accept that
        // POI as a job site, and the POI key must be in the acquirable_job_site tag.
        assertTrue(poi.matchingStates().contains(MKBBlocks.ALCHEMY_TABLE.get().m_49966_()));
        VillagerProfession alchemist = ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation("makit_better", "alchemist"));
        assertTrue(alchemist.acquirableJobSite().test(Holder.m_205709_(poi)));
        assertTrue(TagKey.m_203882_(ForgeRegistries.POI_TYPES.getRegistryKey(), new ResourceLocation("acquirable_job_site"))
                .contains(ForgeRegistries.POI_TYPES.getKey(poi)));
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = trades(alchemist);
        for (int level = 1; level <= 5; level++) {
            // Two listings per level; each is called with a null entity, so a listing that reads
            // the entity fails here.
            assertEquals(2, trades.get(level).size());
            for (VillagerTrades.ItemListing listing : trades.get(level))
                assertFalse(listing.m_213663_(null, LEVEL.m_213780_()).m_45368_().m_41619_());
        }
        MerchantOffer first = trades.get(1).get(0).m_213663_(null, LEVEL.m_213780_());
        // The first level-1 offer holds 13 of Items.f_42616_ in m_45352_ and ROSE_CORE in
        // m_45368_.
        assertEquals(13, first.m_45352_().m_41613_());
        assertSame(Items.f_42616_, first.m_45352_().m_41720_());
        assertSame(MKBItems.ROSE_CORE.get(), first.m_45368_().m_41720_());
    }

    @Test
    void otherProfessionsGetNoAlchemistTrades() {
        // A new profession whose two predicates never match and whose sets are empty; all five
        // level lists must stay empty after the event.
        VillagerProfession other = new VillagerProfession("farmer", p -> false, p -> false, com.google.common.collect.ImmutableSet.of(), com.google.common.collect.ImmutableSet.of(), null);
        assertTrue(trades(other).values().stream().allMatch(List::isEmpty));
    }
}
