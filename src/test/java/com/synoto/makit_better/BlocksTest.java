/*
 * Tests the mod's blocks, menus, block entities and coral transform recipe. Each test runs in a
 * fresh ServerLevel holding one ServerPlayer. The level subclass records every particle it is
 * asked to send, so tests can check which effects fired. Helpers place a block at P and read back
 * what the level actually holds, make the player use a block while holding a chosen stack, and
 * collect drops from the level's item entities. Drops, explosions and particles pile up over a
 * single test, so each count covers everything that happened since that test began.
 */
package com.synoto.makit_better;

import com.google.gson.JsonParser;
import com.synoto.makit_better.blocks.CakeTableBlock;
import com.synoto.makit_better.blocks.MoltenTitaniumCauldronBlock;
import com.synoto.makit_better.blocks.PrismarineTorchBlock;
import com.synoto.makit_better.blocks.PrismarineTorchWallBlock;
import com.synoto.makit_better.blocks.ReceiverBlock;
import com.synoto.makit_better.blocks.SoulBerryBushBlock;
import com.synoto.makit_better.blocks.entity.ActiveArmorStorageBlockEntity;
import com.synoto.makit_better.blocks.entity.CoralMushBlockEntity;
import com.synoto.makit_better.blocks.menu.ActiveArmorStorageMenu;
import com.synoto.makit_better.blocks.menu.TitaniumAnvilMenu;
import com.synoto.makit_better.config.MKBConfig;
import com.synoto.makit_better.entities.HeartOfTitanium;
import com.synoto.makit_better.init.MKBBlocks;
import com.synoto.makit_better.init.MKBFluids;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.init.MKBRecipes;
import com.synoto.makit_better.mixin.ServerGamePacketListenerMixin;
import com.synoto.makit_better.recipes.CoralTransformRecipe;
import io.netty.buffer.Unpooled;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ServerboundRenameItemPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class BlocksTest {
    /**
     * Runs once, before any test in the class, so every test shares the same loaded host.
     */
    @BeforeAll static void load() { TestHost.load(); }

    /**
     * The fixed spot where most tests place the block under test. Several tests also put a support
     * or neighbour block next to it.
     */
    private static final BlockPos P = new BlockPos(0, 1, 0);
    private ServerLevel level;
    private ServerPlayer player;
    /**
     * Filled by the overridden particle method. JUnit makes a new instance for each test method by
     * default, so the list starts empty in every test.
     */
    private final List<ParticleOptions> sent = new java.util.ArrayList<>();

    @BeforeEach void world() {
        // A new level for each test. The override records the particle options and then passes the
        // call on unchanged, so behaviour is the same apart from the record.
        level = new ServerLevel() {
            @Override public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
                sent.add(particle);
                return super.m_8767_(particle, x, y, z, count, dx, dy, dz, speed);
            }
        };
        // The player is added to the level so that entity scans and interactions in the tests can
        // find it.
        player = new ServerPlayer(level.m_7654_(), level, "p");
        level.m_7967_(player);
    }

    private BlockState set(BlockPos pos, RegistryObject<? extends Block> block) { return set(pos, block.get().m_49966_()); }
    private BlockState set(BlockPos pos, BlockState state) { level.m_46597_(pos, state); return level.m_8055_(pos); }
    private static ItemStack stack(ItemLike item, int n) { return new ItemStack(item, n); }
    /**
     * Aims at the centre of pos and reports an UP face. The last argument is false, so the hit is
     * not treated as inside the block.
     */
    private static BlockHitResult hit(BlockPos pos) { return new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false); }

    /**
     * Puts the stack in the chosen hand, then runs the interaction on whatever state is at pos
     * right now. Tests keep the stack reference to check how many items were used or how much
     * damage was taken.
     */
    private InteractionResult use(BlockPos pos, ItemStack held, InteractionHand hand) {
        player.m_21008_(hand, held);
        return level.m_8055_(pos).m_60664_(level, player, hand, hit(pos));
    }
    private InteractionResult use(BlockPos pos, ItemStack held) { return use(pos, held, InteractionHand.MAIN_HAND); }

    /**
     * Reads item entities that are in the level at the time of the call, so count covers every
     * drop made so far in the current test.
     */
    private List<ItemStack> dropped() {
        return level.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_()).toList();
    }
    private int count(ItemLike item) { return dropped().stream().filter(s -> s.m_150930_(item.m_5456_())).mapToInt(ItemStack::m_41613_).sum(); }
    /**
     * Each step advances the level once, and the supplier always answers true.
     */
    private void tick(int n) { for (int i = 0; i < n; i++) level.m_8793_(() -> true); }

    // ---- jobs ----

    @Test void soulBerryBush() {
        set(BlockPos.f_121853_, Blocks.f_50136_.m_49966_());
        set(P, MKBBlocks.SOUL_BERRY_BUSH.get().m_49966_().m_61124_(SoulBerryBushBlock.AGE, 7));
        // An empty hand on a bush at AGE 7 harvests it.
        assertEquals(InteractionResult.SUCCESS, use(P, ItemStack.f_41583_));
        // The berry count is random, so the test only checks that it is 1 or 2.
        assertTrue(count(MKBItems.SOUL_BERRIES.get()) >= 1 && count(MKBItems.SOUL_BERRIES.get()) <= 2);
        // Harvesting sets the bush back to AGE 4; it does not restart it from 0.
        assertEquals(4, level.m_8055_(P).m_61143_(SoulBerryBushBlock.AGE));
    }

    @Test void smallBlocks() {
        // The experience amount is random; any value from 2 to 9 inclusive passes.
        int xp = ((DropExperienceBlock) MKBBlocks.CRYSTALLIZED_SOUL_SOIL.get()).getExpDrop(MKBBlocks.CRYSTALLIZED_SOUL_SOIL.get().m_49966_(), level, level.f_46441_, P, 0, 0);
        assertTrue(xp >= 2 && xp <= 9, "xp " + xp);
        set(BlockPos.f_121853_, Blocks.f_50493_.m_49966_());
        BlockState rose = set(P, MKBBlocks.STRANGE_ROSE_BUSH);
        rose.m_60734_().m_6402_(level, P, rose, player, ItemStack.f_41583_);
        // Placing the rose also fills the position above it with the UPPER half.
        assertEquals(DoubleBlockHalf.UPPER, level.m_8055_(P.m_7494_()).m_61143_(BlockStateProperties.f_61401_));
        assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("makit_better", "titanium_brick_slab")));
        // The slab has an item registered under its id, but the bush id has no item.
        assertFalse(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("makit_better", "soul_berry_bush")));
    }

    @Test void moltenNetherrack() {
        BlockState state = set(P, MKBBlocks.MOLTEN_NETHERRACK);
        // Called with a null third argument, this turns the block into the f_49991_ block.
        state.m_60734_().m_7592_(level, P, null);
        assertTrue(level.m_8055_(P).m_60713_(Blocks.f_49991_));
        set(P, Blocks.f_50016_.m_49966_());
        state.m_60734_().m_6240_(level, player, P, state, null, stack(Items.f_42383_, 1));
        assertTrue(level.m_8055_(P).m_60713_(Blocks.f_49991_));
        set(P, Blocks.f_50016_.m_49966_());
        ItemStack silk = stack(Items.f_42383_, 1);
        silk.m_41663_(Enchantments.f_44985_, 1);
        state.m_60734_().m_6240_(level, player, P, state, null, silk);
        assertTrue(level.m_8055_(P).m_60795_());
        assertEquals(1, count(MKBBlocks.MOLTEN_NETHERRACK.get()));
    }

    @Test void nitrifiedNetherrack() {
        set(P, MKBBlocks.NITRIFIED_NETHERRACK);
        ItemStack flint = stack(Items.f_42409_, 1);
        // The use returns CONSUME, removes the block, and costs the held stack 1 point of damage.
        assertEquals(InteractionResult.CONSUME, use(P, flint));
        assertTrue(level.m_8055_(P).m_60795_());
        assertEquals(1, flint.m_41773_());
        assertEquals(1, level.explosions.size());
        // The radius is checked exactly as 2.0F.
        assertEquals(2.0F, level.explosions.get(0).radius());
        set(P, MKBBlocks.NITRIFIED_NETHERRACK);
        ItemStack charges = stack(Items.f_42613_, 2);
        use(P, charges);
        // This stack is used up by one item instead of being damaged, so 2 becomes 1.
        assertEquals(1, charges.m_41613_());
        set(P, MKBBlocks.NITRIFIED_NETHERRACK);
        assertEquals(InteractionResult.PASS, use(P, stack(Items.f_42416_, 1)));
        assertEquals(2, level.explosions.size());
        ClientLevel client = new ClientLevel(1L);
        client.m_46597_(P, MKBBlocks.NITRIFIED_NETHERRACK.get().m_49966_());
        player.m_21008_(InteractionHand.MAIN_HAND, stack(Items.f_42409_, 1));
        // On a client level the use still reports SUCCESS, but no explosion is queued; only the
        // server detonates.
        assertEquals(InteractionResult.SUCCESS, client.m_8055_(P).m_60664_(client, player, InteractionHand.MAIN_HAND, hit(P)));
        assertTrue(client.explosions.isEmpty());
    }

    @Test void nitrifiedNetherrackProjectilesAndChains() {
        BlockState state = set(P, MKBBlocks.NITRIFIED_NETHERRACK);
        Arrow arrow = new Arrow(level, player);
        state.m_60669_(level, state, hit(P), arrow);
        assertFalse(level.m_8055_(P).m_60795_());
        arrow.m_20254_(5);
        // After the m_20254_(5) call on the arrow, the same hit removes the block.
        state.m_60669_(level, state, hit(P), arrow);
        assertTrue(level.m_8055_(P).m_60795_());
        state.m_60734_().m_7592_(level, P, null);
        assertEquals(2, level.explosions.size());
    }

    @Test void poplarLog() {
        set(P, MKBBlocks.POPLAR_LOG);
        // An item that is not in the axe group gets PASS, and the log is left alone.
        assertEquals(InteractionResult.PASS, use(P, stack(Items.f_42383_, 1)));
        ItemStack axe = stack(MKBItems.TITANIUM_ALLOY_AXE.get(), 1);
        assertEquals(InteractionResult.CONSUME, use(P, axe));
        assertTrue(level.m_8055_(P).m_60795_());
        // One use of the axe costs it 3 points of damage. The log is removed and one log item is
        // dropped.
        assertEquals(3, axe.m_41773_());
        assertEquals(1, count(MKBBlocks.POPLAR_LOG.get()));
    }

    @Test void sugarSteelCake() {
        set(P, MKBBlocks.SUGAR_STEEL_CAKE);
        player.m_36324_().m_38705_(10);
        assertEquals(InteractionResult.SUCCESS, use(P, ItemStack.f_41583_));
        // Starting from 10, one bite brings the value to 14 and gives an effect lasting 600.
        assertEquals(14, player.m_36324_().m_38702_());
        assertEquals(600, player.m_21124_(net.minecraft.world.effect.MobEffects.f_19596_).m_19557_());
        // The cake property steps from 0 to 1 after one bite.
        assertEquals(1, level.m_8055_(P).m_61143_(CakeBlock.f_51180_));
        set(P, level.m_8055_(P).m_61124_(CakeBlock.f_51180_, 6));
        use(P, ItemStack.f_41583_);
        // One bite at property 6 removes the block.
        assertTrue(level.m_8055_(P).m_60795_());
        set(P, MKBBlocks.SUGAR_STEEL_CAKE);
        player.m_36324_().m_38705_(20);
        // At 20 the player is refused: the result is PASS and no bite is taken.
        assertEquals(InteractionResult.PASS, use(P, ItemStack.f_41583_));
        assertEquals(0, level.m_8055_(P).m_61143_(CakeBlock.f_51180_));
    }

    @Test void cakeTable() {
        BlockState table = set(BlockPos.f_121853_, MKBBlocks.CAKE_TABLE);
        set(P, Blocks.f_50145_.m_49966_().m_61124_(CakeBlock.f_51180_, 3));
        // Random ticks on the table are random, so the loop keeps going until the cake above
        // changes or 50 tries run out.
        for (int i = 0; i < 50 && level.m_8055_(P).m_61143_(CakeBlock.f_51180_) == 3; i++)
            table.m_222972_(level, BlockPos.f_121853_, level.f_46441_);
        // A change goes down by exactly one step, from 3 to 2, and sends one particle type once.
        assertEquals(2, level.m_8055_(P).m_61143_(CakeBlock.f_51180_));
        assertEquals(List.of(ParticleTypes.f_123748_), sent);
        set(P, Blocks.f_50145_.m_49966_());
        for (int i = 0; i < 20; i++) table.m_222972_(level, BlockPos.f_121853_, level.f_46441_);
        // After 20 ticks on a cake whose property is 0, the value is still 0; the table never
        // takes it below 0.
        assertEquals(0, level.m_8055_(P).m_61143_(CakeBlock.f_51180_));
    }

    @Test void prismarineTorch() {
        set(BlockPos.f_121853_, Blocks.f_50652_.m_49966_());
        set(P, Blocks.f_49990_.m_49966_());
        // The state is worked out with the position already holding f_49990_, which is why
        // WATERLOGGED is true below.
        BlockState torch = MKBBlocks.PRISMARINE_TORCH.get().m_5573_(new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, ItemStack.f_41583_, hit(BlockPos.f_121853_)));
        set(P, torch);
        assertTrue(level.m_8055_(P).m_61143_(PrismarineTorchBlock.WATERLOGGED));
        set(BlockPos.f_121853_, Blocks.f_50016_.m_49966_());
        // With the block below removed, the floor torch cannot stay.
        assertFalse(level.m_8055_(P).m_60713_(MKBBlocks.PRISMARINE_TORCH.get()));
        BlockPos wall = P.m_121945_(Direction.NORTH);
        set(wall, Blocks.f_50652_.m_49966_());
        BlockState wallTorch = MKBBlocks.PRISMARINE_TORCH_WALL.get().m_5573_(new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, ItemStack.f_41583_, new BlockHitResult(Vec3.m_82512_(P), Direction.SOUTH, P, false)));
        assertNotNull(wallTorch);
        set(P, wallTorch);
        // Clicking the SOUTH face puts a wall torch facing SOUTH, away from its wall to the north.
        assertEquals(Direction.SOUTH, level.m_8055_(P).m_61143_(PrismarineTorchWallBlock.FACING));
        set(wall, Blocks.f_50016_.m_49966_());
        // Once the wall is gone, the torch gives way to the f_49990_ block it was waterlogged in,
        // not to an empty space.
        assertTrue(level.m_8055_(P).m_60713_(Blocks.f_49990_));
    }

    private TitaniumAnvilMenu anvil() {
        set(P, MKBBlocks.TITANIUM_ANVIL);
        assertEquals(InteractionResult.CONSUME, use(P, ItemStack.f_41583_));
        // An empty-hand use opens the menu, which the test reads from the player's open container.
        return (TitaniumAnvilMenu) player.f_36096_;
    }
    private ItemStack result(TitaniumAnvilMenu menu, ItemStack left, ItemStack right) {
        menu.m_38853_(0).m_5852_(left);
        menu.m_38853_(1).m_5852_(right);
        // Slots 0 and 1 are the inputs. Reading slot 2 returns whatever result the menu has worked
        // out for them.
        return menu.m_38853_(2).m_7993_();
    }
    private static ItemStack damaged(ItemLike item, int damage) { ItemStack s = stack(item, 1); s.m_41721_(damage); return s; }

    @Test void titaniumAnvil() {
        TitaniumAnvilMenu menu = anvil();
        ItemStack out = result(menu, damaged(Items.f_42383_, 200), damaged(Items.f_42383_, 100));
        // Two worn copies at damage 200 and 100 combine to an item with damage 13, for a cost of
        // 2. The output's m_41610_ value is 1.
        assertEquals(13, out.m_41773_());
        assertEquals(2, menu.getCost());
        assertEquals(1, out.m_41610_());
        player.f_36078_ = 5;
        assertTrue(menu.m_38853_(2).m_8010_(player));
        menu.m_38853_(2).m_142406_(player, out);
        // With 5 in the player's field, taking the output leaves 3: 5 minus the cost of 2.
        assertEquals(3, player.f_36078_);
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_() && menu.m_38853_(1).m_7993_().m_41619_());
        // Both inputs are used up, and the anvil block stays in place.
        assertTrue(level.m_8055_(P).m_60713_(MKBBlocks.TITANIUM_ANVIL.get()));
    }

    @Test void anvilRepairMaterialUsesOnlyWhatIsNeeded() {
        TitaniumAnvilMenu menu = anvil();
        ItemStack out = result(menu, damaged(Items.f_42383_, 200), stack(Items.f_42416_, 5));
        assertEquals(0, out.m_41773_());
        // The item is fully repaired but only 4 of the 5 material items are counted, for a cost of
        // 3.
        assertEquals(4, menu.repairItemCountCost);
        assertEquals(3, menu.getCost());
        player.f_36078_ = 3;
        menu.m_38853_(2).m_142406_(player, out);
        // Taking the output removes only the 4 items that were counted, so 5 minus 4 leaves 1.
        assertEquals(1, menu.m_38853_(1).m_7993_().m_41613_());
    }

    @Test void immortalStoneUnlessNoUnbreak() {
        TitaniumAnvilMenu menu = anvil();
        ItemStack out = result(menu, damaged(Items.f_42383_, 100), stack(MKBItems.IMMORTAL_STONE.get(), 3));
        assertEquals(0, out.m_41773_());
        assertTrue(out.m_41783_().m_128471_("Unbreakable"));
        assertEquals(24, menu.getCost());
        // One stone out of three is used. It repairs the item, sets the Unbreakable tag, and costs
        // 24.
        assertEquals(1, menu.repairItemCountCost);
        out = result(menu, damaged(MKBItems.BREATHING_BAG.get(), 100), stack(MKBItems.IMMORTAL_STONE.get(), 1));
        // This item gets no output and the cost is reset to 0.
        assertTrue(out.m_41619_());
        assertEquals(0, menu.getCost());
    }

    @Test void anvilEnchantCosts() {
        TitaniumAnvilMenu menu = anvil();
        ItemStack a = stack(Items.f_42383_, 1), b = stack(Items.f_42383_, 1);
        a.m_41663_(Enchantments.f_44977_, 2);
        b.m_41663_(Enchantments.f_44977_, 2);
        ItemStack out = result(menu, a, b);
        // Two level 2 enchantments of the same kind combine to level 3, for a cost of 3.
        assertEquals(3, out.getEnchantmentLevel(Enchantments.f_44977_));
        assertEquals(3, menu.getCost());
        ItemStack trident = stack(Items.f_42713_, 1), book = stack(Items.f_42690_, 1);
        trident.m_41663_(Enchantments.f_44955_, 1);
        EnchantmentHelper.m_44865_(java.util.Map.of(Enchantments.f_44957_, 1), book);
        // Putting this book on the trident gives no output.
        assertTrue(result(menu, trident, book).m_41619_());
        ItemStack pile = stack(Items.f_42383_, 2), sharp = stack(Items.f_42383_, 1);
        sharp.m_41663_(Enchantments.f_44977_, 1);
        assertTrue(result(menu, pile, sharp).m_41619_());
        // A stack of 2 on the left gives no output, yet the cost is still reported as 75.
        assertEquals(75, menu.getCost());
        player.m_150110_().f_35937_ = true;
        menu.m_6640_();
        // With the abilities flag set, recomputing lets the same 75-cost result through.
        assertFalse(menu.m_38853_(2).m_7993_().m_41619_());
    }

    @Test void anvilRenameAndItsCap() {
        TitaniumAnvilMenu menu = anvil();
        menu.m_38853_(0).m_5852_(stack(Items.f_42383_, 1));
        assertTrue(menu.setItemName("Blade"));
        assertEquals("Blade", menu.m_38853_(2).m_7993_().m_41786_().getString());
        // A rename alone costs 1 and leaves the output's m_41610_ value at 0.
        assertEquals(1, menu.getCost());
        assertEquals(0, menu.m_38853_(2).m_7993_().m_41610_());
        ItemStack worn = stack(Items.f_42383_, 1);
        worn.m_41742_(100);
        menu.m_38853_(0).m_5852_(worn);
        assertEquals(49, menu.getCost());
        // Starting from a value of 100, the rename costs 49 and an output is still made.
        assertFalse(menu.m_38853_(2).m_7993_().m_41619_());
        // A 51-character name is refused.
        assertFalse(menu.setItemName("x".repeat(51)));
    }

    @Test void anvilRenamePacketReachesMenu() {
        TitaniumAnvilMenu menu = anvil();
        menu.m_38853_(0).m_5852_(stack(Items.f_42383_, 1));
        // The anonymous listener gives back the test player, so the rename handler acts on this
        // player's open menu.
        ServerGamePacketListenerMixin connection = new ServerGamePacketListenerMixin() {
            @Override public ServerPlayer m_142253_() { return player; }
        };
        connection.f_9743_ = player;
        connection.handleRenameItem(new ServerboundRenameItemPacket("Edge"), new CallbackInfo("handleRenameItem", false));
        // The packet's name ends up on the menu output, just as a direct setItemName call would.
        assertEquals("Edge", menu.m_38853_(2).m_7993_().m_41786_().getString());
    }

    @Test void anvilArmourSlots() {
        TitaniumAnvilMenu menu = anvil();
        // Slot 39 is an armour slot for the head: it refuses a non-armour stack and accepts the
        // helmet.
        assertFalse(menu.m_38853_(39).m_5857_(stack(Items.f_42383_, 1)));
        ItemStack helmet = stack(MKBItems.TITANIUM_ALLOY_HELMET.get(), 1);
        assertTrue(menu.m_38853_(39).m_5857_(helmet));
        helmet.m_41663_(Enchantments.f_44975_, 1);
        menu.m_38853_(39).m_5852_(helmet);
        // The slot writes into the player's armour list at index 3, keeping the same stack
        // instance.
        assertSame(helmet, player.m_150109_().f_35975_.get(3));
        assertFalse(menu.m_38853_(39).m_8010_(player));
    }

    /**
     * The pieces are listed head to feet. The storage tests put them into slots k, or 4 + k, in
     * this order.
     */
    private static final List<RegistryObject<net.minecraft.world.item.Item>> SET = List.of(MKBItems.TITANIUM_ALLOY_HELMET,
            MKBItems.TITANIUM_ALLOY_CHESTPLATE, MKBItems.TITANIUM_ALLOY_LEGGINGS, MKBItems.TITANIUM_ALLOY_BOOTS);

    @Test void activeArmorStorage() {
        set(P, MKBBlocks.ACTIVE_ARMOR_STORAGE);
        ActiveArmorStorageBlockEntity be = (ActiveArmorStorageBlockEntity) level.m_7702_(P);
        // Fills slots 4 to 7, which make up the second column.
        for (int k = 0; k < 4; k++) be.m_6836_(4 + k, damaged(SET.get(k).get(), 100));
        ItemStack worn = stack(Items.f_42383_, 1);
        assertEquals(InteractionResult.CONSUME, use(P, worn));
        ActiveArmorStorageMenu menu = (ActiveArmorStorageMenu) player.f_36096_;
        player.m_150109_().f_35975_.set(3, stack(MKBItems.NATURE_HELMET.get(), 1));
        // Button 1 swaps the column in slots 4 to 7 with the worn armour.
        assertTrue(menu.m_6366_(player, 1));
        assertTrue(player.m_150109_().f_35975_.get(3).m_150930_(MKBItems.TITANIUM_ALLOY_HELMET.get()));
        assertTrue(be.m_8020_(4).m_150930_(MKBItems.NATURE_HELMET.get()));
        // Empty armour slots are swapped too: the player wore no boots, so slot 7 ends up empty.
        assertTrue(be.m_8020_(7).m_41619_());
    }

    @Test void activeArmorStorageRepairsSavesAndDrops() {
        set(P, MKBBlocks.ACTIVE_ARMOR_STORAGE);
        ActiveArmorStorageBlockEntity be = (ActiveArmorStorageBlockEntity) level.m_7702_(P);
        for (int k = 0; k < 4; k++) be.m_6836_(k, damaged(SET.get(k).get(), 100));
        be.m_6836_(8, damaged(SET.get(0).get(), 100));
        tick(400);
        // A full set in slots 0 to 3 is repaired over 400 ticks.
        for (int k = 0; k < 4; k++) assertTrue(be.m_8020_(k).m_41773_() < 100);
        // A helmet alone in slot 8 does not make a full set, so its damage stays 100.
        assertEquals(100, be.m_8020_(8).m_41773_());
        CompoundTag tag = be.m_187482_();
        ActiveArmorStorageBlockEntity copy = new ActiveArmorStorageBlockEntity(P, level.m_8055_(P));
        copy.m_142466_(tag);
        // Saving and loading into a new block entity keeps the slot 8 stack.
        assertTrue(copy.m_8020_(8).m_150930_(MKBItems.TITANIUM_ALLOY_HELMET.get()));
        level.m_46961_(P, false);
        // Breaking the block drops 5 stacks: the 4 pieces of the set plus the helmet from slot 8.
        assertEquals(5, dropped().size());
    }

    @Test void armorStorageColumnWithoutArmourHelmetIsNoSet() {
        set(P, MKBBlocks.ACTIVE_ARMOR_STORAGE);
        ActiveArmorStorageBlockEntity be = (ActiveArmorStorageBlockEntity) level.m_7702_(P);
        be.m_6836_(0, stack(Items.f_42383_, 1));
        for (int k = 1; k < 4; k++) be.m_6836_(k, damaged(SET.get(k).get(), 100));
        tick(400);
        // A column is repaired only when its first slot holds a helmet, so the other three pieces
        // keep damage 100.
        for (int k = 1; k < 4; k++) assertEquals(100, be.m_8020_(k).m_41773_());
    }

    @Test void anvilUpdateEventListenerDecides() {
        TitaniumAnvilMenu menu = anvil();
        // The listener goes on the shared event bus, so it is in effect for every later anvil
        // update.
        MinecraftForge.EVENT_BUS.addListener((AnvilUpdateEvent e) -> {
            if (e.getRight().m_150930_(Items.f_42415_)) { e.setOutput(stack(Items.f_42616_, 1)); e.setCost(7); }
            if (e.getRight().m_150930_(Items.f_42616_)) e.setCanceled(true);
        });
        // When the listener sets an output and a cost, the menu uses them as they are.
        assertTrue(result(menu, damaged(Items.f_42383_, 10), stack(Items.f_42415_, 1)).m_150930_(Items.f_42616_));
        assertEquals(7, menu.getCost());
        // When the listener cancels, the output slot still holds an item of the kind the test
        // expects.
        assertTrue(result(menu, damaged(Items.f_42383_, 10), stack(Items.f_42616_, 1)).m_150930_(Items.f_42616_));
    }

    @Test void soulBerryBushConsumeCasesAndSoil() {
        BlockState bush = MKBBlocks.SOUL_BERRY_BUSH.get().m_49966_();
        set(BlockPos.f_121853_, Blocks.f_50493_.m_49966_());
        assertFalse(bush.m_60710_(level, P));
        // Neither bush can stay on the first soil.
        assertFalse(MKBBlocks.WILD_SOUL_BERRY_BUSH.get().m_49966_().m_60710_(level, P));
        set(BlockPos.f_121853_, Blocks.f_50136_.m_49966_());
        assertTrue(bush.m_60710_(level, P));
        assertTrue(MKBBlocks.WILD_SOUL_BERRY_BUSH.get().m_49966_().m_60710_(level, P));
        set(P, bush.m_61124_(SoulBerryBushBlock.AGE, 7));
        assertEquals(InteractionResult.CONSUME, use(P, ItemStack.f_41583_, InteractionHand.OFF_HAND));
        set(P, bush.m_61124_(SoulBerryBushBlock.AGE, 5));
        assertEquals(InteractionResult.CONSUME, use(P, ItemStack.f_41583_));
        // Below full age, using the bush does nothing: the age stays at 5 and nothing drops.
        assertEquals(5, level.m_8055_(P).m_61143_(SoulBerryBushBlock.AGE));
        assertTrue(dropped().isEmpty());
    }

    @Test void receiver() {
        set(P, MKBBlocks.RECEIVER.get().m_49966_().m_61124_(ReceiverBlock.f_52588_, Direction.NORTH));
        LivingEntity mob = EntityType.f_20562_.m_20615_(level);
        mob.m_6034_(5, 1, 5);
        level.m_7967_(mob);
        tick(2);
        // A living mob within range does not power the receiver.
        assertFalse(level.m_8055_(P).m_61143_(ReceiverBlock.POWERED));
        mob.m_21153_(0);
        tick(2);
        BlockState state = level.m_8055_(P);
        assertTrue(state.m_61143_(ReceiverBlock.POWERED));
        // After the mob's health is set to 0, the receiver is powered with strength 15 on the
        // NORTH side and 0 on the SOUTH side.
        assertEquals(15, state.m_60746_(level, P, Direction.NORTH));
        assertEquals(0, state.m_60746_(level, P, Direction.SOUTH));
        mob.m_6034_(30, 1, 30);
        tick(2);
        // Moving the mob out to (30, 1, 30) takes it out of range, and the power turns off.
        assertFalse(level.m_8055_(P).m_61143_(ReceiverBlock.POWERED));
    }

    @Test void coralMush() {
        set(P, MKBBlocks.CORAL_MUSH_BLOCK);
        ItemStack gold = stack(Items.f_42417_, 3);
        assertEquals(InteractionResult.SUCCESS, use(P, gold));
        // Inserting takes 1 item, so the stack goes from 3 to 2.
        assertEquals(2, gold.m_41613_());
        CoralMushBlockEntity be = (CoralMushBlockEntity) level.m_7702_(P);
        // be.time is read after the insertion. After exactly that many ticks nothing has come out
        // yet.
        tick(be.time);
        assertEquals(0, count(MKBItems.CORAL_GOLD_INGOT.get()));
        tick(1);
        // The ingot appears on the next tick, so the whole process takes time + 1 ticks. After
        // that the block entity is empty.
        assertEquals(1, count(MKBItems.CORAL_GOLD_INGOT.get()));
        assertTrue(be.m_7983_());
    }

    @Test void coralMushHandling() {
        set(P, MKBBlocks.CORAL_MUSH_BLOCK);
        // This item is refused, but the use still returns CONSUME.
        assertEquals(InteractionResult.CONSUME, use(P, stack(Items.f_42416_, 1)));
        ItemStack gold = stack(Items.f_42417_, 1);
        use(P, gold);
        assertEquals(InteractionResult.SUCCESS, use(P, ItemStack.f_41583_));
        // An empty hand takes the inserted item back out as a drop.
        assertEquals(1, count(Items.f_42417_));
        assertEquals(InteractionResult.FAIL, use(P, stack(Items.f_42447_, 1)));
        set(P, level.m_8055_(P).m_61124_(BlockStateProperties.f_61362_, true));
        // Once the f_61362_ property is true, the seagrass stick turns the block into one coral
        // star and removes the block.
        assertEquals(InteractionResult.SUCCESS, use(P, stack(MKBItems.SEAGRASS_STICK.get(), 1)));
        assertEquals(1, count(MKBItems.CORAL_STAR.get()));
        assertTrue(level.m_8055_(P).m_60795_());
    }

    @Test void coralTransformCopiesTagAndMendsVanishable() {
        CoralTransformRecipe.Serializer serializer = (CoralTransformRecipe.Serializer) MKBRecipes.CORAL_TRANSFORM_SERIALIZER.get();
        // A recipe with time 0 is registered, so one tick is enough for the transform.
        level.m_7465_().m_44024_(List.of(serializer.m_6729_(new ResourceLocation("t", "sword"), JsonParser.parseString(
                "{\"ingredient\":{\"item\":\"minecraft:iron_sword\"},\"time\":0,\"result\":{\"item\":\"minecraft:wooden_sword\"}}").getAsJsonObject())));
        set(P, MKBBlocks.CORAL_MUSH_BLOCK);
        ItemStack sword = damaged(Items.f_42383_, 40);
        use(P, sword);
        tick(1);
        ItemStack out = dropped().get(0);
        assertTrue(out.m_150930_(Items.f_42420_));
        // The result keeps the input's damage minus 59 / 5. Integer division makes that 11, so the
        // expected damage is 29.
        assertEquals(40 - 59 / 5, out.m_41773_());
    }

    @Test void coralTransformRecipeJsonAndNetwork() {
        CoralTransformRecipe.Serializer serializer = (CoralTransformRecipe.Serializer) MKBRecipes.CORAL_TRANSFORM_SERIALIZER.get();
        CoralTransformRecipe read = serializer.m_6729_(new ResourceLocation("t", "r"), JsonParser.parseString(
                "{\"ingredient\":{\"item\":\"minecraft:diamond\"},\"result\":{\"item\":\"minecraft:emerald\",\"count\":2}}").getAsJsonObject());
        // With no "time" in the JSON, the transform time defaults to 200.
        assertEquals(200, read.getTransformTime());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        serializer.m_6178_(buf, read);
        // A write followed by a read must keep the time, the ingredient and a result count of 2.
        CoralTransformRecipe back = serializer.m_8005_(read.m_6423_(), buf);
        assertEquals(200, back.getTransformTime());
        assertTrue(back.getInput().test(stack(Items.f_42415_, 1)));
        assertEquals(2, back.getResult().m_41613_());
        assertTrue(back.getResult().m_150930_(Items.f_42616_));
    }

    @Test void prismarineAltar() {
        set(P, MKBBlocks.PRISMARINE_ALTAR);
        ItemStack bio = stack(MKBItems.TITANIUM_BIOMATERIALS.get(), 2);
        assertEquals(InteractionResult.SUCCESS, use(P, bio));
        assertEquals(1, bio.m_41613_());
        // While the altar is busy, a second use returns CONSUME.
        assertEquals(InteractionResult.CONSUME, use(P, bio));
        double hp = MKBConfig.HOTHP;
        // HOTHP is a static config shared by every test, so it is changed only inside this try and
        // put back in finally.
        MKBConfig.HOTHP = 2.0;
        try {
            tick(159);
            assertTrue(level.entities().stream().noneMatch(e -> e instanceof HeartOfTitanium));
            // The heart spawns on tick 160, not tick 159.
            tick(1);
        } finally {
            MKBConfig.HOTHP = hp;
        }
        HeartOfTitanium heart = (HeartOfTitanium) level.entities().stream().filter(e -> e instanceof HeartOfTitanium).findFirst().orElseThrow();
        // The heart was created while HOTHP was 2.0, and it reports 300.
        assertEquals(300.0F, heart.m_21233_());
        // Once the heart exists, the altar accepts biomaterials again.
        assertEquals(InteractionResult.SUCCESS, use(P, bio));
    }

    @Test void moltenTitaniumCauldron() {
        set(BlockPos.f_121853_, Blocks.f_50083_.m_49966_());
        set(P, Blocks.f_50256_.m_49966_());
        ItemStack blocks = stack(MKBBlocks.TITANIUM_BLOCK.get(), 2);
        // One titanium block is used and the cauldron starts at AGE 0.
        assertEquals(InteractionResult.CONSUME, use(P, blocks));
        assertEquals(1, blocks.m_41613_());
        assertEquals(0, level.m_8055_(P).m_61143_(MoltenTitaniumCauldronBlock.AGE));
        for (int i = 0; i < 4; i++) level.m_8055_(P).m_222972_(level, P, level.f_46441_);
        // Four random ticks with the block below leave AGE at 3.
        assertEquals(3, level.m_8055_(P).m_61143_(MoltenTitaniumCauldronBlock.AGE));
        ItemEntity template = new ItemEntity(level, 0.5, 1.5, 0.5, stack(MKBItems.ABYSS_PRISMARINE_UPGRADE_SMITHING_TEMPLATE.get(), 1));
        level.m_7967_(template);
        // Dropping the template into the hot cauldron turns it into the bio titanium template. The
        // cauldron goes back to its plain form and sends one particle type.
        level.m_8055_(P).m_60682_(level, P, template);
        assertEquals(1, count(MKBItems.BIO_TITANIUM_UPGRADE_SMITHING_TEMPLATE.get()));
        assertTrue(level.m_8055_(P).m_60713_(Blocks.f_50256_));
        assertEquals(List.of(ParticleTypes.f_123762_), sent);
    }

    @Test void cauldronHeatAndHandStates() {
        set(P, MKBBlocks.MOLTEN_TITANIUM_CAULDRON.get().m_49966_().m_61124_(MoltenTitaniumCauldronBlock.AGE, 2));
        level.m_8055_(P).m_222972_(level, P, level.f_46441_);
        // With nothing placed below, a random tick lowers AGE from 2 to 1.
        assertEquals(1, level.m_8055_(P).m_61143_(MoltenTitaniumCauldronBlock.AGE));
        assertEquals(InteractionResult.PASS, use(P, ItemStack.f_41583_));
        Entity zombie = EntityType.f_20562_.m_20615_(level);
        zombie.m_6034_(0.5, 1.3, 0.5);
        level.m_8055_(P).m_60682_(level, P, zombie);
        // An entity inside the cauldron gets a positive m_20094_ value.
        assertTrue(zombie.m_20094_() > 0);
        set(P, level.m_8055_(P).m_61124_(MoltenTitaniumCauldronBlock.AGE, 0));
        assertEquals(InteractionResult.CONSUME, use(P, ItemStack.f_41583_));
        // At AGE 0, an empty hand takes the titanium back out as a block item.
        assertEquals(1, count(MKBBlocks.TITANIUM_BLOCK.get()));
        set(P, Blocks.f_50256_.m_49966_());
        use(P, stack(MKBItems.MOLTEN_TITANIUM_BUCKET.get(), 1));
        // Emptying the molten titanium bucket fills the plain cauldron straight to AGE 3.
        assertEquals(3, level.m_8055_(P).m_61143_(MoltenTitaniumCauldronBlock.AGE));
        assertEquals(InteractionResult.CONSUME, use(P, stack(Items.f_42446_, 1)));
        // Filling from AGE 3 puts the molten titanium bucket in the player's main hand and leaves
        // the cauldron plain.
        assertTrue(player.m_21205_().m_150930_(MKBItems.MOLTEN_TITANIUM_BUCKET.get()));
        assertTrue(level.m_8055_(P).m_60713_(Blocks.f_50256_));
    }

    @Test void moltenTitaniumFluid() {
        set(BlockPos.f_121853_, Blocks.f_50652_.m_49966_());
        BlockPos top = P.m_6630_(3);
        set(top, MKBBlocks.MOLTEN_TITANIUM);
        tick(40);
        // A source placed 3 above P flows down, and after 40 ticks a source of
        // MOLTEN_TITANIUM_SOURCE sits at P.
        assertTrue(level.m_8055_(top).m_60795_());
        assertTrue(level.m_6425_(P).m_76170_());
        assertTrue(level.m_6425_(P).m_192917_(MKBFluids.MOLTEN_TITANIUM_SOURCE.get()));
        assertFalse(level.m_6425_(P.m_7918_(2, 0, 0)).m_76178_());
        // From P it spreads 2 blocks sideways but not 3.
        assertTrue(level.m_6425_(P.m_7918_(3, 0, 0)).m_76178_());
        set(P.m_121945_(Direction.EAST), Blocks.f_49990_.m_49966_());
        // Placing f_49990_ next to the source turns P into a titanium block.
        assertTrue(level.m_8055_(P).m_60713_(MKBBlocks.TITANIUM_BLOCK.get()));
    }

    @Test void moltenTitaniumMeetsWaterAndLava() {
        BlockState flowing = MKBBlocks.MOLTEN_TITANIUM.get().m_49966_().m_61124_(BlockStateProperties.f_61422_, 2);
        set(BlockPos.f_121853_, Blocks.f_50652_.m_49966_());
        set(P.m_121945_(Direction.EAST), Blocks.f_49990_.m_49966_());
        set(P, flowing);
        // Flowing titanium at level 2 next to f_49990_ becomes f_50652_. The set helper's
        // read-back is what shows this change.
        assertTrue(level.m_8055_(P).m_60713_(Blocks.f_50652_));
        set(P.m_121945_(Direction.EAST), Blocks.f_49991_.m_49966_());
        set(P, MKBBlocks.MOLTEN_TITANIUM);
        // A source next to f_49991_ becomes f_49991_ itself.
        assertTrue(level.m_8055_(P).m_60713_(Blocks.f_49991_));
    }
}
