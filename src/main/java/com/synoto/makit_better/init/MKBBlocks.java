/*
 * Declares every block of the mod in one deferred register, and for most of them a matching block
 * item in MKBItems.ITEMS under the same name. The registerBlock helpers pair those two
 * registrations. Entries written straight into BLOCKS get no item from this class: the cauldron,
 * the liquid, soul_berry_bush and both torch forms. Each entry is a supplier, so no block is built
 * until Forge fires block registration. Entries are registered in declaration order, which lets
 * later suppliers, such as the stairs, slabs, fence and gate, call get() on blocks declared above
 * them.
 */
package com.synoto.makit_better.init;

import com.synoto.makit_better.blocks.ActiveArmorStorageBlock;
import com.synoto.makit_better.blocks.AlchemyTableBlock;
import com.synoto.makit_better.blocks.CakeTableBlock;
import com.synoto.makit_better.blocks.CoralMushBlock;
import com.synoto.makit_better.blocks.CrystallizedSoulSoilBlock;
import com.synoto.makit_better.blocks.MKBBlockType;
import com.synoto.makit_better.blocks.MoltenNetherrackBlock;
import com.synoto.makit_better.blocks.MoltenTitaniumCauldronBlock;
import com.synoto.makit_better.blocks.NitrifiedNetherrackBlock;
import com.synoto.makit_better.blocks.PoplarLogBlock;
import com.synoto.makit_better.blocks.PrismarineAltarBlock;
import com.synoto.makit_better.blocks.PrismarineTorchBlock;
import com.synoto.makit_better.blocks.PrismarineTorchWallBlock;
import com.synoto.makit_better.blocks.ReceiverBlock;
import com.synoto.makit_better.blocks.SoulBerryBushBlock;
import com.synoto.makit_better.blocks.StrangeRoseBlock;
import com.synoto.makit_better.blocks.SugarSteelCakeBlock;
import com.synoto.makit_better.blocks.TitaniumAnvilBlock;
import com.synoto.makit_better.blocks.WildSoulBerryBushBlock;

