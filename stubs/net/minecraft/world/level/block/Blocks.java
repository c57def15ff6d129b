// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, registered under minecraft ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour.OffsetType;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Several entries here are plain Block where Minecraft uses its own block class, so grass block,
 * sand, fire, soul fire, farmland, magma block and both campfires lack their vanilla behaviour,
 * and grass is a BushBlock rather than Minecraft's tall-grass class.
 */
public class Blocks {
    // AIR
    public static final Block f_50016_ = register("air", new AirBlock(Properties.m_284310_().m_280170_().m_60910_().m_222994_()));
    // CAVE_AIR
    public static final Block f_50628_ = register("cave_air", new AirBlock(Properties.m_284310_().m_280170_().m_60910_().m_222994_()));
    // GRASS_BLOCK
    public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_().m_60977_().m_60978_(0.6F)));
    // DIRT
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F)));
    // COBBLESTONE
    public static final Block f_50652_ = register("cobblestone", new Block(Properties.m_284310_().m_60999_().m_60913_(2.0F, 6.0F)));
    // OAK_PLANKS
    public static final Block f_50705_ = register("oak_planks", new Block(Properties.m_284310_().m_60913_(2.0F, 3.0F).m_278183_()));
    // WATER
    public static final LiquidBlock f_49990_ = register("water", new LiquidBlock(() -> Fluids.f_76193_, Properties.m_284310_().m_280170_().m_60910_().m_60978_(100.0F).m_278166_(PushReaction.DESTROY).m_222994_().m_278788_()));
    // LAVA
    public static final LiquidBlock f_49991_ = register("lava", new LiquidBlock(() -> Fluids.f_76195_, Properties.m_284310_().m_280170_().m_60910_().m_60977_().m_60978_(100.0F).m_60953_(s -> 15).m_278166_(PushReaction.DESTROY).m_222994_().m_278788_()));
    // SAND
    public static final Block f_49992_ = register("sand", new Block(Properties.m_284310_().m_60978_(0.5F)));
    // OAK_LOG
    public static final Block f_49999_ = register("oak_log", new RotatedPillarBlock(Properties.m_284310_().m_60978_(2.0F).m_278183_()));
    // GRASS
    public static final Block f_50034_ = register("grass", new BushBlock(Properties.m_284310_().m_280170_().m_60910_().m_60966_().m_222979_(OffsetType.XYZ).m_278183_().m_278166_(PushReaction.DESTROY)));
    // GLASS
    public static final Block f_50058_ = register("glass", new GlassBlock(Properties.m_284310_().m_60978_(0.3F).m_60955_()));
    // OBSIDIAN
    public static final Block f_50080_ = register("obsidian", new Block(Properties.m_284310_().m_60999_().m_60913_(50.0F, 1200.0F)));
    // FIRE
    public static final Block f_50083_ = register("fire", new Block(Properties.m_284310_().m_280170_().m_60910_().m_60966_().m_60953_(s -> 15).m_278166_(PushReaction.DESTROY)));
    // SOUL_FIRE
    public static final Block f_50084_ = register("soul_fire", new Block(Properties.m_284310_().m_280170_().m_60910_().m_60966_().m_60953_(s -> 10).m_278166_(PushReaction.DESTROY)));
    // CHEST
    public static final Block f_50087_ = register("chest", new ChestBlock(Properties.m_284310_().m_60978_(2.5F).m_278183_(), () -> BlockEntityType.f_58918_));
    // FARMLAND
    public static final Block f_50093_ = register("farmland", new Block(Properties.m_284310_().m_60977_().m_60978_(0.6F)));
    // NETHERRACK
    public static final Block f_50134_ = register("netherrack", new Block(Properties.m_284310_().m_60999_().m_60978_(0.4F)));
    // SOUL_SOIL
    public static final Block f_50136_ = register("soul_soil", new Block(Properties.m_284310_().m_60978_(0.5F)));
    // CAKE
    public static final Block f_50145_ = register("cake", new CakeBlock(Properties.m_284310_().m_280606_().m_60978_(0.5F).m_278166_(PushReaction.DESTROY)));
    // CAULDRON
    public static final Block f_50256_ = register("cauldron", new CauldronBlock(Properties.m_284310_().m_60999_().m_60978_(2.0F).m_60955_()));
    // END_STONE
    public static final Block f_50259_ = register("end_stone", new Block(Properties.m_284310_().m_60999_().m_60913_(3.0F, 9.0F)));
    // ANVIL
    public static final Block f_50322_ = register("anvil", new AnvilBlock(Properties.m_284310_().m_60999_().m_60913_(5.0F, 1200.0F).m_278166_(PushReaction.BLOCK)));
    // TRAPPED_CHEST
    public static final Block f_50325_ = register("trapped_chest", new TrappedChestBlock(Properties.m_284310_().m_60978_(2.5F).m_278183_()));
    // ROSE_BUSH
    public static final Block f_50357_ = register("rose_bush", new TallFlowerBlock(Properties.m_284310_().m_280170_().m_60910_().m_60966_().m_222979_(OffsetType.XZ).m_278183_().m_278166_(PushReaction.DESTROY)));
    // PRISMARINE
    public static final Block f_50377_ = register("prismarine", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 6.0F)));
    // PRISMARINE_BRICKS
    public static final Block f_50378_ = register("prismarine_bricks", new Block(Properties.m_284310_().m_60999_().m_60913_(1.5F, 6.0F)));
    // MAGMA_BLOCK
    public static final Block f_50450_ = register("magma_block", new Block(Properties.m_284310_().m_60999_().m_60977_().m_60978_(0.5F).m_60953_(s -> 3)));
    // CAMPFIRE
    public static final Block f_50683_ = register("campfire", new Block(Properties.m_284310_().m_60978_(2.0F).m_60955_().m_278183_().m_60953_(s -> 15)));
    // SOUL_CAMPFIRE
    public static final Block f_50684_ = register("soul_campfire", new Block(Properties.m_284310_().m_60978_(2.0F).m_60955_().m_278183_().m_60953_(s -> 10)));

    /**
     * Registers through Forge's block registry, while Minecraft's own Blocks registers straight
     * into the vanilla block registry.
     */
    private static <T extends Block> T register(String id, T block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
