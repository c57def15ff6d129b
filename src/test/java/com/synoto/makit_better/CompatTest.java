/*
 * Runs the mod's compatibility hooks against a TestHost that loads six other mods, checking item
 * behaviour, effects, curios, the JEI and Jade plugins and the compat creative tab. Before each
 * test, world builds a fresh ServerLevel with one ServerPlayer added to it. Helpers then put items
 * in hand, place entities, tick worn curios and use the block at P. The plugin tests find the
 * single annotated plugin class by scanning compiled classes and hand it keep proxies that log
 * every call into kept, so assertions read back the arguments passed. Tests are grouped as broad
 * "jobs" followed by narrower "rules".
 */
package com.synoto.makit_better;

import com.synoto.makit_better.blocks.CoralMushBlock;
import com.synoto.makit_better.blocks.entity.CoralMushBlockEntity;
import com.synoto.makit_better.capabilities.NagaChargeCapability.INagaChargeCapability;
import com.synoto.makit_better.compat.enigmaticlegacy.ELCompats.ELItems;
import com.synoto.makit_better.compat.farmersdelight.FDCompats.FDEffects;
import com.synoto.makit_better.compat.farmersdelight.FDCompats.FDItems;
import com.synoto.makit_better.compat.jade.CoralMushComponentProvider;
import com.synoto.makit_better.compat.jei.MKBJEIPlugin;
import com.synoto.makit_better.compat.twilightforest.TFCompats.TFItems;
import com.synoto.makit_better.init.MKBAttributes;
import com.synoto.makit_better.init.MKBBlocks;
import com.synoto.makit_better.init.MKBCapabilities;
import com.synoto.makit_better.init.MKBCreativeTabs;
import com.synoto.makit_better.init.MKBEffects;
import com.synoto.makit_better.init.MKBItems;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableContents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import vectorwing.farmersdelight.common.tag.ModTags;

import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

class CompatTest {
    /**
     * Runs once before any test in the class, so every test shares what TestHost loads for these
     * six mod ids.
     */
    @BeforeAll static void load() { TestHost.load("twilightforest", "farmersdelight", "enigmaticlegacy", "curios", "jei", "jade"); }

    /**
     * The only position useBlock targets, so a test that places a block must place it here for
     * useBlock to reach it.
     */
    private static final BlockPos P = new BlockPos(0, 1, 0);
    private ServerLevel level;
    private ServerPlayer player;
    /**
     * Filled by keep proxies: method name to the argument arrays of each call, in call order.
     * JUnit builds a new instance per test by default, so it starts empty in each test, which
     * jadeTooltipWaitsForServerData relies on.
     */
    private final Map<String, List<Object[]>> kept = new HashMap<>();

    /**
     * Runs before every test, so no entity, block or effect carries over from one test to the
     * next.
     */
    @BeforeEach void world() {
        level = new ServerLevel(1L);
        player = new ServerPlayer(level.m_7654_(), level, "p");
        level.m_7967_(player);
    }

