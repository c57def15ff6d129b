// Stand-in for Minecraft's Block (with Forge's block hooks): state definition, default state, drops and the placement hooks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.registries.ForgeRegistries;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Block extends BlockBehaviour implements ItemLike {
    private static final List<BlockState> STATE_IDS = new ArrayList<>();
    private static final Map<BlockState, Integer> IDS_BY_STATE = new IdentityHashMap<>();

    // stateDefinition
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultBlockState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.f_49792_ = builder.m_61101_(Block::m_49966_, BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    // getId
    public static int m_49956_(@Nullable BlockState state) {
        if (state == null) return 0;
        // Ids follow the order in which states are first asked for, so the first state asked
        // shares 0 with null; Minecraft's ids come from its state registry, which is filled at
        // start-up.
        return IDS_BY_STATE.computeIfAbsent(state, s -> {
            STATE_IDS.add(s);
            return STATE_IDS.size() - 1;
        });
    }

    // box: a box in sixteenths of a block
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    /** Whether one box of the shape lies on the given face and spans [lo,hi] on both other axes. */
    public static boolean coversFace(VoxelShape shape, Direction face, double lo, double hi) {
        for (AABB b : shape.m_83299_()) {
            boolean onFace = switch (face) {
                case DOWN -> b.f_82289_ <= 0;
                case UP -> b.f_82292_ >= 1;
                case NORTH -> b.f_82290_ <= 0;
                case SOUTH -> b.f_82293_ >= 1;
                case WEST -> b.f_82288_ <= 0;
                case EAST -> b.f_82291_ >= 1;
            };
            if (!onFace) continue;
            boolean spans = switch (face.m_122434_()) {
                case Y -> b.f_82288_ <= lo && b.f_82291_ >= hi && b.f_82290_ <= lo && b.f_82293_ >= hi;
                case X -> b.f_82289_ <= lo && b.f_82292_ >= hi && b.f_82290_ <= lo && b.f_82293_ >= hi;
                case Z -> b.f_82288_ <= lo && b.f_82291_ >= hi && b.f_82289_ <= lo && b.f_82292_ >= hi;
            };
            if (spans) return true;
        }
        return false;
    }

    // canSupportCenter: the face holds the middle of a block (as a torch needs)
    public static boolean m_49863_(LevelReader level, BlockPos pos, Direction face) {
        BlockState state = level.m_8055_(pos);
        // Needs one single box of the shape to cover the middle square from 7/16 to 9/16 of the
        // face; Minecraft tests the face shape as a whole, so several boxes together can hold.
        return coversFace(state.m_60812_(level, pos), face, 7.0 / 16.0, 9.0 / 16.0);
    }

    // dropResources with the breaker and tool
    public static void m_49881_(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity be, @Nullable Entity entity, ItemStack tool) {
        if (level instanceof ServerLevel server) {
            // No spawnAfterBreak call follows the drops here, so no experience drops; Minecraft
            // makes that call.
            for (ItemStack stack : m_49874_(state, server, pos, be, entity, tool)) m_49840_(level, pos, stack);
        }
    }

    // getDrops: rolls the block's loot table
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity be, @Nullable Entity entity, ItemStack tool) {
        ResourceLocation id = state.m_60734_().m_60589_();
        if (level.m_7654_() == null) return List.of();
        LootParams params = new LootParams.Builder(level)
                .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(pos))
                .m_287286_(LootContextParams.f_81463_, tool)
                .m_287289_(LootContextParams.f_81455_, entity)
                .m_287289_(LootContextParams.f_81462_, be)
                .m_287286_(LootContextParams.f_81461_, state)
                .m_287235_(LootContextParamSets.f_81421_);
        List<ItemStack> drops = new ArrayList<>();
        // The table is rolled directly, so a block that overrides getDrops is not asked; Minecraft
        // goes through the state's getDrops.
        level.m_7654_().m_278653_().m_278676_(id).m_287276_(params, 0L, drops::add);
        return drops;
    }

    // popResource: an item entity in the middle of the block
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // The doTileDrops rule is not checked here, unlike in Minecraft.
        if (level.f_46443_ || stack.m_41619_()) return;
        double x = pos.m_123341_() + 0.5 + (level.f_46441_.m_188500_() * 0.5 - 0.25);
        double y = pos.m_123342_() + 0.5 + (level.f_46441_.m_188500_() * 0.5 - 0.25) - 0.125;
        double z = pos.m_123343_() + 0.5 + (level.f_46441_.m_188500_() * 0.5 - 0.25);
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        item.m_32060_();
        level.m_7967_(item);
    }

    // popResourceFromFace: an item entity just outside the given face
    public static void m_152435_(Level level, BlockPos pos, Direction face, ItemStack stack) {
        if (level.f_46443_ || stack.m_41619_()) return;
        double x = pos.m_123341_() + 0.5 + (face.m_122429_() == 0 ? (level.f_46441_.m_188500_() * 0.5 - 0.25) : face.m_122429_() * 0.625);
        double y = pos.m_123342_() + 0.5 + (face.m_122430_() == 0 ? (level.f_46441_.m_188500_() * 0.5 - 0.25) : face.m_122430_() * 0.625) - 0.125;
        double z = pos.m_123343_() + 0.5 + (face.m_122431_() == 0 ? (level.f_46441_.m_188500_() * 0.5 - 0.25) : face.m_122431_() * 0.625);
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        item.m_32060_();
        level.m_7967_(item);
    }

    /** Air-like blocks (air, cave air, void air) report isAir. */
    public boolean isAirBlock() {
        return false;
    }

    // createBlockStateDefinition
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    // getStateDefinition
    public StateDefinition<Block, BlockState> m_49965_() {
        return f_49792_;
    }

    // registerDefaultState
    protected final void m_49959_(BlockState state) {
        this.defaultBlockState = state;
    }

    // defaultBlockState
    public final BlockState m_49966_() {
        return defaultBlockState;
    }

    // getStateForPlacement
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    // animateTick (client only)
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    // playerDestroy: stat, exhaustion and drops
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity be, ItemStack tool) {
        // No mining stat is awarded here, unlike in Minecraft.
        player.m_36399_(0.005F);
        m_49881_(state, level, pos, be, player, tool);
    }

    // setPlacedBy
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
    }

    // wasExploded
    public void m_7592_(Level level, BlockPos pos, Explosion explosion) {
    }

    // asItem
    @Override
    public Item m_5456_() {
        return Item.m_41439_(this);
    }

    // getDescriptionId
    public String m_7705_() {
        return net.minecraft.Util.m_137492_("block", ForgeRegistries.BLOCKS.getKey(this));
    }

    // Forge: canConnectRedstone
    public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, @Nullable Direction direction) {
        return state.m_60803_() && direction != null;
    }

    // Forge: canDropFromExplosion
    public boolean canDropFromExplosion(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) {
        return true;
    }

    // Forge: isFlammable
    public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return getFlammability(state, level, pos, direction) > 0;
    }

    // Forge: getFlammability
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Always 0 here; Forge reads the fire block's burn odds for the state.
        return 0;
    }

    // Forge: getFireSpreadSpeed
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Always 0 here; Forge reads the fire block's ignite odds.
        return 0;
    }

    // Forge: onCaughtFire
    public void onCaughtFire(BlockState state, Level level, BlockPos pos, @Nullable Direction direction, @Nullable LivingEntity igniter) {
    }

    // Forge: canSustainPlant; a bush asks its own ground rule, crops also grow on farmland
    public boolean canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
        // Only bush ground rules and crops on the block from f_50093_ are checked; Forge's default
        // also handles cactus, sugar cane and the plant-type rules such as desert, beach and water
        // plants.
        if (plantable instanceof BushBlock bush && bush.m_6266_(state, level, pos)) return true;
        return plantable instanceof CropBlock && state.m_60713_(Blocks.f_50093_);
    }

    // Forge: getCloneItemStack
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        return new ItemStack(this);
    }

    @Override
    public String toString() {
        return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
    }
}
