// Stand-in for Minecraft's Level: a plain world kept in maps (block states, block entities, entities) with recorded ticks and explosions.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class Level implements LevelAccessor, AutoCloseable {
    // isClientSide
    public final boolean f_46443_;
    // random
    public final RandomSource f_46441_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    /** Block ticks asked for with scheduleTick, in order; ServerLevel.tick runs the due ones. */
    public final List<ScheduledTick<Block>> blockTicks = new ArrayList<>();
    /** Fluid ticks asked for with scheduleTick, in order. */
    public final List<ScheduledTick<Fluid>> fluidTicks = new ArrayList<>();
    /** Explosions made with explode, in order. */
    public final List<Explosion> explosions = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private final DamageSources damageSources = new DamageSources();
    private final RegistryAccess registryAccess = new RegistryAccess.ForgeRegistryAccess();
    private final RecipeManager recipeManager = new RecipeManager();
    protected long gameTime;
    private Difficulty difficulty = Difficulty.NORMAL;
    private float thunderLevel;

    protected Level(boolean isClientSide, long seed) {
        this.f_46443_ = isClientSide;
        // Seeded from the argument, so runs repeat; Minecraft's level random is created without a
        // seed.
        this.f_46441_ = RandomSource.m_216335_(seed);
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    @Override
    public RandomSource m_213780_() {
        return f_46441_;
    }

    @Override
    @Nullable
    public MinecraftServer m_7654_() {
        return null;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        // Positions outside the build height read as plain air here, where Minecraft gives void
        // air.
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).m_60819_();
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Every block entity of the level, by position. */
    public Map<BlockPos, BlockEntity> blockEntities() {
        return blockEntities;
    }

    // setBlockEntity
    public void m_151523_(BlockEntity be) {
        BlockPos pos = be.m_58899_().m_7949_();
        be.m_142339_(this);
        be.m_6339_();
        BlockEntity old = blockEntities.put(pos, be);
        if (old != null && old != be) old.m_7651_();
    }

    // removeBlockEntity
    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    // setBlock
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return m_6933_(pos, state, flags, 512);
    }

    // setBlock: stores the state, runs onRemove/onPlace, keeps the block entity, then updates neighbours
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int limit) {
        // No build-height check is made here; Minecraft returns false for a position outside the
        // build height.
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state == Blocks.f_50016_.m_49966_()) blocks.remove(pos); else blocks.put(pos, state);
        boolean moving = (flags & 64) != 0;
        if (!f_46443_) old.m_60753_(this, pos, state, moving);
        else if (!old.m_60713_(state.m_60734_()) && old.m_155947_()) m_46747_(pos);
        if (!m_8055_(pos).m_60713_(state.m_60734_())) return false;
        if (!f_46443_) state.m_60696_(this, pos, old, moving);
        if (state.m_60734_() instanceof EntityBlock eb) {
            BlockEntity be = blockEntities.get(pos);
            if (be == null) {
                be = eb.m_142194_(pos, state);
                if (be != null) m_151523_(be);
            } else {
                be.m_155250_(state);
            }
        }
        if ((flags & 1) != 0) m_46672_(pos, old.m_60734_());
        if ((flags & 16) == 0 && limit > 0) {
            int neighbourFlags = flags & ~(1 | 32);
            for (Direction d : UPDATE_ORDER) {
                BlockPos np = pos.m_121945_(d);
                BlockState ns = m_8055_(np);
                BlockState updated = ns.m_60728_(d.m_122424_(), state, this, np, pos);
                if (updated != ns) {
                    if (!updated.m_60795_()) m_6933_(np, updated, neighbourFlags, limit - 1);
                    else if (!f_46443_) m_46953_(np, true, null, limit - 1);
                }
            }
        }
        return true;
    }

    private static final Direction[] UPDATE_ORDER = {Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH, Direction.DOWN, Direction.UP};
    private static final Direction[] NEIGHBOUR_ORDER = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};

    // setBlockAndUpdate
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    // removeBlock: leaves the fluid that was there
    @Override
    public boolean m_7471_(BlockPos pos, boolean moving) {
        return m_7731_(pos, m_6425_(pos).m_76188_(), 3 | (moving ? 64 : 0));
    }

    // destroyBlock
    public boolean m_46961_(BlockPos pos, boolean drop) {
        return m_46953_(pos, drop, null, 512);
    }

    // destroyBlock
    public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity breaker) {
        return m_46953_(pos, drop, breaker, 512);
    }

    // destroyBlock: drops the block's loot (when asked) and leaves its fluid
    public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity breaker, int limit) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        if (drop) Block.m_49881_(state, this, pos, m_7702_(pos), breaker, ItemStack.f_41583_);
        return m_6933_(pos, m_6425_(pos).m_76188_(), 3, limit);
    }

    // updateNeighborsAt: each neighbour's neighborChanged runs
    public void m_46672_(BlockPos pos, Block from) {
        // Neighbours are updated at once, nested inside this call; Minecraft passes these updates
        // through the level's neighbour updater, which on a server queues them.
        for (Direction d : NEIGHBOUR_ORDER) m_46586_(pos.m_121945_(d), from, pos);
    }

    // neighborChanged
    public void m_46586_(BlockPos pos, Block from, BlockPos fromPos) {
        if (!f_46443_) m_8055_(pos).m_60690_(this, pos, from, fromPos, false);
    }

    // updateNeighborsAtExceptFromFacing
    public void m_46590_(BlockPos pos, Block from, Direction skip) {
        for (Direction d : NEIGHBOUR_ORDER) {
            if (d != skip) m_46586_(pos.m_121945_(d), from, pos);
        }
    }

    // updateNeighbourForOutputSignal: only comparators listen, and there are none here
    public void m_46717_(BlockPos pos, Block block) {
    }

    // sendBlockUpdated: a client packet only
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    // scheduleTick: one pending tick per position and block, as the game keeps them
    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        schedule(blockTicks, new ScheduledTick<>(pos.m_7949_(), block, gameTime + delay));
    }

    // scheduleTick for a fluid
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
        schedule(fluidTicks, new ScheduledTick<>(pos.m_7949_(), fluid, gameTime + delay));
    }

    private static <T> void schedule(List<ScheduledTick<T>> ticks, ScheduledTick<T> tick) {
        for (ScheduledTick<T> t : ticks) if (t.pos().equals(tick.pos()) && t.type() == tick.type()) return;
        ticks.add(tick);
    }

    // getGameRules
    public GameRules m_46469_() {
        return gameRules;
    }

    // getDifficulty
    @Override
    public Difficulty m_46791_() {
        return difficulty;
    }

    /** Sets the difficulty a test plays at. */
    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    // isThundering, setThunderLevel
    public boolean m_46470_() {
        // Only the stored thunder level counts here; Minecraft multiplies it by the rain level and
        // also needs a dimension with sky light and no ceiling.
        return thunderLevel > 0.9F;
    }

    public void m_46707_(float level) {
        // Stored as given here; Minecraft clamps it to the range 0 to 1.
        this.thunderLevel = level;
    }

    // damageSources
    public DamageSources m_269111_() {
        return damageSources;
    }

    // registryAccess
    public RegistryAccess m_9598_() {
        return registryAccess;
    }

    // holderLookup
    public <T> HolderLookup<T> m_246945_(ResourceKey<? extends Registry<? extends T>> key) {
        return registryAccess.m_255025_(key);
    }

    // enabledFeatures
    public FeatureFlagSet m_246046_() {
        return FeatureFlags.f_244280_.m_247355_();
    }

    // getRecipeManager
    public RecipeManager m_7465_() {
        return recipeManager;
    }

    // canSeeSky: nothing that blocks light stands above
    @Override
    public boolean m_45527_(BlockPos pos) {
        // Scans every stored block; Minecraft instead compares the sky light at the position with
        // the maximum light level.
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_() && e.getValue().m_60815_()) {
                return false;
            }
        }
        return true;
    }

    // getRawBrightness: full sky light when the sky is seen, else the light of nearby light-giving blocks
    @Override
    public int m_45524_(BlockPos pos, int darkening) {
        int light = m_45527_(pos) ? 15 - darkening : 0;
        // Block light falls by one for each step of Manhattan distance, through anything in the
        // way: emission 14 three steps away gives 11. Minecraft's light engine lets blocks stop or
        // dim it. A block whose emission is no higher than the current value cannot raise it, so
        // it is skipped.
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            int emission = e.getValue().m_60791_();
            if (emission > light) {
                BlockPos p = e.getKey();
                int dist = Math.abs(p.m_123341_() - pos.m_123341_()) + Math.abs(p.m_123342_() - pos.m_123342_()) + Math.abs(p.m_123343_() - pos.m_123343_());
                light = Math.max(light, emission - dist);
            }
        }
        return Math.max(light, 0);
    }

    // addFreshEntity
    @Override
    public boolean m_7967_(Entity entity) {
        if (entities.contains(entity)) return false;
        entities.add(entity);
        return true;
    }

    /** Every entity added to the level and not removed. */
    public List<Entity> entities() {
        entities.removeIf(Entity::m_213877_);
        return entities;
    }

    @Override
    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities()) {
            // Parts of multipart entities are not added here; Minecraft also lists each part whose
            // box meets the box.
            if (e != except && e.m_20191_().m_82381_(box) && predicate.test(e)) out.add(e);
        }
        return out;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities()) {
            if (clazz.isInstance(e) && e.m_20191_().m_82381_(box) && predicate.test(clazz.cast(e))) out.add(clazz.cast(e));
        }
        return out;
    }

    @Override
    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities()) if (e instanceof Player p) out.add(p);
        return out;
    }

    // explode: recorded; no block or entity is harmed here
    public Explosion m_255391_(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, fire, interaction == ExplosionInteraction.NONE ? Explosion.BlockInteraction.KEEP : Explosion.BlockInteraction.DESTROY);
        explosions.add(explosion);
        return explosion;
    }

    // playSound
    @Override
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    // playSound
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    // playSound
    public void m_6269_(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    // playSound
    public void m_247517_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source) {
    }

    // playLocalSound
    public void m_245747_(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    @Override
    public void m_5898_(@Nullable Player player, int type, BlockPos pos, int data) {
    }

    @Override
    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {
    }

    // broadcastEntityEvent: a client packet only
    public void m_7605_(Entity entity, byte event) {
    }

    @Override
    public void close() {
    }

    /** A block or fluid tick asked for at a position, due at a game time. */
    public record ScheduledTick<T>(BlockPos pos, T type, long triggerTick) {
    }

    public enum ExplosionInteraction {
        NONE, TNT
    }
}
