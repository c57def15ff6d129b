/*
 * Checks the mod's items, effects and enchantments on a seeded ServerLevel. Helpers make a player
 * holding a given stack, place Blaze targets at chosen distances along one axis, step living
 * entities with m_8119_, and read back effect amplifiers, summed attribute modifiers and
 * cooldowns. Most tests call an item's own use, finish-using, interact or use-on method and
 * compare exact numbers; others hurt entities or post a Forge CriticalHitEvent so the mod's event
 * handlers run. Static MKBConfig values that a test changes are put back in a finally block.
 */
package com.synoto.makit_better;

import com.synoto.makit_better.config.MKBConfig;
import com.synoto.makit_better.effects.CurseOfResentmentEffect;
import com.synoto.makit_better.init.MKBBlocks;
import com.synoto.makit_better.init.MKBEffects;
import com.synoto.makit_better.init.MKBEnchantments;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.items.BloodVesselItem;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageEffects;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.gossip.GossipType;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.common.ForgeMod;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ItemEffectsTest {
    /**
     * Runs TestHost.load once before any test in the class.
     */
    @BeforeAll static void load() { TestHost.load(); }

    /**
     * Makes a player named "p", adds it to the level, then puts held in the main hand; tests such
     * as breathingBag and bouquet read back the same stack object they passed in.
     */
    private static ServerPlayer player(ServerLevel level, ItemStack held) {
        ServerPlayer player = new ServerPlayer(level.m_7654_(), level, "p");
        level.m_7967_(player);
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        return player;
    }

    /**
     * Places a Blaze at (0, 0, z) with both angles 0; the z argument sets its distance from the
     * player at the origin and keeps several targets apart.
     */
    private static LivingEntity blaze(ServerLevel level, double z) {
        LivingEntity mob = EntityType.f_20551_.m_20615_(level);
        mob.m_7678_(0, 0, z, 0, 0);
        level.m_7967_(mob);
        return mob;
    }

    /**
     * Calls m_8119_ directly rather than the level's step, so only this entity advances.
     */
    private static void tick(LivingEntity entity, int times) {
        for (int i = 0; i < times; i++) entity.m_8119_();
    }

    /**
     * Uses the held item, advances the player 5 steps and requires m_21254_ to be true; every
     * shield test that follows depends on this precondition.
     */
    private static void raise(ServerPlayer player) {
        ItemStack held = player.m_21205_();
        held.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        tick(player, 5);
        assertTrue(player.m_21254_());
    }

    /**
     * A damage source from m_269333_ naming the attacker, used for every melee-style hit in these
     * tests.
     */
    private static DamageSource hit(LivingEntity attacker) {
        return attacker.m_269291_().m_269333_(attacker);
    }

    /**
     * Returns -99 when the effect is absent, so absence cannot be mistaken for amplifier 0.
     */
    private static int amp(LivingEntity entity, MobEffect effect) {
        MobEffectInstance instance = entity.m_21124_(effect);
        return instance == null ? -99 : instance.m_19564_();
    }

    /**
     * Filters the level's entities by class into a list that does not see entities added
     * afterwards.
     */
    private static <T> List<T> spawned(ServerLevel level, Class<T> type) {
        return level.entities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Sums the amounts of all modifiers the stack gives the attribute in that slot; an empty
     * collection sums to 0.0, which the MAINHAND check for LIGHTNESS expects.
     */
    private static double modifier(ItemStack stack, EquipmentSlot slot, Attribute attribute) {
        return stack.m_41638_(slot).get(attribute).stream().mapToDouble(AttributeModifier::m_22218_).sum();
    }

    /**
     * Builds a UseOnContext for the main hand whose hit uses Vec3.m_82512_(pos), face UP and
     * inside false, and returns the item's result.
     */
    private static InteractionResult useOn(ServerPlayer player, BlockPos pos) {
        ItemStack held = player.m_21205_();
        return held.m_41720_().m_6225_(new UseOnContext(player.m_9236_(), player, InteractionHand.MAIN_HAND, held,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false)));
    }

    /**
     * Seed 1 keeps random rolls repeatable across runs; the blazes stand 1.5 on either side of the
     * player.
     */
    @Test
    void bloodyTearKernel() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, new ItemStack(MKBItems.BLOODY_TEAR_KERNEL.get()));
        LivingEntity near = blaze(level, 1.5);
        blaze(level, -1.5);
        Item kernel = MKBItems.BLOODY_TEAR_KERNEL.get();
        // Use must succeed, give SANGUINARY_THIRST for 800 ticks and push the blaze at z 1.5
        // toward positive z.
        assertEquals(InteractionResult.SUCCESS, kernel.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        assertEquals(800, player.m_21124_(MKBEffects.SANGUINARY_THIRST.get()).m_19557_());
        assertTrue(near.m_20184_().f_82481_ > 0);
        // The cooldown reads above zero when given 1139 and zero when given 1140, placing its
        // length at 1140 ticks.
        assertTrue(player.m_36335_().m_41521_(kernel, 1139) > 0);
        assertEquals(0, player.m_36335_().m_41521_(kernel, 1140));
    }

    /**
     * The vessel is in the off hand while the player hits a blaze for 100; that hit must add
     * between 0.1 and 1.1 filling.
     */
    @Test
    void bloodVessel() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, ItemStack.f_41583_);
        ItemStack vessel = new ItemStack(MKBItems.BLOOD_VESSEL.get());
        player.m_21008_(InteractionHand.OFF_HAND, vessel);
        blaze(level, 1).m_6469_(hit(player), 100);
        float filling = BloodVesselItem.getFilling(vessel);
        assertTrue(filling >= 0.1F && filling <= 1.1F, "filling " + filling);
        // With filling set to 20, the next such hit must swap the off-hand item for
        // BLOOD_VESSEL_FILLED.
        BloodVesselItem.setFilling(vessel, 20F);
        blaze(level, 1).m_6469_(hit(player), 100);
        assertSame(MKBItems.BLOOD_VESSEL_FILLED.get(), player.m_21206_().m_41720_());
    }

    /**
     * From 100 air one use must succeed, raise air to 280 (180 more) and set the bag's damage
     * value to 180.
     */
    @Test
    void breathingBag() {
        ServerLevel level = new ServerLevel(1L);
        ItemStack bag = new ItemStack(MKBItems.BREATHING_BAG.get());
        ServerPlayer player = player(level, bag);
        player.m_20301_(100);
        assertEquals(InteractionResult.SUCCESS, bag.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        assertEquals(280, player.m_20146_());
        assertEquals(180, bag.m_41773_());
        // With air at m_6062_, a second use must change the damage value from 180 to 144, 36
        // lower.
        player.m_20301_(player.m_6062_());
        bag.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(144, bag.m_41773_());
    }

    /**
     * A MINOR_NEGATIVE gossip of 5 is added first. Giving the bouquet must succeed, raise m_35532_
     * by exactly 12 and use one of the two flowers.
     */
    @Test
    void bouquet() {
        ServerLevel level = new ServerLevel(1L);
        ItemStack flowers = new ItemStack(MKBItems.BOUQUET.get(), 2);
        ServerPlayer player = player(level, flowers);
        Villager villager = EntityType.f_20492_.m_20615_(level);
        level.m_7967_(villager);
        villager.m_35517_().m_26191_(player.m_20148_(), GossipType.MINOR_NEGATIVE, 5);
        int before = villager.m_35532_(player);
        assertEquals(InteractionResult.SUCCESS, flowers.m_41720_().m_6880_(flowers, player, villager, InteractionHand.MAIN_HAND));
        assertEquals(before + 12, villager.m_35532_(player));
        assertEquals(1, flowers.m_41613_());
    }

    /**
     * The villager is never added to the level and has no gossip: the result is PASS, the
     * reputation stays 0 and both flowers remain.
     */
    @Test
    void bouquetLeavesAGoodOpinionAlone() {
        ServerLevel level = new ServerLevel(1L);
        ItemStack flowers = new ItemStack(MKBItems.BOUQUET.get(), 2);
        ServerPlayer player = player(level, flowers);
        Villager villager = EntityType.f_20492_.m_20615_(level);
        assertEquals(InteractionResult.PASS, flowers.m_41720_().m_6880_(flowers, player, villager, InteractionHand.MAIN_HAND));
        assertEquals(0, villager.m_35532_(player));
        assertEquals(2, flowers.m_41613_());
    }

    /**
     * f_19596_ is active for 100 ticks before drinking; afterwards it must last 280 ticks, and the
     * returned stack must be Items.f_42590_.
     */
    @Test
    void cherryFood() {
        ServerLevel level = new ServerLevel(1L);
        ItemStack drink = new ItemStack(MKBItems.CHERRY_HONEY_BREWING.get());
        ServerPlayer player = player(level, drink);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100));
        ItemStack left = drink.m_41720_().m_5922_(drink, level, player);
        assertEquals(280, player.m_21124_(MobEffects.f_19596_).m_19557_());
        assertSame(Items.f_42590_, left.m_41720_());
        // f_19597_ is added and f_19596_ cleared before a second drink, which must remove
        // f_19597_.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200));
        player.m_21195_(MobEffects.f_19596_);
        ItemStack more = new ItemStack(MKBItems.CHERRY_HONEY_BREWING.get());
        more.m_41720_().m_5922_(more, level, player);
        assertFalse(player.m_21023_(MobEffects.f_19597_));
    }

    /**
     * Two wild berries from no curse must leave amplifier 1 lasting 520 ticks.
     */
    @Test
    void soulBerries() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, ItemStack.f_41583_);
        ItemStack wild = new ItemStack(MKBItems.WILD_SOUL_BERRIES.get(), 4);
        wild.m_41720_().m_5922_(wild, level, player);
        wild.m_41720_().m_5922_(wild, level, player);
        MobEffect curse = MKBEffects.CURSE_OF_RESENTMENT.get();
        assertEquals(1, amp(player, curse));
        assertEquals(520, player.m_21124_(curse).m_19557_());
        // Starting from amplifier 3 for 400 ticks, one soul berry must lower it to 2 with 240
        // ticks left and use one of the four berries.
        player.m_21195_(curse);
        player.m_7292_(new MobEffectInstance(curse, 400, 3));
        ItemStack berries = new ItemStack(MKBItems.SOUL_BERRIES.get(), 4);
        berries.m_41720_().m_5922_(berries, level, player);
        assertEquals(2, amp(player, curse));
        assertEquals(240, player.m_21124_(curse).m_19557_());
        assertEquals(3, berries.m_41613_());
    }

    /**
     * The same stack is reused, so the second pass eats from 3 berries. From amplifier 1 and from
     * 0 alike, one berry must remove the curse outright.
     */
    @Test
    void soulBerriesNeverLeaveACurseBelowLevelOne() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, ItemStack.f_41583_);
        MobEffect curse = MKBEffects.CURSE_OF_RESENTMENT.get();
        ItemStack berries = new ItemStack(MKBItems.SOUL_BERRIES.get(), 4);
        for (int start : new int[]{1, 0}) {
            player.m_7292_(new MobEffectInstance(curse, 400, start));
            berries.m_41720_().m_5922_(berries, level, player);
            assertFalse(player.m_21023_(curse), "from amplifier " + start);
        }
    }

    /**
     * Two 4-damage hits from a blaze on the raised SOUL_SHIELD must cost no health and leave
     * POWER_OF_RESENTMENT at amplifier 1.
     */
    @Test
    void shields() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, new ItemStack(MKBItems.SOUL_SHIELD.get()));
        LivingEntity blaze = blaze(level, 1.5);
        raise(player);
        player.m_6469_(hit(blaze), 4);
        player.m_6469_(hit(blaze), 4);
        assertEquals(player.m_21233_(), player.m_21223_());
        assertEquals(1, amp(player, MKBEffects.POWER_OF_RESENTMENT.get()));

        // A DamageSource built by hand with type key f_268679_ and the blaze as cause.
        DamageSource boom = new DamageSource(new Holder.Reference<>(DamageTypes.f_268679_,
                new DamageType("sonic_boom", 0F, DamageEffects.HURT)), blaze);
        // Taking 10 from it must return false and keep full health, raise POWER_OF_RESENTMENT to
        // 4, damage the shield by 10, start its cooldown and leave m_6117_ false.
        assertFalse(player.m_6469_(boom, 10));
        assertEquals(player.m_21233_(), player.m_21223_());
        assertEquals(4, amp(player, MKBEffects.POWER_OF_RESENTMENT.get()));
        assertEquals(10, player.m_21205_().m_41773_());
        assertTrue(player.m_36335_().m_41519_(MKBItems.SOUL_SHIELD.get()));
        assertFalse(player.m_6117_());

        // An arrow at (0, 1, 1) moving -2 in its third component hits the raised CORAL_SHIELD; it
        // must end owned by the coral player and moving +2, the same speed reversed.
        ServerPlayer coral = player(level, new ItemStack(MKBItems.CORAL_SHIELD.get()));
        raise(coral);
        Arrow arrow = new Arrow(level, blaze);
        arrow.m_6034_(0, 1, 1);
        arrow.m_20256_(new Vec3(0, 0, -2));
        coral.m_6469_(coral.m_269291_().m_269418_(arrow, blaze), 4);
        assertSame(coral, arrow.m_19749_());
        assertEquals(2, arrow.m_20184_().f_82481_, 1e-9);

        // A 4-damage hit on the raised CACTUS_MACE must leave its holder at full health while the
        // blaze loses exactly 2.
        ServerPlayer mace = player(level, new ItemStack(MKBItems.CACTUS_MACE.get()));
        raise(mace);
        float health = blaze.m_21223_();
        mace.m_6469_(hit(blaze), 4);
        assertEquals(mace.m_21233_(), mace.m_21223_());
        assertEquals(health - 2, blaze.m_21223_());
    }

    /**
     * A chest facing EAST holds 5 Items.f_42415_ in slot 3.
     */
    @Test
    void conversionLockHook() {
        ServerLevel level = new ServerLevel(1L);
        ItemStack hook = new ItemStack(MKBItems.LOCK_HOOK.get());
        ServerPlayer player = player(level, hook);
        BlockPos pos = new BlockPos(0, 0, 2);
        level.m_46597_(pos, Blocks.f_50325_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.EAST));
        ((ChestBlockEntity) level.m_7702_(pos)).m_6836_(3, new ItemStack(Items.f_42415_, 5));
        // Using the hook must replace the block with Blocks.f_50087_, keep facing EAST, keep the
        // same 5 items in slot 3 of the new block entity and cost the hook between 1 and 8 damage.
        useOn(player, pos);
        BlockState state = level.m_8055_(pos);
        assertSame(Blocks.f_50087_, state.m_60734_());
        assertEquals(Direction.EAST, state.m_61143_(ChestBlock.f_51478_));
        ItemStack moved = ((ChestBlockEntity) level.m_7702_(pos)).m_8020_(3);
        assertEquals(5, moved.m_41613_());
        assertSame(Items.f_42415_, moved.m_41720_());
        assertTrue(hook.m_41773_() >= 1 && hook.m_41773_() <= 8);
    }

    /**
     * m_153173_ places a two-block Blocks.f_50357_ plant at pos with flags 3.
     */
    @Test
    void unknownSolution() {
        ServerLevel level = new ServerLevel(1L);
        ItemStack solution = new ItemStack(MKBItems.UNKNOWN_SOLUTION.get(), 2);
        ServerPlayer player = player(level, solution);
        BlockPos pos = new BlockPos(0, 0, 2);
        DoublePlantBlock.m_153173_(level, Blocks.f_50357_.m_49966_(), pos, 3);
        // Using the solution on pos.m_7494_() must succeed, turn pos into STRANGE_ROSE_BUSH with
        // UPPER above it, use one of two solutions and put an Items.f_42590_ in the inventory.
        assertEquals(InteractionResult.SUCCESS, useOn(player, pos.m_7494_()));
        assertSame(MKBBlocks.STRANGE_ROSE_BUSH.get(), level.m_8055_(pos).m_60734_());
        assertEquals(DoubleBlockHalf.UPPER, level.m_8055_(pos.m_7494_()).m_61143_(DoublePlantBlock.f_52858_));
        assertEquals(1, solution.m_41613_());
        assertTrue(player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(Items.f_42590_)));
        // Using it on pos.m_7495_(), outside the plant, must return FAIL.
        assertEquals(InteractionResult.FAIL, useOn(player, pos.m_7495_()));
    }

    /**
     * For each of the three blocks the pick must give speed 15 and count as the correct tool;
     * Blocks.f_50058_ gives 1.
     */
    @Test
    void coralPickaxe() {
        ItemStack pick = new ItemStack(MKBItems.CORAL_PICK_AXE.get());
        Item item = pick.m_41720_();
        for (Block block : List.of(Blocks.f_50652_, Blocks.f_50493_, Blocks.f_49999_)) {
            assertEquals(15F, item.m_8102_(pick, block.m_49966_()), block.toString());
            assertTrue(item.isCorrectToolForDrops(pick, block.m_49966_()), block.toString());
        }
        assertEquals(1F, item.m_8102_(pick, Blocks.f_50058_.m_49966_()));
        // The stack must also accept SHOVEL_DIG and HOE_DIG. Table enchanting allows f_44977_ and
        // rejects f_44983_.
        assertTrue(pick.canPerformAction(ToolActions.SHOVEL_DIG) && pick.canPerformAction(ToolActions.HOE_DIG));
        assertTrue(item.canApplyAtEnchantingTable(pick, Enchantments.f_44977_));
        assertFalse(item.canApplyAtEnchantingTable(pick, Enchantments.f_44983_));
    }

    /**
     * VOID_SCRAP's tooltip must contain the shared WIP_TEXT component, and POPLAR_BARK must have a
     * positive burn time.
     */
    @Test
    void miscItems() {
        List<Component> tooltip = new ArrayList<>();
        ItemStack scrap = new ItemStack(MKBItems.VOID_SCRAP.get());
        scrap.m_41720_().m_7373_(scrap, null, tooltip, TooltipFlag.f_256752_);
        assertTrue(tooltip.contains(MKBItems.WIP_TEXT));
        ItemStack bark = new ItemStack(MKBItems.POPLAR_BARK.get());
        assertTrue(bark.m_41720_().getBurnTime(bark, null) > 0);

        // Using CORAL_WHISPER must spawn exactly one FishingHook, after which its "cast" item
        // property reads 1 for that player.
        ServerLevel level = new ServerLevel(1L);
        ItemStack rod = new ItemStack(MKBItems.CORAL_WHISPER.get());
        ServerPlayer player = player(level, rod);
        rod.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, spawned(level, FishingHook.class).size());
        assertEquals(1F, ItemProperties.m_117829_(rod.m_41720_(), new ResourceLocation("cast")).m_141951_(rod, null, player, 0));
    }

    /**
     * A curse at amplifier 5 for 300 ticks is cut to 120 by one step; 102 more steps must cost
     * exactly 5 health and end the effect.
     */
    @Test
    void effects() {
        ServerLevel level = new ServerLevel(1L);
        LivingEntity cursed = blaze(level, 5);
        cursed.m_7292_(new MobEffectInstance(MKBEffects.CURSE_OF_RESENTMENT.get(), 300, 5));
        tick(cursed, 1);
        assertEquals(120, cursed.m_21124_(MKBEffects.CURSE_OF_RESENTMENT.get()).m_19557_());
        tick(cursed, 102);
        assertEquals(cursed.m_21233_() - 5, cursed.m_21223_());
        assertFalse(cursed.m_21023_(MKBEffects.CURSE_OF_RESENTMENT.get()));

        // ASTRO_RAGE lasting 3 ticks leaves health alone for the first 2 steps and takes exactly 6
        // on the third.
        LivingEntity raged = blaze(level, 5);
        raged.m_7292_(new MobEffectInstance(MKBEffects.ASTRO_RAGE.get(), 3, 1));
        tick(raged, 2);
        assertEquals(raged.m_21233_(), raged.m_21223_());
        tick(raged, 1);
        assertEquals(raged.m_21233_() - 6, raged.m_21223_());

        // From 15 health with LIFE_RESILIENCE at amplifier 1, 25 steps must give 15.5 and step 26
        // must give 16.
        LivingEntity healed = blaze(level, 5);
        healed.m_21153_(15);
        healed.m_7292_(new MobEffectInstance(MKBEffects.LIFE_RESILIENCE.get(), 50, 1));
        tick(healed, 25);
        assertEquals(15.5F, healed.m_21223_());
        tick(healed, 1);
        assertEquals(16F, healed.m_21223_());

        // SWEET_GUARD plus three other effects and f_19596_: after one step exactly two effects
        // remain, one of them f_19596_.
        LivingEntity guarded = blaze(level, 5);
        guarded.m_7292_(new MobEffectInstance(MKBEffects.SWEET_GUARD.get(), 100));
        for (MobEffect bad : List.of(MobEffects.f_19597_, MobEffects.f_19610_, MobEffects.f_19619_))
            guarded.m_7292_(new MobEffectInstance(bad, 100));
        guarded.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100));
        tick(guarded, 1);
        assertEquals(2, guarded.m_21220_().size());
        assertTrue(guarded.m_21023_(MobEffects.f_19596_));

        // SANGUINARY_THIRST at amplifier 1 must set f_22281_ to 3.0 and f_22283_ to 4.2.
        ServerPlayer player = player(level, ItemStack.f_41583_);
        player.m_7292_(new MobEffectInstance(MKBEffects.SANGUINARY_THIRST.get(), 500, 1));
        assertEquals(3.0, player.m_21133_(Attributes.f_22281_), 1e-6);
        assertEquals(4.2, player.m_21133_(Attributes.f_22283_), 1e-6);
        // The first 100-damage hit on a blaze must extend the duration to 600; the second must
        // raise the amplifier to 2 with 400 ticks.
        blaze(level, 1).m_6469_(hit(player), 100);
        assertEquals(600, player.m_21124_(MKBEffects.SANGUINARY_THIRST.get()).m_19557_());
        blaze(level, 1).m_6469_(hit(player), 100);
        assertEquals(2, amp(player, MKBEffects.SANGUINARY_THIRST.get()));
        assertEquals(400, player.m_21124_(MKBEffects.SANGUINARY_THIRST.get()).m_19557_());

        // Each effect is checked right after it is added, and earlier ones stay active: TITANIZING
        // gives m_21230_ 6, EMBRACE_OF_ROSE f_22284_ 4.5, POWER_OF_RESENTMENT at 1 f_22281_ 3.0,
        // ANCIENT_ABYSS_POWER SWIM_SPEED 2.0.
        LivingEntity buffed = blaze(level, 5);
        buffed.m_7292_(new MobEffectInstance(MKBEffects.TITANIZING.get(), 100));
        assertEquals(6, buffed.m_21230_());
        buffed.m_7292_(new MobEffectInstance(MKBEffects.EMBRACE_OF_ROSE.get(), 100));
        assertEquals(4.5, buffed.m_21133_(Attributes.f_22284_), 1e-6);
        buffed.m_7292_(new MobEffectInstance(MKBEffects.POWER_OF_RESENTMENT.get(), 100, 1));
        assertEquals(3.0, buffed.m_21133_(Attributes.f_22281_), 1e-6);
        buffed.m_7292_(new MobEffectInstance(MKBEffects.ANCIENT_ABYSS_POWER.get(), 100));
        assertEquals(2.0, buffed.m_21133_(ForgeMod.SWIM_SPEED.get()), 1e-6);
    }

    /**
     * The amplifier tracks the total levels given minus one: 3 gives 2, adding 2 makes 5 and gives
     * 4, and adding 0 keeps 4.
     */
    @Test
    void curseOfResentmentStacking() {
        ServerLevel level = new ServerLevel(1L);
        LivingEntity mob = blaze(level, 5);
        MobEffect curse = MKBEffects.CURSE_OF_RESENTMENT.get();
        CurseOfResentmentEffect.applyEffect(mob, 3, 15);
        assertEquals(2, amp(mob, curse));
        // Durations go 400 after the first call, then 1600, then 2000. A fresh mob given level 0
        // and 200 also ends at amplifier 0 with 2000.
        assertEquals(400, mob.m_21124_(curse).m_19557_());
        CurseOfResentmentEffect.applyEffect(mob, 2, 60);
        assertEquals(4, amp(mob, curse));
        assertEquals(1600, mob.m_21124_(curse).m_19557_());
        CurseOfResentmentEffect.applyEffect(mob, 0, 60);
        assertEquals(4, amp(mob, curse));
        assertEquals(2000, mob.m_21124_(curse).m_19557_());
        LivingEntity fresh = blaze(level, 5);
        CurseOfResentmentEffect.applyEffect(fresh, 0, 200);
        assertEquals(0, amp(fresh, curse));
        assertEquals(2000, fresh.m_21124_(curse).m_19557_());
    }

    /**
     * BUSTER applies to the mod axe but not to Items.f_42383_, TITAN_SLAYER to both, and HARDENING
     * to the chestplate only.
     */
    @Test
    void enchantments() {
        Enchantment buster = MKBEnchantments.BUSTER.get();
        Enchantment slayer = MKBEnchantments.TITAN_SLAYER.get();
        Enchantment hardening = MKBEnchantments.HARDENING.get();
        ItemStack axe = new ItemStack(MKBItems.TITANIUM_ALLOY_AXE.get());
        ItemStack sword = new ItemStack(Items.f_42383_);
        ItemStack chest = new ItemStack(MKBItems.TITANIUM_ALLOY_CHESTPLATE.get());
        assertTrue(buster.m_6081_(axe) && slayer.m_6081_(axe) && slayer.m_6081_(sword));
        assertFalse(buster.m_6081_(sword));
        assertTrue(hardening.m_6081_(chest));
        assertFalse(hardening.m_6081_(sword));
        // Fixed enchantment numbers: BUSTER allows 2 levels with m_6183_(2) 25 and m_6175_(2) 65;
        // TITAN_SLAYER m_6183_(5) 37; HARDENING m_6183_(3) 44; TITAN_SLAYER m_7335_ 0 for
        // MobType.f_21641_.
        assertEquals(2, buster.m_6586_());
        assertEquals(25, buster.m_6183_(2));
        assertEquals(65, buster.m_6175_(2));
        assertEquals(37, slayer.m_6183_(5));
        assertEquals(44, hardening.m_6183_(3));
        assertEquals(0F, slayer.m_7335_(5, net.minecraft.world.entity.MobType.f_21641_));

        ServerLevel level = new ServerLevel(1L);
        axe.m_41663_(buster, 2);
        ServerPlayer player = player(level, axe);
        LivingEntity target = blaze(level, 1);
        // A CriticalHitEvent posted with modifier 1.5 for a BUSTER 2 axe must come back at 2.1,
        // 0.6 above its input.
        CriticalHitEvent crit = new CriticalHitEvent(player, target, 1.5F, true);
        MinecraftForge.EVENT_BUS.post(crit);
        assertEquals(2.1F, crit.getDamageModifier(), 1e-6);

        ItemStack slayerAxe = new ItemStack(MKBItems.TITANIUM_ALLOY_AXE.get());
        slayerAxe.m_41663_(slayer, 2);
        LivingEntity attacker = blaze(level, 2);
        attacker.m_21008_(InteractionHand.MAIN_HAND, slayerAxe);
        target.m_6469_(hit(attacker), 4);
        // The expected bonus is the cube root of 1.8 squared plus 2 times 0.6 squared, times level
        // 2, times 0.25: 3.24 + 0.72 = 3.96, whose cube root is about 1.583, giving about 0.791.
        double bonus = Math.cbrt(1.8 * 1.8 + 2 * 0.6 * 0.6) * 2 * 0.25;
        assertEquals(target.m_21233_() - 4 - bonus, target.m_21223_(), 1e-4);
        ServerPlayer slayerPlayer = player(level, slayerAxe);
        LivingEntity charged = blaze(level, 3);
        // The player steps 100 times before attacking so the message's fully charged hit applies;
        // damage must equal the player's f_22281_ plus the same bonus.
        tick(slayerPlayer, 100);
        slayerPlayer.m_5706_(charged);
        assertEquals(charged.m_21233_() - slayerPlayer.m_21133_(Attributes.f_22281_) - bonus, charged.m_21223_(), 1e-4, "a fully charged hit gets the whole bonus");

        // HARDENING 2 must bring the chest slot's f_22284_ sum to 9.0 and f_22285_ to 5.0.
        chest.m_41663_(hardening, 2);
        assertEquals(9.0, modifier(chest, EquipmentSlot.CHEST, Attributes.f_22284_), 1e-6);
        assertEquals(5.0, modifier(chest, EquipmentSlot.CHEST, Attributes.f_22285_), 1e-6);
        ItemStack heavy = new ItemStack(MKBItems.TITANIUM_ALLOY_CHESTPLATE.get());
        // HEAVINESS 3 must give f_22278_ 0.6 and f_22279_ -0.06; LIGHTNESS 2 must give f_22279_
        // 0.08 in the chest slot and nothing in MAINHAND.
        heavy.m_41663_(MKBEnchantments.HEAVINESS.get(), 3);
        assertEquals(0.6, modifier(heavy, EquipmentSlot.CHEST, Attributes.f_22278_), 1e-6);
        assertEquals(-0.06, modifier(heavy, EquipmentSlot.CHEST, Attributes.f_22279_), 1e-6);
        ItemStack light = new ItemStack(MKBItems.TITANIUM_ALLOY_CHESTPLATE.get());
        light.m_41663_(MKBEnchantments.LIGHTNESS.get(), 2);
        assertEquals(0.08, modifier(light, EquipmentSlot.CHEST, Attributes.f_22279_), 1e-6);
        assertEquals(0.0, modifier(light, EquipmentSlot.MAINHAND, Attributes.f_22279_));
    }

    /**
     * Each armour enchantment is paired with all three, itself included, and every pair must be
     * incompatible; each must combine with f_44986_.
     */
    @Test
    void enchantmentCompatibility() {
        Enchantment buster = MKBEnchantments.BUSTER.get();
        Enchantment slayer = MKBEnchantments.TITAN_SLAYER.get();
        List<Enchantment> armor = List.of(MKBEnchantments.HARDENING.get(), MKBEnchantments.HEAVINESS.get(), MKBEnchantments.LIGHTNESS.get());
        for (Enchantment a : armor) {
            for (Enchantment b : armor) assertFalse(a.m_44695_(b), a + " with " + b);
            assertTrue(a.m_44695_(Enchantments.f_44986_));
        }
        // TITAN_SLAYER rejects f_44977_ while BUSTER accepts it and TITAN_SLAYER, and BUSTER is
        // incompatible with itself.
        assertFalse(slayer.m_44695_(Enchantments.f_44977_));
        assertTrue(buster.m_44695_(Enchantments.f_44977_));
        assertTrue(buster.m_44695_(slayer));
        assertFalse(buster.m_44695_(buster));
    }

    /**
     * The attacking blaze carries POWER_OF_RESENTMENT. The player wears ROSE_GOLD_LEGGINGS and
     * AURIFEROMETEORITE_CHESTPLATE and has ANCIENT_ABYSS_POWER.
     */
    @Test
    void combatEvents() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, ItemStack.f_41583_);
        LivingEntity blaze = blaze(level, 1);
        blaze.m_7292_(new MobEffectInstance(MKBEffects.POWER_OF_RESENTMENT.get(), 200));
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(MKBItems.ROSE_GOLD_LEGGINGS.get()));
        player.m_8061_(EquipmentSlot.CHEST, new ItemStack(MKBItems.AURIFEROMETEORITE_CHESTPLATE.get()));
        player.m_7292_(new MobEffectInstance(MKBEffects.ANCIENT_ABYSS_POWER.get(), 200));
        // One 1-damage hit must strip the blaze's effect, give it EMBRACE_OF_ROSE for 240 ticks
        // and m_20094_ 80, and cost it exactly 2 health.
        player.m_6469_(hit(blaze), 1);
        assertFalse(blaze.m_21023_(MKBEffects.POWER_OF_RESENTMENT.get()));
        assertEquals(240, blaze.m_21124_(MKBEffects.EMBRACE_OF_ROSE.get()).m_19557_());
        assertEquals(80, blaze.m_20094_());
        assertEquals(blaze.m_21233_() - 2, blaze.m_21223_());

        // The attacker holds CACTUS_MACE, wears BLOOD_BOOTS and is at 10 health; the target has
        // TITANIZING.
        LivingEntity armored = blaze(level, 3);
        armored.m_7292_(new MobEffectInstance(MKBEffects.TITANIZING.get(), 200));
        LivingEntity maceHolder = blaze(level, 2);
        maceHolder.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(MKBItems.CACTUS_MACE.get()));
        maceHolder.m_8061_(EquipmentSlot.FEET, new ItemStack(MKBItems.BLOOD_BOOTS.get()));
        maceHolder.m_21153_(10);
        // A 3-damage hit must cost the target 5 times (1 - 4/25), that is 4.2, and leave the
        // attacker at exactly 10.
        armored.m_6469_(hit(maceHolder), 3);
        assertEquals(armored.m_21233_() - 5 * (1 - 4 / 25F), armored.m_21223_(), 1e-4);
        assertEquals(10, maceHolder.m_21223_());

        EnderDragon dragon = EntityType.f_20565_.m_20615_(level);
        dragon.m_6034_(0, 40, 0);
        level.m_7967_(dragon);
        // EnderScaleLoot is a shared static forced to 1.0 for this single hit and put back in
        // finally even if the hit throws.
        double chance = MKBConfig.EnderScaleLoot;
        MKBConfig.EnderScaleLoot = 1.0;
        try {
            dragon.m_6469_(hit(player), 12);
        } finally {
            MKBConfig.EnderScaleLoot = chance;
        }
        // The 12-damage hit must cost the dragon exactly 10, and the first item entity must be
        // ENDER_SCALE at the player's exact position with m_20147_ true.
        assertEquals(dragon.m_21233_() - 10, dragon.m_21223_());
        ItemEntity scale = spawned(level, ItemEntity.class).get(0);
        assertSame(MKBItems.ENDER_SCALE.get(), scale.m_32055_().m_41720_());
        assertEquals(player.m_20182_(), scale.m_20182_());
        assertTrue(scale.m_20147_());
    }
}