import java.util.function.Supplier;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MKBBlocks {

    /**
     * Registry ids become makit_better:<name>, and each helper uses the same name for the item, so
     * a block and its item share one id.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "makit_better");

    /**
     * Registers the block, then an item whose supplier calls block.get(). That call waits until
     * item registration, which Forge runs after blocks, so the block already exists by then. Each
     * built item receives the given rarity through a fresh Item.Properties.
     */
    public static <B extends Block> RegistryObject<B> registerBlock(String name, Rarity rarity, Supplier<? extends B> supplier) {
        RegistryObject<B> block = BLOCKS.register(name, supplier);
        MKBItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties().m_41497_(rarity)));
        return block;
    }

    /**
     * Same pairing with a plain Item.Properties. Most entries below use this overload, so their
     * items keep the default rarity.
     */
    public static <B extends Block> RegistryObject<B> registerBlock(String name, Supplier<? extends B> supplier) {
        RegistryObject<B> block = BLOCKS.register(name, supplier);
        MKBItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        return block;
    }

    /**
     * Takes a caller-built Item.Properties. The supplier captures that one instance and hands it
     * to the BlockItem as is, so any change made to it before item registration still applies.
     */
    public static <B extends Block> RegistryObject<B> registerBlock(String name, Supplier<? extends B> supplier, Item.Properties properties) {
        RegistryObject<B> block = BLOCKS.register(name, supplier);
        MKBItems.ITEMS.register(name, () -> new BlockItem(block.get(), properties));
        return block;
    }

    public static final RegistryObject<Block> NITRIFIED_NETHERRACK = registerBlock("nitrified_netherrack", () ->
            new NitrifiedNetherrackBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283820_).m_60999_().m_60978_(0.5F).m_60918_(SoundType.f_56720_).m_278183_()));

    /**
     * The lambda ignores the block state it receives, so every state of this block reports the
     * same value, 6; the other value -> n lambdas below work the same way.
     */
    public static final RegistryObject<Block> MOLTEN_NETHERRACK = registerBlock("molten_netherrack", () ->
            new MoltenNetherrackBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283820_).m_60999_().m_60978_(0.6F).m_60918_(SoundType.f_56720_).m_60953_(value -> 6)));

    public static final RegistryObject<Block> SUGAR_STEEL_BLOCK = registerBlock("sugar_steel_block", () ->
            new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60999_().m_60913_(4.0F, 5.0F)));

    /**
     * Uses the rarity overload, so its item is UNCOMMON, as are the items of the next three
     * entries.
     */
    public static final RegistryObject<Block> SUGAR_STEEL_CAKE = registerBlock("sugar_steel_cake", Rarity.UNCOMMON, () ->
            new SugarSteelCakeBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283750_).m_60978_(2.5F).m_280606_().m_60918_(SoundType.f_56745_).m_278166_(PushReaction.DESTROY)));

    public static final RegistryObject<Block> CAKE_TABLE = registerBlock("cake_table", Rarity.UNCOMMON, () ->
            new CakeTableBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60955_().m_60978_(5.0F).m_60918_(SoundType.f_56743_).m_60999_().m_60977_()));

    /**
     * Starts from the properties of an existing vanilla block in Blocks rather than a fresh
     * builder, then changes two numeric settings on top of that copy.
     */
    public static final RegistryObject<Block> TITANIUM_ANVIL = registerBlock("titanium_anvil", Rarity.UNCOMMON, () ->
            new TitaniumAnvilBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50322_).m_60913_(8.0F, 1500.0F).m_60999_()));

    /**
     * MKBBlockEntityTypes reads this field, and also RECEIVER, CORAL_MUSH_BLOCK and
     * PRISMARINE_ALTAR, to bind their block entity types.
     */
    public static final RegistryObject<Block> ACTIVE_ARMOR_STORAGE = registerBlock("active_armor_storage", Rarity.UNCOMMON, () ->
            new ActiveArmorStorageBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60999_().m_60913_(9.0F, 128.0F).m_60999_()));

    /**
     * DropExperienceBlock draws its experience from this UniformInt, 3 to 7 inclusive, so a drop
     * is one of five values; BLACKBLOOD_ORE uses the same range.
     */
    public static final RegistryObject<Block> DEEPSLATE_TITANIUM_ORE = registerBlock("deepslate_titanium_ore", () ->
            new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283875_).m_60999_().m_60913_(3.5F, 4.0F), UniformInt.m_146622_(3, 7)));

    public static final RegistryObject<Block> RAW_TITANIUM_BLOCK = registerBlock("raw_titanium_block", () ->
            new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60999_().m_60913_(5.5F, 8.0F)));

    public static final RegistryObject<Block> TITANIUM_BLOCK = registerBlock("titanium_block", () ->
            new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60999_().m_60913_(5.5F, 16.0F)));

    public static final RegistryObject<Block> TITANIUM_BRICK = registerBlock("titanium_brick", () ->
            new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60999_().m_60913_(9.0F, 32.0F)));

    /**
     * The base state is passed as a lambda, so the brick is looked up only when the stair needs
     * it. The properties call TITANIUM_BRICK.get() inside this supplier, though, which works only
     * because the brick is declared and registered above.
     */
    public static final RegistryObject<Block> TITANIUM_BRICK_STAIRS = registerBlock("titanium_brick_stairs", () ->
            new StairBlock(() -> TITANIUM_BRICK.get().m_49966_(), BlockBehaviour.Properties.m_60926_(TITANIUM_BRICK.get())));

    /**
     * Same dependency on TITANIUM_BRICK: moving this entry above the brick would make get() fail
     * during registration.
     */
    public static final RegistryObject<Block> TITANIUM_BRICK_SLAB = registerBlock("titanium_brick_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_60926_(TITANIUM_BRICK.get())));

    //Fluid Blocks
    public static final RegistryObject<Block> MOLTEN_TITANIUM_CAULDRON = BLOCKS.register("molten_titanium_cauldron", () ->
            new MoltenTitaniumCauldronBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50256_).m_60977_()));

    /**
     * The LiquidBlock gets the fluid's RegistryObject as a supplier rather than the fluid itself,
     * so MKBFluids can resolve its source fluid later. The field is typed LiquidBlock so callers
     * reach LiquidBlock methods without a cast. No item is registered for it here.
     */
    public static final RegistryObject<LiquidBlock> MOLTEN_TITANIUM = BLOCKS.register("molten_titanium", () ->
            new LiquidBlock(MKBFluids.MOLTEN_TITANIUM_SOURCE, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_280170_().m_60910_().m_60978_(120.0F).m_278166_(PushReaction.DESTROY).m_222994_().m_278788_().m_60918_(SoundType.f_279557_).m_60953_(value -> 15)));

    public static final RegistryObject<Block> METEORITE_BLOCK = registerBlock("meteorite_block", () ->
            new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283875_).m_60918_(SoundType.f_56742_).m_60999_().m_60913_(5.5F, 8.0F).m_60953_(value -> 1)));

    /**
     * Differs from METEORITE_BLOCK only in its first numeric setting (6.5F against 5.5F) and its
     * constant state value (3 against 1).
     */
    public static final RegistryObject<Block> METEORITE_BLOCK_WITH_HOLE = registerBlock("meteorite_block_with_hole", () ->
            new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283875_).m_60918_(SoundType.f_56742_).m_60999_().m_60913_(6.5F, 8.0F).m_60953_(value -> 3)));

    public static final RegistryObject<Block> BLACKBLOOD_ORE = registerBlock("blackblood_ore", () ->
            new DropExperienceBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60999_().m_60913_(3.5F, 4.0F), UniformInt.m_146622_(3, 7)));

    /**
     * OffsetType.XZ shifts the rendered and hit shape within its cell on the two horizontal axes
     * only, by an amount that varies with block position.
     */
    public static final RegistryObject<Block> STRANGE_ROSE_BUSH = registerBlock("strange_rose_bush", () ->
            new StrangeRoseBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60966_().m_60918_(SoundType.f_56740_).m_222979_(BlockBehaviour.OffsetType.XZ).m_278166_(PushReaction.DESTROY)));

    public static final RegistryObject<Block> CORAL_MUSH_BLOCK = registerBlock("coral_mush_block", () ->
            new CoralMushBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283864_).m_60918_(SoundType.f_56753_).m_60955_().m_60999_().m_60978_(4.0F).m_60953_(value -> 6)));

    /**
     * Starts from a vanilla block's properties, then overrides the map color and sets a constant
     * value of 6. Unlike SOUL_BERRY_BUSH below, it gets an item.
     */
    public static final RegistryObject<Block> WILD_SOUL_BERRY_BUSH = registerBlock("wild_soul_berry_bush", () ->
            new WildSoulBerryBushBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50034_).m_284180_(MapColor.f_283748_).m_60953_(value -> 6)));

    /**
     * Registered straight into BLOCKS, so no BlockItem exists for it under this name.
     */
    public static final RegistryObject<Block> SOUL_BERRY_BUSH = BLOCKS.register("soul_berry_bush", () ->
            new SoulBerryBushBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283927_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56758_).m_60953_(value -> 8)));

    /**
     * Its constant state value is 5, against 6 for the wild bush and 8 for SOUL_BERRY_BUSH.
     */
    public static final RegistryObject<Block> CRYSTALLIZED_SOUL_SOIL = registerBlock("crystallized_soul_soil", () ->
            new CrystallizedSoulSoilBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_).m_60999_().m_60978_(2.5F).m_60999_().m_60918_(SoundType.f_56717_).m_60953_(value -> 5)));

    public static final RegistryObject<Block> RECEIVER = registerBlock("receiver", () ->
            new ReceiverBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_).m_60978_(3F).m_60999_()));

    /**
     * Copies a vanilla block's properties and adds a constant value of 15 for every state.
     */
    public static final RegistryObject<Block> PRISMARINE_ALTAR = registerBlock("prismarine_altar", () ->
            new PrismarineAltarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50378_).m_60953_(value -> 15)));

    public static final RegistryObject<Block> ALCHEMY_TABLE = registerBlock("alchemy_table", () ->
            new AlchemyTableBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50080_)));

    /**
     * The only entry that uses the third helper, so its item is built with the Item.Properties
     * created here instead of a default set.
     */
    public static final RegistryObject<Block> VOID_CONDENSATION = registerBlock("void_condensation", () ->
            new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283772_).m_60999_().m_60913_(40.0F, 1200.0F).m_60918_(SoundType.f_56726_)), new Item.Properties().m_41486_());

    /**
     * The two lantern variants share the same base copy and constant 15; they differ only in the
     * 0.8F and 1.0F settings.
     */
    public static final RegistryObject<Block> GLOWSTONE_GLASS_LANTERN = registerBlock("glowstone_glass_lantern", () ->
            new GlassBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_284180_(MapColor.f_283761_).m_60978_(0.8F).m_60953_(value -> 15)));

    public static final RegistryObject<Block> EDGED_GLOWSTONE_GLASS_LANTERN = registerBlock("edged_glowstone_glass_lantern", () ->
            new GlassBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_284180_(MapColor.f_283761_).m_60978_(1.0F).m_60953_(value -> 15)));

    /**
     * The standing torch and PRISMARINE_TORCH_WALL are separate blocks, and this class registers
     * no item for either form.
     */
    public static final RegistryObject<Block> PRISMARINE_TORCH = BLOCKS.register("prismarine_torch", () ->
            new PrismarineTorchBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60953_(value -> 15).m_60918_(SoundType.f_56742_).m_278166_(PushReaction.DESTROY)));

    /**
     * lootFrom(PRISMARINE_TORCH) makes the wall form use the standing torch's loot table, so
     * breaking either form drops the same thing.
     */
    public static final RegistryObject<Block> PRISMARINE_TORCH_WALL = BLOCKS.register("prismarine_torch_wall", () ->
            new PrismarineTorchWallBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60953_(value -> 15).m_60918_(SoundType.f_56742_).lootFrom(PRISMARINE_TORCH).m_278166_(PushReaction.DESTROY)));

    public static final RegistryObject<Block> POPLAR_LOG = registerBlock("poplar_log", () ->
            new PoplarLogBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_).m_284180_(MapColor.f_283750_).m_60978_(5.0F).m_60999_()));

    /**
     * Reuses PoplarLogBlock with the same properties as POPLAR_LOG, so the two differ only by
     * registry id.
     */
    public static final RegistryObject<Block> POPLAR_WOOD = registerBlock("poplar_wood", () ->
            new PoplarLogBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_).m_284180_(MapColor.f_283750_).m_60978_(5.0F).m_60999_()));

    /**
     * A plain RotatedPillarBlock, so its only state is the axis it is placed along; SUBWORLD_WOOD
     * below is built identically.
     */
    public static final RegistryObject<Block> SUBWORLD_LOG = registerBlock("subworld_log", () ->
            new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_).m_284180_(MapColor.f_283818_).m_60978_(3.5F).m_60953_(value -> 8)));

    public static final RegistryObject<Block> SUBWORLD_WOOD = registerBlock("subworld_wood", () ->
            new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_).m_284180_(MapColor.f_283818_).m_60978_(3.5F).m_60953_(value -> 8)));

    public static final RegistryObject<Block> SUBWORLD_PLANKS = registerBlock("subworld_planks", () ->
            new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_284180_(MapColor.f_283772_).m_60913_(3.0F, 5.0F)));

    /**
     * Same ordering rule as the titanium stairs: this entry and the three after it call
     * SUBWORLD_PLANKS.get(), so they must stay below it.
     */
    public static final RegistryObject<Block> SUBWORLD_STAIRS = registerBlock("subworld_stairs", () ->
            new StairBlock(() -> SUBWORLD_PLANKS.get().m_49966_(), BlockBehaviour.Properties.m_60926_(SUBWORLD_PLANKS.get())));

    public static final RegistryObject<Block> SUBWORLD_SLAB = registerBlock("subworld_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.m_60926_(SUBWORLD_PLANKS.get())));

    public static final RegistryObject<Block> SUBWORLD_FENCE = registerBlock("subworld_fence", () ->
            new FenceBlock(BlockBehaviour.Properties.m_60926_(SUBWORLD_PLANKS.get())));

    /**
     * FenceGateBlock also takes the wood type MKBBlockType.SUBWORLD_WOOD_TYPE, which sets the
     * sounds the gate plays when it opens and closes.
     */
    public static final RegistryObject<Block> SUBWORLD_FENCE_GATE = registerBlock("subworld_fence_gate", () ->
            new FenceGateBlock(BlockBehaviour.Properties.m_60926_(SUBWORLD_PLANKS.get()), MKBBlockType.SUBWORLD_WOOD_TYPE));

}
