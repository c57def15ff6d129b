// Stand-in for Minecraft's BlockBehaviour: block properties and the overridable block hooks with vanilla defaults.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import javax.annotation.Nullable;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;

public abstract class BlockBehaviour {
    // hasCollision
    protected final boolean f_60443_;
    // isRandomlyTicking
    protected final boolean f_60445_;
    // properties
    protected final Properties f_60439_;

    public BlockBehaviour(Properties properties) {
        this.f_60443_ = properties.hasCollision;
        this.f_60445_ = properties.isRandomlyTicking;
        this.f_60439_ = properties;
    }

    // getLootTable: blocks/<name> of the block (or of the block it takes its loot from); minecraft:empty without loot
    public final ResourceLocation m_60589_() {
        ResourceLocation name = f_60439_.noLootTable ? null
                : net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(f_60439_.lootTableSupplier != null ? f_60439_.lootTableSupplier.get() : (Block) this);
        return name == null ? new ResourceLocation("minecraft", "empty") : new ResourceLocation(name.m_135827_(), "blocks/" + name.m_135815_());
    }

    // updateShape
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    // neighborChanged
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
    }

    // onPlace
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    // onRemove: drops the block entity when the block itself changes
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_155947_() && !state.m_60713_(newState.m_60734_())) {
            level.m_46747_(pos);
        }
    }

    // canBeReplaced: replaceable blocks give way unless the same item is placed again
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return f_60439_.replaceable && (context.m_43722_().m_41619_() || !context.m_43722_().m_150930_(state.m_60734_().m_5456_()));
    }

    // use
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    // getRenderShape
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    // getFluidState
    public FluidState m_5888_(BlockState state) {
        return Fluids.f_76191_.m_76145_();
    }

    // isRandomlyTicking
    public boolean m_6724_(BlockState state) {
        return f_60445_;
    }

    // rotate
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    // mirror
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }

    // isSignalSource
    public boolean m_7899_(BlockState state) {
        return false;
    }

    // getSignal
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    // getDirectSignal
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    // getShape
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    // getCollisionShape
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Minecraft asks for the shape with an empty collision context here, while this stub
        // passes the caller's context on.
        return f_60443_ ? state.m_60651_(level, pos, context) : Shapes.m_83040_();
    }

    // canSurvive
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    // randomTick
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    // tick
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    // entityInside
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    // getMenuProvider
    @Nullable
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        return null;
    }

    // onProjectileHit
    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
    }

    public enum OffsetType {
        NONE, XZ, XYZ
    }

    public static class Properties {
        MapColor mapColor = MapColor.f_283808_;
        boolean hasCollision = true;
        SoundType soundType = SoundType.f_56742_;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        float explosionResistance;
        float destroyTime;
        boolean requiresCorrectToolForDrops;
        boolean isRandomlyTicking;
        boolean canOcclude = true;
        boolean ignitedByLava;
        boolean forceSolidOn;
        boolean replaceable;
        boolean liquid;
        boolean noLootTable;
        PushReaction pushReaction = PushReaction.NORMAL;
        OffsetType offsetType = OffsetType.NONE;
        @Nullable
        Supplier<? extends Block> lootTableSupplier;

        private Properties() {
        }

        // of
        public static Properties m_284310_() {
            return new Properties();
        }

        // copy
        public static Properties m_60926_(BlockBehaviour block) {
            Properties from = block.f_60439_;
            Properties p = new Properties();
            p.mapColor = from.mapColor;
            p.hasCollision = from.hasCollision;
            p.soundType = from.soundType;
            p.lightEmission = from.lightEmission;
            p.explosionResistance = from.explosionResistance;
            p.destroyTime = from.destroyTime;
            p.requiresCorrectToolForDrops = from.requiresCorrectToolForDrops;
            p.isRandomlyTicking = from.isRandomlyTicking;
            p.canOcclude = from.canOcclude;
            p.ignitedByLava = from.ignitedByLava;
            p.forceSolidOn = from.forceSolidOn;
            p.replaceable = from.replaceable;
            p.liquid = from.liquid;
            p.pushReaction = from.pushReaction;
            p.offsetType = from.offsetType;
            return p;
        }

        // mapColor
        public Properties m_284180_(MapColor color) {
            this.mapColor = color;
            return this;
        }

        // noCollission
        public Properties m_60910_() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        // noOcclusion
        public Properties m_60955_() {
            this.canOcclude = false;
            return this;
        }

        // sound
        public Properties m_60918_(SoundType sound) {
            this.soundType = sound;
            return this;
        }

        // lightLevel
        public Properties m_60953_(ToIntFunction<BlockState> light) {
            this.lightEmission = light;
            return this;
        }

        // strength
        public Properties m_60913_(float destroyTime, float resistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, resistance);
            return this;
        }

        // strength
        public Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        // instabreak
        public Properties m_60966_() {
            return m_60978_(0.0F);
        }

        // randomTicks
        public Properties m_60977_() {
            this.isRandomlyTicking = true;
            return this;
        }

        // requiresCorrectToolForDrops
        public Properties m_60999_() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        // ignitedByLava
        public Properties m_278183_() {
            this.ignitedByLava = true;
            return this;
        }

        // forceSolidOn
        public Properties m_280606_() {
            this.forceSolidOn = true;
            return this;
        }

        // replaceable
        public Properties m_280170_() {
            this.replaceable = true;
            return this;
        }

        // liquid
        public Properties m_278788_() {
            this.liquid = true;
            return this;
        }

        // noLootTable
        public Properties m_222994_() {
            this.noLootTable = true;
            return this;
        }

        // pushReaction
        public Properties m_278166_(PushReaction reaction) {
            this.pushReaction = reaction;
            return this;
        }

        // offsetType
        public Properties m_222979_(OffsetType type) {
            this.offsetType = type;
            return this;
        }

        // Forge: lootFrom
        public Properties lootFrom(Supplier<? extends Block> block) {
            this.lootTableSupplier = block;
            return this;
        }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, java.util.Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        protected abstract BlockState m_7160_();

        // getBlock
        public Block m_60734_() {
            return f_61112_;
        }

        // is
        public boolean m_60713_(Block block) {
            return f_61112_ == block;
        }

        // is a tag
        public boolean m_204336_(TagKey<Block> tag) {
            return tag.contains(ForgeRegistries.BLOCKS.getKey(f_61112_));
        }

        // getSeed: the position hash that offsets plants
        public long m_60726_(BlockPos pos) {
            long l = (long) (pos.m_123341_() * 3129871) ^ (long) pos.m_123343_() * 116129781L ^ (long) pos.m_123342_();
            l = l * l * 42317861L + l * 11L;
            return l >> 16;
        }

        // canBeReplaced by the placed item
        public boolean m_60629_(BlockPlaceContext context) {
            return f_61112_.m_6864_(m_7160_(), context);
        }

        // isSolid: forced solid, or a collision shape that fills most of the block
        public boolean m_280296_() {
            // These Properties have no forceSolidOff flag; in Minecraft that flag makes this check
            // return false before the shape is looked at.
            if (f_61112_.f_60439_.forceSolidOn) return true;
            VoxelShape shape = f_61112_.m_5939_(m_7160_(), EmptyBlockGetter.INSTANCE, BlockPos.f_121853_, CollisionContext.m_82749_());
            if (shape.m_83281_()) return false;
            double minX = 1, minY = 1, minZ = 1, maxX = 0, maxY = 0, maxZ = 0;
            for (net.minecraft.world.phys.AABB b : shape.m_83299_()) {
                minX = Math.min(minX, b.f_82288_);
                minY = Math.min(minY, b.f_82289_);
                minZ = Math.min(minZ, b.f_82290_);
                maxX = Math.max(maxX, b.f_82291_);
                maxY = Math.max(maxY, b.f_82292_);
                maxZ = Math.max(maxZ, b.f_82293_);
            }
            return ((maxX - minX) + (maxY - minY) + (maxZ - minZ)) / 3.0 >= 0.7291666666666666 || maxY - minY >= 1.0;
        }

        // Forge: canSustainPlant
        public boolean canSustainPlant(BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
            return f_61112_.canSustainPlant(m_7160_(), level, pos, facing, plantable);
        }

        // isAir
        public boolean m_60795_() {
            return f_61112_.isAirBlock();
        }

        // getFluidState
        public FluidState m_60819_() {
            return f_61112_.m_5888_(m_7160_());
        }

        // hasBlockEntity
        public boolean m_155947_() {
            return f_61112_ instanceof net.minecraft.world.level.block.EntityBlock;
        }

        // getLightEmission
        public int m_60791_() {
            return f_61112_.f_60439_.lightEmission.applyAsInt(m_7160_());
        }

        // getDestroySpeed
        public float m_60800_(BlockGetter level, BlockPos pos) {
            return f_61112_.f_60439_.destroyTime;
        }

        // canBeReplaced
        public boolean m_247087_() {
            return f_61112_.f_60439_.replaceable;
        }

        // canOcclude
        public boolean m_60815_() {
            return f_61112_.f_60439_.canOcclude;
        }

        // getRenderShape
        public RenderShape m_60799_() {
            return f_61112_.m_7514_(m_7160_());
        }

        // getShape
        public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) {
            return f_61112_.m_5940_(m_7160_(), level, pos, context);
        }

        // getCollisionShape
        public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
            return f_61112_.m_5939_(m_7160_(), level, pos, CollisionContext.m_82749_());
        }

        // isFaceSturdy: the collision shape covers the whole face
        public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
            return Block.coversFace(m_60812_(level, pos), face, 0.0, 1.0);
        }

        // canSurvive
        public boolean m_60710_(LevelReader level, BlockPos pos) {
            return f_61112_.m_7898_(m_7160_(), level, pos);
        }

        // updateShape
        public BlockState m_60728_(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
            return f_61112_.m_7417_(m_7160_(), direction, neighborState, level, pos, neighborPos);
        }

        // neighborChanged
        public void m_60690_(Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
            f_61112_.m_6861_(m_7160_(), level, pos, block, fromPos, isMoving);
        }

        // onPlace
        public void m_60696_(Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
            f_61112_.m_6807_(m_7160_(), level, pos, oldState, isMoving);
        }

        // onRemove
        public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean isMoving) {
            f_61112_.m_6810_(m_7160_(), level, pos, newState, isMoving);
        }

        // use
        public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return f_61112_.m_6227_(m_7160_(), level, hit.m_82425_(), player, hand, hit);
        }

        // randomTick
        public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) {
            f_61112_.m_213898_(m_7160_(), level, pos, random);
        }

        // tick
        public void m_222963_(ServerLevel level, BlockPos pos, RandomSource random) {
            f_61112_.m_213897_(m_7160_(), level, pos, random);
        }

        // entityInside
        public void m_60682_(Level level, BlockPos pos, Entity entity) {
            f_61112_.m_7892_(m_7160_(), level, pos, entity);
        }

        // onProjectileHit
        public void m_60669_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
            f_61112_.m_5581_(level, state, hit, projectile);
        }

        // getMenuProvider
        @Nullable
        public MenuProvider m_60750_(Level level, BlockPos pos) {
            return f_61112_.m_7246_(m_7160_(), level, pos);
        }

        // isSignalSource
        public boolean m_60803_() {
            return f_61112_.m_7899_(m_7160_());
        }

        // getSignal
        public int m_60746_(BlockGetter level, BlockPos pos, Direction direction) {
            return f_61112_.m_6378_(m_7160_(), level, pos, direction);
        }

        // rotate
        public BlockState m_60717_(Rotation rotation) {
            return f_61112_.m_6843_(m_7160_(), rotation);
        }

    }
}