    /**
     * Returns what the player reports holding rather than the new stack, so later checks on damage
     * read the stack the player actually holds.
     */
    private ItemStack hold(RegistryObject<Item> item) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item.get()));
        return player.m_21205_();
    }

    /**
     * Places the entity at (x, 0, z) with both rotation arguments at zero before adding it.
     * Returns the same entity so a call can build, place and assign in one line.
     */
    private <T extends Entity> T spawn(T entity, double x, double z) {
        entity.m_7678_(x, 0, z, 0, 0);
        level.m_7967_(entity);
        return entity;
    }

    /**
     * An entity of EntityType.f_20562_ placed at y 0, used as a target, attacker or bystander.
     */
    private LivingEntity mob(double x, double z) { return spawn(EntityType.f_20562_.m_20615_(level), x, z); }

    /**
     * Throws IllegalStateException if the wearer has no curios inventory, so the test fails at
     * that point.
     */
    private ICuriosItemHandler curios(LivingEntity wearer) { return CuriosApi.getCuriosInventory(wearer).orElseThrow(IllegalStateException::new); }

    // As Curios does each tick: every worn curio ticks in its slot.
    private void tickCurios(LivingEntity wearer) {
        // Skips any stack whose item is not an ICurioItem and passes each worn curio its own slot
        // index as context.
        IItemHandlerModifiable slots = curios(wearer).getEquippedCurios();
        for (int i = 0; i < slots.getSlots(); i++)
            if (slots.getStackInSlot(i).m_41720_() instanceof ICurioItem curio) curio.curioTick(curios(wearer).getSlotContext(i), slots.getStackInSlot(i));
    }

    /**
     * Replaces whatever is in the main hand, then calls m_60664_ on the block state at P with a
     * hit on P's UP face.
     */
    private InteractionResult useBlock(ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        return level.m_8055_(P).m_60664_(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(P), Direction.UP, P, false));
    }

    /**
     * Keeps only the ItemEntity instances, in the level's entity order; callers read get(0) as the
     * first drop.
     */
    private List<ItemEntity> drops() { return level.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList(); }

    // The plugin class the host finds by its annotation among the loaded classes.
    @SuppressWarnings("unchecked")
    private static <T> T plugin(Class<? extends Annotation> mark) throws Exception {
        // The location that holds MakitBetter's compiled classes; Files.walk only lists classes
        // when this is a directory.
        Path root = Path.of(MakitBetter.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                // Turns a relative path such as a/b/C.class into a/b/C.class with dots, then the
                // next line cuts the six characters of ".class" to get the class name.
                String name = root.relativize(p).toString().replace('/', '.');
                // Passing false loads without initialising, so the scan runs no static code of the
                // classes it inspects.
                Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, CompatTest.class.getClassLoader());
                if (c.isAnnotationPresent(mark)) found.add(c);
            }
        }
        // Exactly one class may carry the annotation; finding none or several fails here.
        assertEquals(1, found.size());
        // The plugin needs a public no-argument constructor.
        return (T) found.get(0).getConstructor().newInstance();
    }

    // A registration that keeps every call made on it (and on what it hands out) by method name.
    @SuppressWarnings("unchecked")
    private <T> T keep(Class<T> type) {
        // Any method whose return type is an interface hands back another recording proxy, so
        // chained calls are logged too; every other method returns null. A call with no arguments
        // is logged with a null array.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            kept.computeIfAbsent(m.getName(), k -> new ArrayList<>()).add(args);
            return m.getReturnType().isInterface() ? keep(m.getReturnType()) : null;
        });
    }

    // ---- jobs ----

    @Test void twilightForest() {
        ItemStack fan = hold(TFItems.CHERRY_FAN);
        // An item entity three blocks along +z from the player at the origin; after the fan's
        // m_7203_ its motion must be exactly (0, 0, 2).
        ItemEntity item = spawn(new ItemEntity(level, 0, 0, 0, new ItemStack(Items.f_42417_)), 0, 3);
        assertEquals(InteractionResult.PASS, fan.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        assertEquals(new Vec3(0, 0, 2), item.m_20184_());
        assertEquals(1, fan.m_41773_());

        ItemStack lamp = hold(TFItems.CURSE_OF_CINDERS);
        // Another player two blocks along +z, at whom the lamp's m_5929_ must take health from 20
        // down to 18.
        LivingEntity front = spawn(new ServerPlayer(level.m_7654_(), level, "q"), 0, 2);
        lamp.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // The last argument of m_5929_ is 72000 minus the step being simulated, as the rule tests
        // pass 72000 - t; 72000 is step 0.
        lamp.m_41720_().m_5929_(level, player, lamp, 72000);
        assertEquals(18, front.m_21223_());

        ItemStack shield = hold(TFItems.FURY_OF_NAGA);
        player.m_20260_(true);
        shield.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // Runs 26 steps, t = 0 through 25, with m_20260_(true) set on the player. By then the
        // capability must be charged, with timer 16 and damage 5.
        for (int t = 0; t <= 25; t++) shield.m_41720_().m_5929_(level, player, shield, 72000 - t);
        INagaChargeCapability charge = MKBCapabilities.getCapability(player, MKBCapabilities.NAGA_CHARGE);
        assertTrue(charge.isCharge());
        assertEquals(16, charge.getTimer());
        assertEquals(5F, charge.getdamage());
    }

    @Test void farmersDelight() {
        ItemStack baguette = hold(FDItems.BAGUETTE);
        // Sets the player's m_36324_ value with m_38705_(10). Without a step like this,
        // baguetteRefusedWhenFull shows that m_7203_ returns FAIL. After the baguette is finished
        // this value reads 14.
        player.m_36324_().m_38705_(10);
        assertEquals(InteractionResult.CONSUME, baguette.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        // m_5922_ must return the same stack instance, and its m_41773_ then reads 4.
        assertSame(baguette, baguette.m_41720_().m_5922_(baguette, level, player));
        assertEquals(14, player.m_36324_().m_38702_());
        assertEquals(4, baguette.m_41773_());
        LivingEntity target = mob(0, 1);
        // The toast baguette's m_7579_ on the target must set its m_20094_ to 120.
        FDItems.TOAST_BAGUETTE.get().m_7579_(new ItemStack(FDItems.TOAST_BAGUETTE.get()), target, player);
        assertEquals(120, target.m_20094_());

        level.m_46597_(P, MKBBlocks.SUGAR_STEEL_CAKE.get().m_49966_());
        ItemStack knife = new ItemStack(FDItems.TITANIUM_ALLOY_KNIFE.get());
        // The knife must carry Farmer's Delight's knife tag, since the cake's use check is
        // expected to key on that tag.
        assertTrue(knife.m_204117_(ModTags.KNIVES));
        assertEquals(InteractionResult.SUCCESS, useBlock(knife));
        // A fresh cake's f_51180_ goes to 1 after one cut. lastCakeSliceRemovesTheCake covers the
        // cut at 6 that removes the block.
        assertEquals(1, level.m_8055_(P).m_61143_(CakeBlock.f_51180_));
        assertTrue(drops().get(0).m_32055_().m_150930_(FDItems.SUGAR_STEEL_CAKE_SLICE.get()));

        player.m_7292_(new MobEffectInstance(MKBEffects.CURSE_OF_RESENTMENT.get(), 400));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400));
        player.m_7292_(new MobEffectInstance(FDEffects.GHOST_DISPELLING.get(), 400));
        // One m_8119_ tick with ghost dispelling active must already remove the curse.
        player.m_8119_();
        assertFalse(player.m_21023_(MKBEffects.CURSE_OF_RESENTMENT.get()));
        // Adds every registered effect, then calls ghost dispelling's m_6742_ directly at
        // amplifier 0. The curse must still be removed with all other effects present.
        for (MobEffect effect : ForgeRegistries.MOB_EFFECTS) player.m_7292_(new MobEffectInstance(effect, 400));
        FDEffects.GHOST_DISPELLING.get().m_6742_(player, 0);
        assertFalse(player.m_21023_(MKBEffects.CURSE_OF_RESENTMENT.get()));
    }

    @Test void enigmaticLegacy() {
        ItemStack charm = new ItemStack(ELItems.CHARM_OF_BLOOD.get());
        // Asks for the charm's modifiers in slot 2 with a null identifier and maps each attribute
        // to its amount. Collectors.toMap throws if an attribute appears twice, so each of the
        // three must appear exactly once.
        Map<Object, Double> bonus = ((ICurioItem) charm.m_41720_()).getAttributeModifiers(curios(player).getSlotContext(2), null, charm).entries().stream()
                .collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue().m_22218_()));
        assertEquals(Map.of(Attributes.f_22281_, 2.0, Attributes.f_22283_, 0.1, MKBAttributes.LIFE_STEAL.get(), 0.1), bonus);
        curios(player).getEquippedCurios().setStackInSlot(2, charm);
        LivingEntity near = mob(1, 0);
        // Health 9 triggers the charm. charmOfBloodWaitsForHalfHealthAndCooldown shows that 10
        // does not.
        player.m_21153_(9);
        tickCurios(player);
        assertEquals(800, player.m_21124_(MKBEffects.SANGUINARY_THIRST.get()).m_19557_());
        assertTrue(player.m_36335_().m_41519_(charm.m_41720_()));
        // The mob one block along +x must come away with positive x motion after the curio tick.
        assertTrue(near.m_20184_().f_82479_ > 0);

        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(MKBItems.ROSE_GOLD_LEGGINGS.get()));
        curios(player).getEquippedCurios().setStackInSlot(0, new ItemStack(ELItems.ROSE_GOLDEN_RING.get()));
        LivingEntity attacker = mob(0, 1);
        // With both the leggings and a ring in curio slot 0, one attack event gives the attacker
        // 400 ticks of Embrace of Rose. roseGoldLeggingsWithoutTheRing shows 240 without the ring.
        MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(player, attacker.m_269291_().m_269333_(attacker), 1));
        assertEquals(400, attacker.m_21124_(MKBEffects.EMBRACE_OF_ROSE.get()).m_19557_());
    }

    @Test void jei() throws Exception {
        IModPlugin plugin = plugin(JeiPlugin.class);
        // A client level is set on the Minecraft instance before the registration calls are made.
        Minecraft.m_91087_().f_91073_ = new ClientLevel(1L);
        plugin.registerCategories(keep(IRecipeCategoryRegistration.class));
        plugin.registerRecipeCatalysts(keep(IRecipeCatalystRegistration.class));
        plugin.registerRecipes(keep(IRecipeRegistration.class));
        // addRecipeCategories takes varargs, so the logged first argument is the array itself; the
        // category is its element 0.
        IRecipeCategory<?> category = (IRecipeCategory<?>) ((Object[]) kept.get("addRecipeCategories").get(0)[0])[0];
        assertSame(MKBJEIPlugin.CORAL_TRANSFORM_TYPE, category.getRecipeType());
        Map<RecipeType<?>, Item> catalysts = kept.get("addRecipeCatalyst").stream()
                .collect(Collectors.toMap(a -> ((RecipeType<?>[]) a[1])[0], a -> ((ItemStack) a[0]).m_41720_()));
        assertEquals(Map.of(MKBJEIPlugin.CORAL_TRANSFORM_TYPE, MKBBlocks.CORAL_MUSH_BLOCK.get().m_5456_(), RecipeTypes.ANVIL, MKBBlocks.TITANIUM_ANVIL.get().m_5456_()), catalysts);
        // addRecipes is logged as (type, list). A type registered twice would make toMap throw.
        Map<RecipeType<?>, List<?>> recipes = kept.get("addRecipes").stream().collect(Collectors.toMap(a -> (RecipeType<?>) a[0], a -> (List<?>) a[1]));
        assertEquals(1, recipes.get(MKBJEIPlugin.CORAL_TRANSFORM_TYPE).size());
        assertEquals(8, recipes.get(RecipeTypes.BREWING).size());
    }

    @Test void jade() throws Exception {
        IWailaPlugin plugin = plugin(WailaPlugin.class);
        // Common registration runs before client registration; each records into kept by method
        // name.
        plugin.register(keep(IWailaCommonRegistration.class));
        plugin.registerClient(keep(IWailaClientRegistration.class));
        // Logged as (provider, block-entity class); the test later uses element 0 as the
        // server-data provider.
        Object[] server = kept.get("registerBlockDataProvider").get(0);
        assertEquals(CoralMushBlockEntity.class, server[1]);
        assertEquals(CoralMushBlock.class, kept.get("registerBlockComponent").get(0)[1]);

        level.m_46597_(P, MKBBlocks.CORAL_MUSH_BLOCK.get().m_49966_());
        useBlock(new ItemStack(Items.f_42417_));
        // Thirty m_8793_ calls with an always-true supplier, after which the block entity's
        // Progress must read 30 and Time 200.
        for (int i = 0; i < 30; i++) level.m_8793_(() -> true);
        CompoundTag data = new CompoundTag();
        BlockEntity be = level.m_7702_(P);
        BlockAccessor accessor = new BlockAccessor() {
            public BlockEntity getBlockEntity() { return be; }
            public CompoundTag getServerData() { return data; }
        };
        ((IServerDataProvider<BlockAccessor>) server[0]).appendServerData(data, accessor);
        assertEquals(30, data.m_128451_("Progress"));
        assertEquals(200, data.m_128451_("Time"));
        ((IBlockComponentProvider) kept.get("registerBlockComponent").get(0)[0]).appendTooltip(keep(ITooltip.class), accessor, null);
        Component line = (Component) kept.get("append").get(0)[0];
        // The first appended line must be translatable with one argument, 9, written here as 10 -
        // 1.
        assertArrayEquals(new Object[]{10 - 1}, ((TranslatableContents) line.m_214077_()).m_237523_());
    }

    @Test void creativeTabsCompatTab() {
        CreativeModeTab tab = MKBCreativeTabs.MAKITBETTER_COMPAT_TAB.get();
        // The display items must be built with these parameters before m_261235_ returns anything
        // to compare.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.f_244377_, false));
        Set<Item> shown = tab.m_261235_().stream().map(ItemStack::m_41720_).collect(Collectors.toSet());
        Set<Item> compat = Stream.of(TFItems.ITEMS, ELItems.ITEMS, FDItems.ITEMS).flatMap(r -> r.getEntries().stream()).map(RegistryObject::get).collect(Collectors.toSet());
        // Whatever is left after removing shown items is the set of compat items that are not on
        // the tab. The test expects exactly the twisting vines fragments.
        compat.removeAll(shown);
        assertEquals(Set.of(FDItems.TWISTING_VINES_FRAGMENTS.get()), compat);
    }

    // ---- rules ----

    @Test void cherryFanThrowsOtherPlayersUnlessSneaking() {
        ItemStack fan = hold(TFItems.CHERRY_FAN);
        // Another player three blocks along +z with m_20260_(true): the fan's use then costs 1
        // damage and sets no cooldown.
        ServerPlayer other = spawn(new ServerPlayer(level.m_7654_(), level, "q"), 0, 3);
        other.m_20260_(true);
        fan.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, fan.m_41773_());
        assertFalse(player.m_36335_().m_41519_(fan.m_41720_()));
        other.m_20260_(false);
        // m_5810_ is called before the second use; that use adds 2 damage, 3 in total, and puts
        // the fan on cooldown.
        player.m_5810_();
        fan.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1 + 2, fan.m_41773_());
        assertTrue(player.m_36335_().m_41519_(fan.m_41720_()));
    }

    @Test void curseOfCindersConeFollowsTheFacing() {
        ItemStack lamp = hold(TFItems.CURSE_OF_CINDERS);
        // The player at the origin with a first rotation argument of 180; the hit target is now at
        // -z and the one at +z is left alone.
        player.m_7678_(0, 0, 0, 180, 0);
        LivingEntity northWest = spawn(new ServerPlayer(level.m_7654_(), level, "q"), -0.5, -2);
        LivingEntity behind = spawn(new ServerPlayer(level.m_7654_(), level, "r"), 0, 2);
        // Step 50 with no m_7203_ first: the target at (-0.5, -2) loses 3 health (20 to 17), and
        // the one at (0, 2) stays at 20.
        lamp.m_41720_().m_5929_(level, player, lamp, 72000 - 50);
        assertEquals(17, northWest.m_21223_());
        assertEquals(20, behind.m_21223_());
        LivingEntity across = spawn(new ServerPlayer(level.m_7654_(), level, "s"), -0.5, -3);
        lamp.m_41720_().m_5551_(lamp, level, player, 72000 - 50);
        // Releasing at step 50 costs the target at (-0.5, -3) 3 × 3 = 9 health, leaving 11.
        assertEquals(20 - 3 * 3, across.m_21223_());
    }

    @Test void curseOfCindersBackfiresAt160Ticks() {
        ItemStack lamp = hold(TFItems.CURSE_OF_CINDERS);
        lamp.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // Step 160 must put the item on cooldown, set the player's m_20094_ to 100, cut health to
        // 16 and give each of the four effects 200 ticks.
        lamp.m_41720_().m_5929_(level, player, lamp, 72000 - 160);
        assertTrue(player.m_36335_().m_41519_(lamp.m_41720_()));
        assertEquals(100, player.m_20094_());
        assertEquals(16, player.m_21223_());
        for (var effect : List.of(MobEffects.f_216964_, MobEffects.f_19604_, MobEffects.f_19610_, MobEffects.f_19599_))
            assertEquals(200, player.m_21124_(effect).m_19557_());
        // A further call at step 162 leaves stack damage at 16 and m_21211_ empty.
        lamp.m_41720_().m_5929_(level, player, lamp, 72000 - 162);
        assertEquals(16, lamp.m_41773_());
        assertTrue(player.m_21211_().m_41619_());
    }

    @Test void curseOfCindersReleaseBurstsOnlyAfter20Ticks() {
        ItemStack lamp = hold(TFItems.CURSE_OF_CINDERS);
        LivingEntity front = spawn(new ServerPlayer(level.m_7654_(), level, "q"), 0, 4);
        // Release at step 20 costs 2 damage but hits nothing; step 20 is still too soon for a
        // burst.
        lamp.m_41720_().m_5551_(lamp, level, player, 72000 - 20);
        assertEquals(2, lamp.m_41773_());
        assertEquals(20, front.m_21223_());
        // Release at step 45 adds 4 damage (6 in total), costs the target at z 4 2 × 3 = 6 health,
        // and sets its m_20094_ to 10 × 20 = 200.
        lamp.m_41720_().m_5551_(lamp, level, player, 72000 - 45);
        assertEquals(2 + 4, lamp.m_41773_());
        assertEquals(20 - 2 * 3, front.m_21223_());
        assertEquals(10 * 20, front.m_20094_());
    }

    @Test void furyOfNagaChargeRestartsWhenSneakingStops() {
        ItemStack shield = hold(TFItems.FURY_OF_NAGA);
        Item item = shield.m_41720_();
        item.m_7203_(level, player, InteractionHand.MAIN_HAND);
        player.m_20260_(true);
        for (int t = 0; t < 20; t++) item.m_5929_(level, player, shield, 72000 - t);
        player.m_20260_(false);
        // A single step at t = 20 with m_20260_(false).
        item.m_5929_(level, player, shield, 72000 - 20);
        player.m_20260_(true);
        for (int t = 21; t < 40; t++) item.m_5929_(level, player, shield, 72000 - t);
        INagaChargeCapability charge = MKBCapabilities.getCapability(player, MKBCapabilities.NAGA_CHARGE);
        // The last call was t = 39, 19 steps past the reset at t = 20, while twilightForest
        // reaches the charge by t = 25 counting from 0. The t = 45 call, 25 steps past the reset,
        // then charges.
        assertFalse(charge.isCharge());
        item.m_5929_(level, player, shield, 72000 - 45);
        assertTrue(charge.isCharge());
    }

    @Test void furyOfNagaChargeIsEachUsersOwn() {
        ItemStack shield = hold(TFItems.FURY_OF_NAGA);
        Item item = shield.m_41720_();
        ServerPlayer other = spawn(new ServerPlayer(level.m_7654_(), level, "q"), 3, 0);
        ItemStack raised = new ItemStack(item);
        item.m_7203_(level, player, InteractionHand.MAIN_HAND);
        player.m_20260_(true);
        // Interleaves a second player using its own stack at offset steps (30 + t) with the first
        // player's steps. The first player's capability must still reach the charge.
        for (int t = 0; t <= 25; t++) {
            item.m_5929_(level, other, raised, 72000 - 30 - t);
            item.m_5929_(level, player, shield, 72000 - t);
        }
        assertTrue(MKBCapabilities.getCapability(player, MKBCapabilities.NAGA_CHARGE).isCharge());

        // On a client-side LocalPlayer, 28 steps (t = 0 to 27) with m_20260_(true) must leave a z
        // motion of 1.75, within 1e-4.
        LocalPlayer local = new LocalPlayer(new ClientLevel(1L), "c");
        local.m_21008_(InteractionHand.MAIN_HAND, raised);
        local.m_20260_(true);
        item.m_7203_(local.m_9236_(), local, InteractionHand.MAIN_HAND);
        for (int t = 0; t <= 27; t++) item.m_5929_(local.m_9236_(), local, raised, 72000 - t);
        assertEquals(1.75, local.m_20184_().f_82481_, 1e-4);
    }

    @Test void baguetteRefusedWhenFull() {
        ItemStack baguette = hold(FDItems.BAGUETTE);
        // No m_38705_ call, so m_7203_ returns FAIL and m_21211_ stays empty.
        assertEquals(InteractionResult.FAIL, baguette.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        assertTrue(player.m_21211_().m_41619_());
    }

    @Test void lastCakeSliceRemovesTheCake() {
        // f_51180_ at 6: one knife cut must leave P at m_60795_ and drop exactly one item.
        level.m_46597_(P, MKBBlocks.SUGAR_STEEL_CAKE.get().m_49966_().m_61124_(CakeBlock.f_51180_, 6));
        useBlock(new ItemStack(FDItems.TITANIUM_ALLOY_KNIFE.get()));
        assertTrue(level.m_8055_(P).m_60795_());
        assertEquals(1, drops().size());
    }

    @Test void charmOfBloodWaitsForHalfHealthAndCooldown() {
        ItemStack charm = new ItemStack(ELItems.CHARM_OF_BLOOD.get());
        curios(player).getEquippedCurios().setStackInSlot(2, charm);
        // Health 10 does not trigger the charm, unlike the 9 used in enigmaticLegacy.
        player.m_21153_(10);
        tickCurios(player);
        assertFalse(player.m_21023_(MKBEffects.SANGUINARY_THIRST.get()));
        player.m_36335_().m_41524_(charm.m_41720_(), 10);
        // Health 5 while m_41524_ has set a 10-tick cooldown still gives no effect.
        player.m_21153_(5);
        tickCurios(player);
        assertFalse(player.m_21023_(MKBEffects.SANGUINARY_THIRST.get()));
    }

    @Test void roseGoldLeggingsWithoutTheRing() {
        LivingEntity attacker = mob(0, 1);
        LivingEntity mob = mob(1, 0);
        for (LivingEntity victim : List.of(player, mob)) {
            victim.m_8061_(EquipmentSlot.LEGS, new ItemStack(MKBItems.ROSE_GOLD_LEGGINGS.get()));
            // The effect is removed before each victim, so each 240 comes fresh from that victim's
            // attack, whether the victim is the player or the mob.
            attacker.m_21195_(MKBEffects.EMBRACE_OF_ROSE.get());
            MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(victim, attacker.m_269291_().m_269333_(attacker), 1));
            assertEquals(240, attacker.m_21124_(MKBEffects.EMBRACE_OF_ROSE.get()).m_19557_());
        }
    }

    @Test void jadeTooltipWaitsForServerData() {
        level.m_46597_(P, MKBBlocks.CORAL_MUSH_BLOCK.get().m_49966_());
        useBlock(new ItemStack(Items.f_42417_));
        BlockEntity be = level.m_7702_(P);
        BlockAccessor accessor = new BlockAccessor() {
            public BlockEntity getBlockEntity() { return be; }
            public CompoundTag getServerData() { return new CompoundTag(); }
        };
        CoralMushComponentProvider.INSTANCE.appendTooltip(keep(ITooltip.class), accessor, null);
        // keep logs nothing when it is created, so an empty kept proves no method was called on
        // the tooltip when the server data is empty.
        assertTrue(kept.isEmpty());
    }
}
