/*
 * Exercises the mod's creatures and projectiles inside a fresh ServerLevel per test. Each test
 * builds terrain with fill, adds entities through spawn or player, drives them with tick, choose
 * or direct goal and AI calls, then asserts on health, effects, spawned entities or saved tags.
 * Helpers keep no state of their own. Static MKBConfig fields that a test changes are restored in
 * a finally block. Random outcomes are checked by repeating a choice many times or by running over
 * a fixed range of seeds, so a single lucky roll cannot pass an assertion.
 */
package com.synoto.makit_better;

import com.github.alexthe666.citadel.animation.Animation;
import com.github.alexthe666.citadel.animation.IAnimatedEntity;
import com.synoto.makit_better.config.MKBConfig;
import com.synoto.makit_better.entities.HeartOfTitanium;
import com.synoto.makit_better.entities.SoulSkuller;
import com.synoto.makit_better.entities.SugarElf;
import com.synoto.makit_better.entities.Wraith;
import com.synoto.makit_better.entities.etc.MKBServerBossEvent;
import com.synoto.makit_better.entities.otehr.MKBFallingBlockEntity;
import com.synoto.makit_better.entities.otehr.MagicGift;
import com.synoto.makit_better.entities.projectile.*;
import com.synoto.makit_better.init.MKBBlocks;
import com.synoto.makit_better.init.MKBEffects;
import com.synoto.makit_better.init.MKBEntityTypes;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.items.TideChainItem;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class EntitiesTest {
    /**
     * Runs TestHost.load once before any test in the class; every test body then reads registry
     * objects such as MKBEntityTypes, MKBItems and MKBEffects.
     */
    @BeforeAll static void load() { TestHost.load(); }

    /**
     * Two shared block states, each taken from m_49966_ of its block: WATER fills the boss arenas
     * and the coral test, and STONE gives solid ground, floors or a wall.
     */
    private static final BlockState WATER = Blocks.f_49990_.m_49966_(), STONE = Blocks.f_50652_.m_49966_();

    /**
     * Sets every block in the box with both corners included, so fill(level, WATER, -3, 62, -3, 3,
     * 66, 30) writes 7 by 5 by 34 blocks. When any lower bound is above its upper bound the loops
     * write nothing.
     */
    private static void fill(Level level, BlockState state, int x0, int y0, int z0, int x1, int y1, int z1) {
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) level.m_46597_(new BlockPos(x, y, z), state);
    }

    /**
     * Creates an entity of the supplied type, positions it with m_6034_ and adds it to the level,
     * returning it as T. The Supplier lets registry objects and plain lambdas such as () ->
     * EntityType.f_20551_ share one path; the type is only read when spawn runs.
     */
    private static <T extends Entity> T spawn(Level level, Supplier<? extends EntityType<T>> type, double x, double y, double z) {
        T e = type.get().m_20615_(level);
        e.m_6034_(x, y, z);
        level.m_7967_(e);
        return e;
    }

    /**
     * Each call makes a new ServerPlayer named "p" on the level's server, positions it and adds
     * it, so several players in one level share that name.
     */
    private static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer p = new ServerPlayer(level.m_7654_(), level, "p");
        p.m_6034_(x, y, z);
        level.m_7967_(p);
        return p;
    }

    /**
     * Filters every entity in the level by class, subclasses included, into a new list; the list
     * is a snapshot and does not see entities added afterwards.
     */
    private static <T extends Entity> List<T> all(Level level, Class<T> type) {
        return level.entities().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    /**
     * Reads a private field by reflection from the object's exact runtime class, so a field
     * declared only on a superclass makes getDeclaredField throw NoSuchFieldException. The
     * unchecked cast relies on the caller's T.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /**
     * Unwraps each WrappedGoal from the stream m_148105_ gives for f_21345_ and keeps the first
     * whose class simple name equals name; orElseThrow fails the test when no such goal is
     * registered.
     */
    private static Goal goal(Mob mob, String name) {
        return mob.f_21345_.m_148105_().stream().map(WrappedGoal::m_26015_).filter(g -> g.getClass().getSimpleName().equals(name)).findFirst().orElseThrow();
    }

    /**
     * Advances the entity through its level's m_8647_ up to n times; the loop stops as soon as
     * m_213877_ returns true, so tests can over-tick a projectile without stepping it past that
     * point. The cast requires the entity to be in a ServerLevel.
     */
    private static void tick(Entity e, int n) {
        for (int i = 0; i < n && !e.m_213877_(); i++) ((ServerLevel) e.m_9236_()).m_8647_(e);
    }

    /**
     * Builds a water box 7 wide, 5 high (y 62 to 66) and 34 long (z -3 to 30) and spawns the boss
     * inside it at y 63. Targets at z 2.5, 8.5, 12.5 and 30.5 in later tests therefore all stand
     * in the water.
     */
    private static HeartOfTitanium boss(ServerLevel level) {
        fill(level, WATER, -3, 62, -3, 3, 66, 30);
        return spawn(level, MKBEntityTypes.HEART_OF_TITANIUM, 0.5, 63, 0.5);
    }

    /** The animation the boss picks from idle against a target, within a number of AI steps. */
    private static Animation choose(HeartOfTitanium boss) {
        // Clears the current animation first; without the reset an animation left over from an
        // earlier call would be returned at once instead of a fresh choice.
        boss.setAnimation(IAnimatedEntity.NO_ANIMATION);
        // Each m_8107_ call is one AI step. The loop ends at the first step that sets an
        // animation, or after 200 steps, in which case NO_ANIMATION is returned.
        for (int i = 0; i < 200 && boss.getAnimation() == IAnimatedEntity.NO_ANIMATION; i++) boss.m_8107_();
        return boss.getAnimation();
    }

    /**
     * Returns -1 when the curse is absent so that a missing effect is told apart from amplifier 0,
     * which the wraith test expects.
     */
    private static int curse(LivingEntity e) {
        MobEffectInstance curse = e.m_21124_(MKBEffects.CURSE_OF_RESENTMENT.get());
        return curse == null ? -1 : curse.m_19564_();
    }

    /**
     * The player stands 2 blocks from the boss inside the arena and is set as its target with
     * m_6710_.
     */
    @Test void heartOfTitanium() {
        ServerLevel level = new ServerLevel();
        HeartOfTitanium boss = boss(level);
        ServerPlayer p = player(level, 0.5, 63, 2.5);
        boss.m_6710_(p);
        // Ticks the boss one step at a time, at most 400 steps, and stops as soon as the player's
        // health drops below its maximum; the assertion then proves some attack landed within that
        // budget.
        for (int i = 0; i < 400 && p.m_21223_() == p.m_21233_(); i++) tick(boss, 1);
        assertTrue(p.m_21223_() < p.m_21233_());
    }

    /**
     * The first choice is made with the player 2 blocks away (z 2.5 against 0.5), within the 3.2
     * melee range the message names, so only SWEEP_ATTACK or RIPTIDE_ATTACK may come back.
     */
    @Test void hotAttackChoiceByDistanceAndHealth() {
        ServerLevel level = new ServerLevel();
        HeartOfTitanium boss = boss(level);
        ServerPlayer p = player(level, 0.5, 63, 2.5);
        boss.m_6710_(p);
        Animation near = choose(boss);
        assertTrue(near == HeartOfTitanium.SWEEP_ATTACK || near == HeartOfTitanium.RIPTIDE_ATTACK, "melee within 3.2");
        // At 30 blocks, beyond the 24 in the message, a full-health boss picks nothing within
        // choose's 200 steps.
        p.m_6034_(0.5, 63, 30.5);
        assertEquals(IAnimatedEntity.NO_ANIMATION, choose(boss), "nothing beyond 24 at full health");
        p.m_6034_(0.5, 63, 12.5);
        // The pick at 12 blocks is random, so it is repeated 300 times and every result must be
        // RIPTIDE or TRIDENT_SPAWN; this also shows TRACE did not come up at full health.
        for (int i = 0; i < 300; i++) {
            Animation far = choose(boss);
            assertTrue(far == HeartOfTitanium.RIPTIDE || far == HeartOfTitanium.TRIDENT_SPAWN, "ranged at 12 and full health");
        }
        // At half health TRACE must appear in at least one of 300 choices at the same 12-block
        // distance, which ties TRACE to the boss being wounded.
        boss.m_21153_(boss.m_21233_() * 0.5F);
        int trace = 0;
        for (int i = 0; i < 300; i++) if (choose(boss) == HeartOfTitanium.TRACE) trace++;
        assertTrue(trace > 0, "TRACE once wounded");
    }

    /**
     * No target is set here. 0.49 of max health still yields no animation while 0.47 yields
     * TRANSFORM, putting the phase-two threshold between 47% and 49%.
     */
    @Test void hotPhaseTwoThreshold() {
        ServerLevel level = new ServerLevel();
        HeartOfTitanium boss = boss(level);
        boss.m_21153_(boss.m_21233_() * 0.49F);
        assertEquals(IAnimatedEntity.NO_ANIMATION, choose(boss));
        boss.m_21153_(boss.m_21233_() * 0.47F);
        assertEquals(HeartOfTitanium.TRANSFORM, choose(boss));
        // A player 8 blocks away and a Drowned at (1.5, 63, 1.5), beside the boss, are placed
        // before the transform plays out so its effect on both can be checked.
        ServerPlayer p = player(level, 0.5, 63, 8.5);
        Drowned drowned = new Drowned(EntityType.f_20562_, level);
        drowned.m_6034_(1.5, 63, 1.5);
        level.m_7967_(drowned);
        // Health is sampled before the 14 transform ticks. The expected health adds five times
        // HOTHealAbility plus 1; with HOTHealAbility at 2, for example, the boss would end 11
        // higher. The Drowned must be gone, two LightningBolts must exist and the player's second
        // velocity component must exceed 0.7.
        float hp = boss.m_21223_();
        tick(boss, 14);
        assertTrue(boss.getActivated());
        assertTrue(drowned.m_213877_());
        assertEquals(hp + 5 * (float) MKBConfig.HOTHealAbility + 1, boss.m_21223_(), 1e-3);
        assertEquals(2, all(level, LightningBolt.class).size());
        assertTrue(p.m_20184_().f_82480_ > 0.7);
        // Restored to full health, the now activated boss must not pick TRANSFORM again.
        boss.m_21153_(boss.m_21233_());
        assertNotEquals(HeartOfTitanium.TRANSFORM, choose(boss));
        // HOTHP is a static shared by every test, so the old value is saved and put back in
        // finally even when an assertion fails.
        double hpMultiplier = MKBConfig.HOTHP;
        MKBConfig.HOTHP = 3;
        try {
            HeartOfTitanium big = boss(new ServerLevel());
            // With the multiplier at 3 the new boss must report 450 max health, and at full health
            // it still picks nothing, so the phase check follows the health fraction and not the
            // multiplier.
            assertEquals(450, big.m_21233_(), 1e-3);
            assertEquals(IAnimatedEntity.NO_ANIMATION, choose(big), "a full-health boss keeps phase one whatever the multiplier");
        } finally {
            MKBConfig.HOTHP = hpMultiplier;
        }
    }

    /**
     * For each seed from 1 to 16 a boss is killed through m_6667_ with a source from m_269291_,
     * and every dropped item must be ACTIVATED_BIO_TITANIUM in a stack of at most 2.
     */
    @Test void hotDropsAndSavedState() {
        int items = 0;
        for (long seed = 1; seed <= 16; seed++) {
            ServerLevel level = new ServerLevel(seed);
            HeartOfTitanium boss = spawn(level, MKBEntityTypes.HEART_OF_TITANIUM, 0.5, 64, 0.5);
            boss.m_6667_(boss.m_269291_().m_269425_());
            for (ItemEntity drop : all(level, ItemEntity.class)) {
                assertEquals(MKBItems.ACTIVATED_BIO_TITANIUM.get(), drop.m_32055_().m_41720_());
                assertTrue(drop.m_32055_().m_41613_() <= 2);
                items += drop.m_32055_().m_41613_();
            }
        }
        // Summed over 16 bosses, the total must lie strictly between 16 and 32: all bosses
        // dropping 1 gives 16 and all dropping 2 gives 32, and both fail, so the seeds must
        // produce a mix.
        assertTrue(items > 16 && items < 32, "1-2 per boss: " + items);
        // The second half saves one boss into a CompoundTag with m_20240_ and loads it into a new
        // instance with m_20258_.
        ServerLevel level = new ServerLevel();
        HeartOfTitanium boss = boss(level);
        // Health 60 and one AI step come before the save; the copy must report activated and write
        // 60 under "minHealth" when saved again.
        boss.m_21153_(60);
        boss.m_8107_();
        boss.setActivated(true);
        HeartOfTitanium copy = MKBEntityTypes.HEART_OF_TITANIUM.get().m_20615_(level);
        copy.m_20258_(boss.m_20240_(new CompoundTag()));
        assertTrue(copy.getActivated());
        assertEquals(60F, copy.m_20240_(new CompoundTag()).m_128457_("minHealth"));
    }

    /**
     * With the player inside the water box, one AI step must not add TITANIZING to the boss.
     */
    @Test void hotWeakenedOutOfWater() {
        ServerLevel level = new ServerLevel();
        HeartOfTitanium boss = boss(level);
        ServerPlayer p = player(level, 0.5, 63, 8.5);
        boss.m_6710_(p);
        boss.m_8107_();
        assertFalse(boss.m_21023_(MKBEffects.TITANIZING.get()));
        // y 80 is above the water's top layer at 66. After one more step the boss must carry
        // TITANIZING at amplifier 1 for 160 ticks and MobEffects.f_19606_ at amplifier 1.
        p.m_6034_(0.5, 80, 8.5);
        boss.m_8107_();
        MobEffectInstance weak = boss.m_21124_(MKBEffects.TITANIZING.get());
        assertEquals(1, weak.m_19564_());
        assertEquals(160, weak.m_19557_());
        assertEquals(1, boss.m_21124_(MobEffects.f_19606_).m_19564_());
    }

    /**
     * TRIDENT_SPAWN is forced, and 19 steps later exactly one WaterTrident exists with m_20068_
     * false.
     */
    @Test void hotRangedAttacksFireWaterTridents() {
        ServerLevel level = new ServerLevel();
        HeartOfTitanium boss = boss(level);
        ServerPlayer p = player(level, 0.5, 63, 12.5);
        boss.m_6710_(p);
        boss.setAnimation(HeartOfTitanium.TRIDENT_SPAWN);
        tick(boss, 19);
        List<WaterTrident> tridents = all(level, WaterTrident.class);
        assertEquals(1, tridents.size());
        assertFalse(tridents.get(0).m_20068_());
        // The first trident is removed so the TRACE count starts from zero.
        level.entities().removeIf(e -> e instanceof WaterTrident);
        // After 7 steps of TRACE exactly one trident exists, with m_20068_ true and the boss as
        // its m_19749_.
        boss.setAnimation(HeartOfTitanium.TRACE);
        tick(boss, 7);
        tridents = all(level, WaterTrident.class);
        assertEquals(1, tridents.size());
        assertTrue(tridents.get(0).m_20068_() && tridents.get(0).m_19749_() == boss);
    }

    /**
     * Reads the private bossEvent field through the field helper to inspect its player list and
     * progress.
     */
    @Test void bossBar() throws Exception {
        ServerLevel level = new ServerLevel();
        HeartOfTitanium boss = spawn(level, MKBEntityTypes.HEART_OF_TITANIUM, 0.5, 64, 0.5);
        ServerPlayer p = player(level, 0.5, 64, 8.5);
        // A stone wall at z 4 stands between the boss at z 0.5 and the player at z 8.5. After
        // m_6457_ the bar's id is registered in ClientProxy with render type 1, yet the player is
        // not added while the wall is there.
        fill(level, STONE, -3, 62, 4, 3, 68, 4);
        MKBServerBossEvent bar = field(boss, "bossEvent");
        boss.m_6457_(p);
        assertEquals(1, ClientProxy.bossBarRenderTypes.get(bar.m_18860_()));
        assertFalse(bar.m_8324_().contains(p));
        // Clearing the wall with f_50016_ and setting health to 75 lets 4 ticks add the player. A
        // progress of 0.5 from 75 health implies 150 max health, matching the 450 asserted earlier
        // for a multiplier of 3.
        fill(level, Blocks.f_50016_.m_49966_(), -3, 62, 4, 3, 68, 4);
        boss.m_21153_(75);
        tick(boss, 4);
        assertTrue(bar.m_8324_().contains(p));
        assertEquals(0.5F, bar.m_142717_(), 1e-3);
        // m_6452_ takes the player off the bar and also removes the bar's entry from
        // ClientProxy.bossBarRenderTypes.
        boss.m_6452_(p);
        assertFalse(bar.m_8324_().contains(p));
        assertFalse(ClientProxy.bossBarRenderTypes.containsKey(bar.m_18860_()));
    }

    /**
     * m_6518_ with a NATURAL spawn must put Items.f_42411_ in the main hand. A ranged attack at
     * power 1.0 must add exactly one SoulBoneArrow, and a melee hit must leave curse amplifier 1
     * on the player.
     */
    @Test void soulSkuller() {
        ServerLevel level = new ServerLevel();
        SoulSkuller skuller = spawn(level, MKBEntityTypes.SOUL_SKULLER, 0.5, 64, 0.5);
        skuller.m_6518_(level, null, MobSpawnType.NATURAL, null, null);
        assertEquals(Items.f_42411_, skuller.m_21205_().m_41720_());
        ServerPlayer p = player(level, 0.5, 64, 3.5);
        skuller.m_6504_(p, 1.0F);
        assertEquals(1, all(level, SoulBoneArrow.class).size());
        skuller.m_7327_(p);
        assertEquals(1, curse(p));
        // The skuller refuses a CURSE_OF_RESENTMENT instance on itself: m_7292_ returns false.
        assertFalse(skuller.m_7292_(new MobEffectInstance(MKBEffects.CURSE_OF_RESENTMENT.get(), 100)));
        // At 10 health, after m_6703_ with the player and one tick, the held item must switch to
        // Items.f_42420_ and MobEffects.f_19596_ must last 600 ticks.
        skuller.m_21153_(10);
        skuller.m_6703_(p);
        skuller.m_8119_();
        assertEquals(Items.f_42420_, skuller.m_21205_().m_41720_());
        assertEquals(600, skuller.m_21124_(MobEffects.f_19596_).m_19557_());
    }

    /**
     * The same position is checked three times with NATURAL spawning and the level's f_46441_
     * random source.
     */
    @Test void soulSkullerSpawnRules() {
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        EntityType<SoulSkuller> type = MKBEntityTypes.SOUL_SKULLER.get();
        assertFalse(SoulSkuller.canSpawn(type, level, MobSpawnType.NATURAL, pos, level.f_46441_));
        // Fails with nothing under pos, passes once STONE is placed at pos.m_7495_().
        level.m_46597_(pos.m_7495_(), STONE);
        assertTrue(SoulSkuller.canSpawn(type, level, MobSpawnType.NATURAL, pos, level.f_46441_));
        // Switching to PEACEFUL makes the check fail again even with the stone still there.
        level.setDifficulty(Difficulty.PEACEFUL);
        assertFalse(SoulSkuller.canSpawn(type, level, MobSpawnType.NATURAL, pos, level.f_46441_));
    }

    /**
     * The player is 5 blocks away and set as the wraith's target before the charge goal is looked
     * up by class name.
     */
    @Test void wraith() {
        ServerLevel level = new ServerLevel();
        Wraith wraith = spawn(level, MKBEntityTypes.WRAITH, 0.5, 64, 0.5);
        ServerPlayer p = player(level, 0.5, 64, 5.5);
        wraith.m_6710_(p);
        Goal charge = goal(wraith, "WraithChargeAttackGoal");
        // m_8036_ is polled until the goal can start, failing the test after 500 refusals so the
        // loop cannot run forever.
        int tries = 0;
        while (!charge.m_8036_()) assertTrue(tries++ < 500);
        charge.m_8056_();
        assertTrue(wraith.isCharging());
        // Moving the wraith to z 5.2, 0.3 from the player at 5.5, lets one m_8037_ step end the
        // charge with a hit: charging stops, curse amplifier 0 is applied and the player loses
        // health.
        wraith.m_6034_(0.5, 64, 5.2);
        charge.m_8037_();
        assertFalse(wraith.isCharging());
        assertEquals(0, curse(p));
        assertTrue(p.m_21223_() < p.m_21233_());
        // At 0 health, two ticks must leave exactly one SoulBoom in the level and m_20068_ true on
        // the wraith.
        wraith.m_21153_(0);
        tick(wraith, 2);
        List<SoulBoom> booms = all(level, SoulBoom.class);
        assertEquals(1, booms.size());
        assertTrue(wraith.m_20068_());
    }

    /**
     * A borer one block from the player must report a successful melee hit and set the player's
     * m_20094_ to exactly 2000.
     */
    @Test void subworldBorer() {
        ServerLevel level = new ServerLevel();
        Mob borer = spawn(level, MKBEntityTypes.SUBWORLD_BORER, 0.5, 64, 0.5);
        ServerPlayer p = player(level, 0.5, 64, 1.5);
        assertTrue(borer.m_7327_(p));
        assertEquals(2000, p.m_20094_());
    }

    /**
     * A 9 by 9 stone floor at y 63 lies under the impact point (0.5, 64, 0.5); the owner stands 20
     * blocks off.
     */
    @Test void meteoriteRock() {
        ServerLevel level = new ServerLevel();
        fill(level, STONE, -4, 63, -4, 4, 63, 4);
        ServerPlayer owner = player(level, 20.5, 64, 0.5);
        // near stands on the impact point and far 3 blocks along the first axis; moving stands 3
        // blocks along the third axis.
        ServerPlayer near = player(level, 0.5, 64, 0.5), far = player(level, 3.5, 64, 0.5);
        ServerPlayer moving = player(level, 0.5, 64, 3.5);
        // moving starts with velocity 0.4 in its third component, and must end below 0.5 there.
        moving.m_20256_(new Vec3(0, 0, 0.4));
        MeteoriteRock rock = new MeteoriteRock(level, owner, new Vec3(0.5, 64, 0.5));
        level.m_7967_(rock);
        // Within 40 steps the rock must be removed. The owner keeps full health, near loses more
        // than far, far loses some, gets m_20094_ 120 and a positive second velocity component.
        tick(rock, 40);
        assertTrue(rock.m_213877_());
        assertEquals(owner.m_21233_(), owner.m_21223_());
        assertTrue(near.m_21223_() < far.m_21223_() && far.m_21223_() < far.m_21233_());
        assertEquals(120, far.m_20094_());
        assertTrue(far.m_20184_().f_82480_ > 0);
        assertTrue(moving.m_20184_().f_82481_ < 0.5);
    }

    /**
     * The block is launched from the origin with velocity (0, 0.5, 0). The uncapped while loop
     * counts steps until m_213877_ is true, and the count must be more than 10 and under 30.
     */
    @Test void fallingBlockLifetime() {
        ServerLevel level = new ServerLevel();
        level.m_46597_(BlockPos.f_121853_, STONE);
        MKBFallingBlockEntity up = new MKBFallingBlockEntity(level, BlockPos.f_121853_, new Vec3(0, 0.5, 0));
        assertEquals(STONE, up.getBlockState());
        int life = 0;
        while (!up.m_213877_()) { level.m_8647_(up); life++; }
        assertTrue(life > 10 && life < 30, "falls back below its start: " + life);
        // With zero velocity and m_20242_(true) the entity survives 300 steps and the very next
        // m_8119_ removes it, so its lifetime limit falls between 300 and 301 steps.
        MKBFallingBlockEntity floating = new MKBFallingBlockEntity(level, BlockPos.f_121853_, Vec3.f_82478_);
        floating.m_20242_(true);
        tick(floating, 300);
        assertFalse(floating.m_213877_());
        floating.m_8119_();
        assertTrue(floating.m_213877_());
    }

    /**
     * A trident built with the true flag and m_36781_(20), thrown at speed 1.5 toward a player 4
     * blocks away, must be removed within 10 steps, take exactly 9 health and leave f_19802_ at 8.
     */
    @Test void waterTrident() {
        ServerLevel level = new ServerLevel();
        HeartOfTitanium boss = spawn(level, MKBEntityTypes.HEART_OF_TITANIUM, 0.5, 64, 0.5);
        ServerPlayer p = player(level, 0.5, 64, 4.5);
        WaterTrident trident = new WaterTrident(level, boss, true);
        trident.m_36781_(20);
        trident.m_6686_(0, 0, 1, 1.5F, 0);
        level.m_7967_(trident);
        tick(trident, 10);
        assertTrue(trident.m_213877_());
        assertEquals(p.m_21233_() - 9, p.m_21223_(), 1e-3);
        assertEquals(8, p.f_19802_);
        // A trident without the flag, sent straight up at 0.1 with m_20242_(true), survives 241
        // steps and is gone within 2 more, so its lifetime ends at 242 or 243 steps.
        WaterTrident stray = new WaterTrident(level, boss);
        stray.m_20242_(true);
        stray.m_6686_(0, 1, 0, 0.1F, 0);
        tick(stray, 241);
        assertFalse(stray.m_213877_());
        tick(stray, 2);
        assertTrue(stray.m_213877_());
    }

    /**
     * Using a stack of two SUGAR_TOTEMs leaves one in the stack and spawns a SugarElf.
     */
    @Test void sugarElf() {
        ServerLevel level = new ServerLevel();
        ServerPlayer p = player(level, 0.5, 64, 0.5);
        ItemStack totem = new ItemStack(MKBItems.SUGAR_TOTEM.get(), 2);
        p.m_21008_(InteractionHand.MAIN_HAND, totem);
        totem.m_41720_().m_7203_(level, p, InteractionHand.MAIN_HAND);
        assertEquals(1, totem.m_41613_());
        // The elf is read back as the first SugarElf in the level, which assumes the use above
        // added exactly one.
        SugarElf elf = all(level, SugarElf.class).get(0);
        // Interacting with 5 Items.f_42501_ must use one of them and set the elf's m_21805_ to the
        // player's m_20148_.
        ItemStack sugar = new ItemStack(Items.f_42501_, 5);
        p.m_21008_(InteractionHand.MAIN_HAND, sugar);
        elf.m_6071_(p, InteractionHand.MAIN_HAND);
        assertEquals(4, sugar.m_41613_());
        assertEquals(p.m_20148_(), elf.m_21805_());
        // From 10 health, 60 steps must bring the elf to at least 18 health and leave its main
        // hand empty.
        elf.m_21153_(10);
        tick(elf, 60);
        assertTrue(elf.m_21223_() >= 18);
        assertTrue(elf.m_21205_().m_41619_());
        // Interacting with a SUGAR_STEEL_INGOT removes the elf and drops a SUGAR_TOTEM item
        // entity.
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(MKBItems.SUGAR_STEEL_INGOT.get()));
        elf.m_6071_(p, InteractionHand.MAIN_HAND);
        assertTrue(elf.m_213877_());
        assertTrue(all(level, ItemEntity.class).stream().anyMatch(i -> i.m_32055_().m_41720_() == MKBItems.SUGAR_TOTEM.get()));
    }

    /**
     * The elf is spawned at 2 above and 4 away from the player and bound to it with m_21816_; both
     * goals are fetched by class name.
     */
    @Test void sugarElfHealsAndFollowsOwner() {
        ServerLevel level = new ServerLevel();
        ServerPlayer p = player(level, 0.5, 64, 0.5);
        SugarElf elf = spawn(level, MKBEntityTypes.SUGAR_ELF, 0.5, 66, 4.5);
        elf.m_21816_(p.m_20148_());
        Goal heal = goal(elf, "HealOwnerGoal"), follow = goal(elf, "FollowOwnerGoal");
        // HealOwnerGoal refuses while the owner is at full health and accepts once the owner is at
        // 10.
        assertFalse(heal.m_8036_());
        p.m_21153_(10);
        assertTrue(heal.m_8036_());
        // Starting the goal puts SUGAR_CORE in the elf's hand. Twenty m_8037_ steps must fire a
        // SweetBullet that is removed within 10 steps, leaving the owner at 14, a 4-point heal.
        heal.m_8056_();
        assertEquals(MKBItems.SUGAR_CORE.get(), elf.m_21205_().m_41720_());
        for (int i = 0; i < 20; i++) heal.m_8037_();
        SweetBullet bullet = all(level, SweetBullet.class).get(0);
        tick(bullet, 10);
        assertTrue(bullet.m_213877_());
        assertEquals(14, p.m_21223_(), 1e-3);
        // A bullet fired straight up at 0.5 hits nothing and must be removed by step 81, per the
        // message.
        SweetBullet stray = new SweetBullet(level, elf, 4F);
        stray.m_6686_(0, 1, 0, 0.5F, 0);
        tick(stray, 81);
        assertTrue(stray.m_213877_(), "a bullet that misses expires");
        // FollowOwnerGoal refuses with the owner 4 blocks away and starts once the owner moves 20
        // blocks off.
        assertFalse(follow.m_8036_());
        p.m_6034_(0.5, 64, 20.5);
        assertTrue(follow.m_8036_());
        follow.m_8056_();
        follow.m_8037_();
        // After one step the navigation target must be exactly BlockPos (0, 67, 20).
        assertEquals(new BlockPos(0, 67, 20), elf.m_21573_().m_26570_().m_77406_());
    }

    /**
     * A gift with rate 0.001 for player p must be removed by step 121 and leave at least one item
     * entity, each saving p's m_20148_ under "Owner".
     */
    @Test void magicTicket() {
        ServerLevel level = new ServerLevel();
        ServerPlayer p = player(level, 0.5, 64, 0.5);
        MagicGift gift = new MagicGift(level, p, 0.001F);
        level.m_7967_(gift);
        tick(gift, 121);
        assertTrue(gift.m_213877_());
        List<ItemEntity> items = all(level, ItemEntity.class);
        assertFalse(items.isEmpty());
        for (ItemEntity item : items) assertEquals(p.m_20148_(), item.m_20240_(new CompoundTag()).m_128342_("Owner"));
    }

    /**
     * Each rate is paired with the "Rarity" it must save. Values sit just either side of each
     * boundary: 0.0119 gives 4 and 0.012 gives 3, 0.149 gives 3 and 0.15 gives 2, 0.449 gives 2
     * and 0.45 gives 1.
     */
    @Test void magicGiftRarityByRate() {
        ServerLevel level = new ServerLevel();
        ServerPlayer p = player(level, 0.5, 64, 0.5);
        float[] rates = {0.0119F, 0.012F, 0.149F, 0.15F, 0.449F, 0.45F};
        int[] rarity = {4, 3, 3, 2, 2, 1};
        for (int i = 0; i < rates.length; i++)
            assertEquals(rarity[i], new MagicGift(level, p, rates[i]).m_20240_(new CompoundTag()).m_128451_("Rarity"), "rate " + rates[i]);
    }

    /**
     * A SoulBoom of power 4 centred on the owner, with the victim one block away along the first
     * axis.
     */
    @Test void soulScepter() {
        ServerLevel level = new ServerLevel();
        ServerPlayer owner = player(level, 0.5, 64, 0.5), victim = player(level, 1.5, 64, 0.5);
        SoulBoom boom = new SoulBoom(level, owner, 4.0F, new Vec3(0.5, 64, 0.5));
        level.m_7967_(boom);
        tick(boom, 8);
        assertEquals(victim.m_21233_() - 4, victim.m_21223_(), 1e-3);
        // After 8 steps the victim has lost exactly 4 health, carries curse amplifier 2 for 600
        // ticks and moves above 0.5 in its first velocity component; the owner keeps full health.
        // Ten more steps remove the boom.
        assertEquals(2, curse(victim));
        assertEquals(600, victim.m_21124_(MKBEffects.CURSE_OF_RESENTMENT.get()).m_19557_());
        assertTrue(victim.m_20184_().f_82479_ > 0.5);
        assertEquals(owner.m_21233_(), owner.m_21223_());
        tick(boom, 10);
        assertTrue(boom.m_213877_());
    }

    /**
     * The trident stack carries f_44955_ at 3 and f_44958_ and f_44959_ at 1. The victim is 6
     * blocks ahead of the owner and the bystander 2 blocks to its side.
     */
    @Test void titandent() {
        ServerLevel level = new ServerLevel();
        // m_46707_ is set to 1.0F on the level before anything is thrown.
        level.m_46707_(1.0F);
        ServerPlayer owner = player(level, 0.5, 64, 0.5);
        ServerPlayer victim = player(level, 0.5, 64, 6.5), bystander = player(level, 2.5, 64, 6.5);
        ItemStack stack = new ItemStack(MKBItems.TITANDENT.get());
        stack.m_41663_(Enchantments.f_44955_, 3);
        stack.m_41663_(Enchantments.f_44958_, 1);
        stack.m_41663_(Enchantments.f_44959_, 1);
        ThrownTitandent thrown = new ThrownTitandent(level, owner, stack);
        thrown.m_6686_(0, 0, 1, 2.5F, 0);
        level.m_7967_(thrown);
        tick(thrown, 2);
        // Two steps after the throw exactly nine WaterTridents must exist; they are then removed
        // so only the Titandent itself can hit the victim.
        assertEquals(9, all(level, WaterTrident.class).size());
        level.entities().removeIf(e -> e instanceof WaterTrident);
        tick(thrown, 2);
        assertEquals(victim.m_21233_() - 11, victim.m_21223_(), 1e-3);
        // After 2 more steps the victim has lost exactly 11 health. Three LightningBolts must
        // exist, one on the victim's block position, which the message attributes to channeling
        // plus two from multishot.
        List<BlockPos> struck = all(level, LightningBolt.class).stream().map(Entity::m_20183_).toList();
        assertTrue(struck.contains(victim.m_20183_()));
        assertEquals(3, struck.size(), "channeling bolt plus two from multishot");
        // The distance to the owner is sampled, and after 5 more steps it must be smaller while
        // the Titandent is still in the level.
        double before = thrown.m_20270_(owner);
        tick(thrown, 5);
        assertTrue(thrown.m_20270_(owner) < before, "loyalty brings it back");
        assertFalse(thrown.m_213877_());
    }

    /**
     * The chain has f_44977_ at level 5 and a chain-out count of 3; a PrismarineFragment thrown at
     * 1.5 heads for a victim 3 blocks ahead.
     */
    @Test void tideChain() {
        ServerLevel level = new ServerLevel();
        ServerPlayer owner = player(level, 0.5, 64, 0.5), victim = player(level, 0.5, 64, 3.5);
        ItemStack chain = new ItemStack(MKBItems.TIDE_CHAIN.get());
        chain.m_41663_(Enchantments.f_44977_, 5);
        TideChainItem.setChainOutCount(chain, 3);
        owner.m_21008_(InteractionHand.MAIN_HAND, chain);
        PrismarineFragment fragment = new PrismarineFragment(level, owner, chain, InteractionHand.MAIN_HAND);
        fragment.m_6686_(0, 0, 1, 1.5F, 0);
        level.m_7967_(fragment);
        // Steps one at a time, at most 5, until the victim is hurt. The hit must take exactly 4.5
        // health and leave f_19802_ at 10.
        for (int i = 0; i < 5 && victim.m_21223_() == victim.m_21233_(); i++) tick(fragment, 1);
        assertEquals(victim.m_21233_() - 4.5F, victim.m_21223_(), 1e-3);
        assertEquals(10, victim.f_19802_);
        // After 40 more steps, five m_6123_ calls with the owner must remove the fragment and
        // lower the chain-out count from 3 to 2.
        tick(fragment, 40);
        for (int i = 0; i < 5; i++) fragment.m_6123_(owner);
        assertTrue(fragment.m_213877_());
        assertEquals(2, TideChainItem.getChainOutCount(chain));
    }

    /**
     * A Blaze 3 blocks ahead is hit by a SnowballWithStone thrown at 1.5; the ball is removed
     * within 5 steps and takes exactly 6 health.
     */
    @Test void throwables() {
        ServerLevel level = new ServerLevel();
        ServerPlayer p = player(level, 0.5, 64, 0.5);
        Blaze blaze = spawn(level, () -> EntityType.f_20551_, 0.5, 64, 3.5);
        SnowballWithStone ball = new SnowballWithStone(level, p);
        ball.m_6686_(0, 0, 1, 1.5F, 0);
        level.m_7967_(ball);
        tick(ball, 5);
        assertTrue(ball.m_213877_());
        assertEquals(blaze.m_21233_() - 6, blaze.m_21223_(), 1e-3);
        // A 3 by 3 stone slab at y 60 with a water column at (0, 61 to 62, 11). The first star
        // starts inside that water moving down.
        fill(level, STONE, -1, 60, 10, 1, 60, 12);
        fill(level, WATER, 0, 61, 11, 0, 62, 11);
        CoralStar star = new CoralStar(level, 0.5, 62.5, 11.5);
        star.m_5602_(p);
        star.m_20334_(0, -1, 0);
        level.m_7967_(star);
        tick(star, 5);
        // Within 5 steps (0, 61, 11) must have become CORAL_MUSH_BLOCK with f_61362_ true.
        BlockState mush = level.m_8055_(new BlockPos(0, 61, 11));
        assertEquals(MKBBlocks.CORAL_MUSH_BLOCK.get(), mush.m_60734_());
        assertTrue(mush.m_61143_(BlockStateProperties.f_61362_));
        // The second star starts at x 1.5, over stone with no water placed above it, and must
        // instead leave a CORAL_STAR item entity.
        CoralStar dry = new CoralStar(level, 1.5, 61.5, 11.5);
        dry.m_5602_(p);
        dry.m_20334_(0, -1, 0);
        level.m_7967_(dry);
        tick(dry, 5);
        assertTrue(all(level, ItemEntity.class).stream().anyMatch(i -> i.m_32055_().m_41720_() == MKBItems.CORAL_STAR.get()));
    }

    /**
     * The archer wears ROSE_GOLD_LEGGINGS. A RoseArrow hit must give the target EMBRACE_OF_ROSE
     * for 320 ticks at amplifier 1.
     */
    @Test void roseTearBow() {
        ServerLevel level = new ServerLevel();
        ServerPlayer archer = player(level, 0.5, 64, 0.5), target = player(level, 0.5, 64, 4.5);
        archer.m_8061_(net.minecraft.world.entity.EquipmentSlot.LEGS, new ItemStack(MKBItems.ROSE_GOLD_LEGGINGS.get()));
        shoot(level, new RoseArrow(level, archer));
        MobEffectInstance rose = target.m_21124_(MKBEffects.EMBRACE_OF_ROSE.get());
        assertEquals(320, rose.m_19557_());
        assertEquals(1, rose.m_19564_());
        // f_19802_ is zeroed between the two shots so the value left by the first hit does not
        // carry into the second. The SoulBoneArrow must then leave curse amplifier 1.
        target.f_19802_ = 0;
        shoot(level, new SoulBoneArrow(level, archer));
        assertEquals(1, curse(target));
    }

    /**
     * Fires the arrow at speed 2.0 toward a target 4 blocks away and requires it to be removed
     * within 4 steps.
     */
    private static void shoot(Level level, net.minecraft.world.entity.projectile.AbstractArrow arrow) {
        arrow.m_6686_(0, 0, 1, 2.0F, 0);
        level.m_7967_(arrow);
        tick(arrow, 4);
        assertTrue(arrow.m_213877_());
    }
}
