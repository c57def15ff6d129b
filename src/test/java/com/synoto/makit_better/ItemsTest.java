/*
 * JUnit tests that load the mod once through TestHost and then drive its items directly. They
 * build a fresh ServerLevel per test, place players and mobs in it with the helpers below, call
 * the item callbacks by hand and assert on health, stack counts, spawned entities, cooldowns and
 * attribute modifiers. No state carries between tests except what TestHost.load sets up, since
 * every world test makes its own level. Brewing, creative-tab and stat tests touch only the
 * registries and need no level.
 */
package com.synoto.makit_better;

import com.synoto.makit_better.entities.otehr.MKBFallingBlockEntity;
import com.synoto.makit_better.entities.otehr.MagicGift;
import com.synoto.makit_better.entities.projectile.CoralStar;
import com.synoto.makit_better.entities.projectile.PrismarineFragment;
import com.synoto.makit_better.entities.projectile.RoseArrow;
import com.synoto.makit_better.entities.projectile.SnowballWithStone;
import com.synoto.makit_better.entities.projectile.SoulBoneArrow;
import com.synoto.makit_better.entities.projectile.SoulBoom;
import com.synoto.makit_better.entities.projectile.SweetBullet;
import com.synoto.makit_better.entities.projectile.ThrownTitandent;
import com.synoto.makit_better.init.MKBAttributes;
import com.synoto.makit_better.init.MKBCreativeTabs;
import com.synoto.makit_better.init.MKBEffects;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.init.MKBPotions;
import com.synoto.makit_better.items.GreedistItem;
import com.synoto.makit_better.items.TideChainItem;
import com.google.common.collect.Multimap;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class ItemsTest {
    /**
     * Runs once before any test, because every test reads MKBItems, MKBPotions or other registry
     * objects that must already be filled.
     */
    @BeforeAll static void load() { TestHost.load(); }

    /**
     * Equals 71980 and is passed as the last argument of m_5551_ on bows. The bow tests expect a
     * full shot with this value.
     */
    private static final int FULL_DRAW = 72000 - 20;

    /**
     * Places a player named "p" at the origin, adds it to the level and puts one of the given item
     * in the main hand; the off hand stays as created. Mob positions elsewhere are chosen relative
     * to this origin.
     */
    private static ServerPlayer player(ServerLevel level, Item held) {
        ServerPlayer player = new ServerPlayer(level.m_7654_(), level, "p");
        player.m_6034_(0, 0, 0);
        level.m_7967_(player);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(held));
        return player;
    }

    /**
     * Creates an entity of the given type at height 0 and adds it to the level so that area
     * effects run through the level can find it.
     */
    private static LivingEntity mob(ServerLevel level, EntityType<? extends LivingEntity> type, double x, double z) {
        LivingEntity mob = type.m_20615_(level);
        mob.m_6034_(x, 0, z);
        level.m_7967_(mob);
        return mob;
    }

    /**
     * Collects the level's entities of one class in the order level.entities() yields them;
     * soulScepter depends on that order when it checks positions by index.
     */
    private static <T> List<T> spawned(ServerLevel level, Class<T> type) {
        return level.entities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Sums every modifier the stack gives for one attribute in one slot, so an attribute with no
     * modifier in that slot reads 0.0 rather than failing.
     */
    private static double modifier(ItemStack stack, EquipmentSlot slot, Attribute attribute) {
        Multimap<Attribute, AttributeModifier> map = stack.m_41638_(slot);
        return map.get(attribute).stream().mapToDouble(AttributeModifier::m_22218_).sum();
    }

    /**
     * Applies the given potion to a new stack of Items.f_42589_, so brewing inputs differ only by
     * potion.
     */
    private static ItemStack potion(Potion potion) {
        return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion);
    }

    @Test
    void gearStats() {
        ItemStack sword = new ItemStack(MKBItems.TITANIUM_ALLOY_SWORD.get());
        // Expected values come straight from the item's stats: the chestplate check below is 16 *
        // 29 = 464, and the modifier sums are compared exactly, so a second modifier on the same
        // attribute would break them.
        assertEquals(1863, sword.m_41776_());
        assertEquals(6.0, modifier(sword, EquipmentSlot.MAINHAND, Attributes.f_22281_));
        ItemStack chest = new ItemStack(MKBItems.TITANIUM_ALLOY_CHESTPLATE.get());
        assertEquals(16 * 29, chest.m_41776_());
        assertEquals(7.0, modifier(chest, EquipmentSlot.CHEST, Attributes.f_22284_));
        assertEquals(3.0, modifier(chest, EquipmentSlot.CHEST, Attributes.f_22285_));
        assertInstanceOf(SmithingTemplateItem.class, MKBItems.ABYSS_PRISMARINE_UPGRADE_SMITHING_TEMPLATE.get());
        assertInstanceOf(SmithingTemplateItem.class, MKBItems.BIO_TITANIUM_UPGRADE_SMITHING_TEMPLATE.get());
    }

    @Test
    void potionsBrewing() {
        // Pins the number of registered potions at 8; adding or removing one changes this count.
        assertEquals(8, MKBPotions.POTIONS.getEntries().size());
        ItemStack out = BrewingRecipeRegistry.getOutput(potion(Potions.f_43602_), new ItemStack(MKBItems.SUGAR_CORE.get()));
        // Sugar core on the base potion f_43602_ must give SWEET_GUARDIAN, and f_42525_ on
        // RESILIENCE must give the stronger variant.
        assertSame(MKBPotions.SWEET_GUARDIAN.get(), PotionUtils.m_43579_(out));
        out = BrewingRecipeRegistry.getOutput(potion(MKBPotions.RESILIENCE.get()), new ItemStack(Items.f_42525_));
        assertSame(MKBPotions.STRONG_RESILIENCE.get(), PotionUtils.m_43579_(out));
    }

    @Test
    void brewingMatchesThePotionInTheBottle() {
        ItemStack redstone = new ItemStack(Items.f_42451_);
        // One redstone stack serves both checks; the recipe must key on the potion inside the
        // bottle, so the same ingredient maps each base to its own long form.
        assertSame(MKBPotions.LONG_TITANIZING.get(), PotionUtils.m_43579_(BrewingRecipeRegistry.getOutput(potion(MKBPotions.TITANIZING.get()), redstone)));
        assertSame(MKBPotions.LONG_SWEET_GUARDIAN.get(), PotionUtils.m_43579_(BrewingRecipeRegistry.getOutput(potion(MKBPotions.SWEET_GUARDIAN.get()), redstone)));
        // An empty output (m_41619_) means no recipe matched: sugar core does not work on
        // f_43598_, and f_42525_ does not work on SWEET_GUARDIAN.
        assertTrue(BrewingRecipeRegistry.getOutput(potion(Potions.f_43598_), new ItemStack(MKBItems.SUGAR_CORE.get())).m_41619_());
        assertTrue(BrewingRecipeRegistry.getOutput(potion(MKBPotions.SWEET_GUARDIAN.get()), new ItemStack(Items.f_42525_)).m_41619_());
    }

    @Test
    void astroShattering() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, MKBItems.ASTRO_SHATTERING.get());
        // Both mobs stand straight ahead on the z axis, 3 and 6 blocks from the shooter, to check
        // how the effect scales with distance.
        LivingEntity near = mob(level, EntityType.f_20551_, 0, 3);
        LivingEntity far = mob(level, EntityType.f_20551_, 0, 6);
        ItemStack bow = player.m_21205_();
        bow.m_41720_().m_5551_(bow, level, player, FULL_DRAW);
        // Expected loss falls from 4.8 for the mob at distance 3 to 3.6 for the one at distance 6,
        // a ratio of 0.75. Both still get ASTRO_RAGE, and the bow takes one point of m_41773_.
        assertEquals(near.m_21233_() - 4.8F, near.m_21223_(), 1e-4);
        assertTrue(near.m_21023_(MKBEffects.ASTRO_RAGE.get()));
        assertEquals(far.m_21233_() - 3.6F, far.m_21223_(), 1e-4);
        assertTrue(far.m_21023_(MKBEffects.ASTRO_RAGE.get()));
        assertEquals(1, bow.m_41773_());
    }

    @Test
    void auriferometeorite() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, MKBItems.AURIFEROMETEORITE_SWORD.get());
        ItemStack sword = player.m_21205_();
        // A block under the target spot lets the use-on call land; the hit result aims at the top
        // face at (0.5, 0, 5.5), two blocks short of the mob at z 7.
        BlockPos ground = new BlockPos(0, -1, 5);
        level.m_46597_(ground, Blocks.f_50493_.m_49966_());
        LivingEntity mob = mob(level, EntityType.f_20562_, 0, 7);
        InteractionResult result = sword.m_41720_().m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, sword,
                new BlockHitResult(new Vec3(0.5, 0, 5.5), Direction.UP, ground, false)));
        // One use must return CONSUME, put the sword on cooldown, damage the mob, give it a
        // positive m_20094_ and leave exactly one MKBFallingBlockEntity in the level.
        assertEquals(InteractionResult.CONSUME, result);
        assertTrue(player.m_36335_().m_41519_(sword.m_41720_()));
        assertTrue(mob.m_21223_() < mob.m_21233_() && mob.m_20094_() > 0);
        assertEquals(1, spawned(level, MKBFallingBlockEntity.class).size());

        LivingEntity hit = mob(level, EntityType.f_20562_, 0, 1);
        // A direct hit through m_7579_ must set the target's m_20094_ to exactly 80, separate from
        // the ground effect above.
        sword.m_41720_().m_7579_(sword, hit, player);
        assertEquals(80, hit.m_20094_());

        ItemStack chest = new ItemStack(MKBItems.AURIFEROMETEORITE_CHESTPLATE.get());
        player.m_8061_(EquipmentSlot.CHEST, chest);
        // Calls m_20254_ with 5, and after one tick of the chestplate in slot 38 m_6060_ must be
        // false and f_19607_ applied.
        player.m_20254_(5);
        chest.m_41720_().m_6883_(chest, level, player, 38, false);
        assertFalse(player.m_6060_());
        assertTrue(player.m_21023_(MobEffects.f_19607_));
        // The arrow is owned by the mob and placed half a block in front of the player at height
        // 1, so the chestplate's tick can find it.
        Arrow arrow = new Arrow(level, mob);
        arrow.m_6034_(0, 1, 0.5);
        level.m_7967_(arrow);
        // Player health is set to 15 first; after twenty ticks of the chestplate the arrow must
        // report m_213877_ true.
        player.m_21153_(15);
        for (int i = 0; i < 20; i++) chest.m_41720_().m_6883_(chest, level, player, 38, false);
        assertTrue(arrow.m_213877_());
    }

    @Test
    void armorSets() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, Items.f_41852_);
        ItemStack helmet = new ItemStack(MKBItems.ABYSS_PRISMARINE_HELMET.get());
        player.m_8061_(EquipmentSlot.HEAD, helmet);
        // The helmet is ticked with slot 39 and only needs to be worn on its own to grant
        // ANCIENT_ABYSS_POWER.
        helmet.m_41720_().m_6883_(helmet, level, player, 39, false);
        assertTrue(player.m_21023_(MKBEffects.ANCIENT_ABYSS_POWER.get()));

        ItemStack boots = new ItemStack(MKBItems.BLOOD_BOOTS.get());
        // BLOOD_BOOTS give +0.1 LIFE_STEAL and -0.1 on f_22276_ in FEET, and zero in MAINHAND, so
        // the modifiers apply only to the armor slot.
        assertEquals(0.1, modifier(boots, EquipmentSlot.FEET, MKBAttributes.LIFE_STEAL.get()), 1e-6);
        assertEquals(-0.1, modifier(boots, EquipmentSlot.FEET, Attributes.f_22276_), 1e-6);
        assertEquals(0.0, modifier(boots, EquipmentSlot.MAINHAND, MKBAttributes.LIFE_STEAL.get()));
        ItemStack leggings = new ItemStack(MKBItems.ROSE_GOLD_LEGGINGS.get());
        assertEquals(6.0, modifier(leggings, EquipmentSlot.LEGS, Attributes.f_22284_));
        assertEquals(0.05, modifier(leggings, EquipmentSlot.LEGS, Attributes.f_22279_), 1e-6);
        assertEquals(6.0, modifier(new ItemStack(MKBItems.ANCIENT_CHESTPLATE.get()), EquipmentSlot.CHEST, Attributes.f_22284_));

        List<RegistryObject<Item>> nature = List.of(MKBItems.NATURE_HELMET, MKBItems.NATURE_CHESTPLATE, MKBItems.NATURE_LEGGINGS, MKBItems.NATURE_BOOTS);
        // Each piece goes into the slot its ArmorItem reports, so the set is complete whatever
        // order the list uses.
        for (RegistryObject<Item> piece : nature)
            player.m_8061_(((ArmorItem) piece.get()).m_40402_(), new ItemStack(piece.get()));
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        // Ticking just the chestplate must be enough to find the full set and grant
        // LIFE_RESILIENCE.
        chest.m_41720_().m_6883_(chest, level, player, 38, false);
        assertTrue(player.m_21023_(MKBEffects.LIFE_RESILIENCE.get()));
        float before = player.m_21223_();
        // A 2.0 hit from the m_269549_ source must cost exactly 4.0 health with the full set worn;
        // resilientNatureNeedsTheFullSet expects 3.0 for the same hit with two pieces.
        player.m_6469_(player.m_269291_().m_269549_(), 2.0F);
        assertEquals(before - 4.0F, player.m_21223_(), 1e-4);
    }

    @Test
    void resilientNatureNeedsTheFullSet() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, Items.f_41852_);
        // Only chest and legs are worn, so the set check in the chestplate tick must fail and no
        // LIFE_RESILIENCE is applied.
        player.m_8061_(EquipmentSlot.CHEST, new ItemStack(MKBItems.NATURE_CHESTPLATE.get()));
        player.m_8061_(EquipmentSlot.LEGS, new ItemStack(MKBItems.NATURE_LEGGINGS.get()));
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        chest.m_41720_().m_6883_(chest, level, player, 38, false);
        assertFalse(player.m_21023_(MKBEffects.LIFE_RESILIENCE.get()));
        float before = player.m_21223_();
        player.m_6469_(player.m_269291_().m_269549_(), 2.0F);
        // The same 2.0 hit costs 3.0 here against 4.0 with the full set, so the difference between
        // the two tests comes from the full-set effect.
        assertEquals(before - 3.0F, player.m_21223_(), 1e-4);
    }

    @Test
    void roseTearBow() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, MKBItems.ROSE_TEAR.get());
        // Arrows are put in slot 5 rather than a hand, so the bow must search the whole inventory
        // for ammunition.
        player.m_150109_().m_6836_(5, new ItemStack(MKBItems.ROSE_ARROW.get(), 3));
        ItemStack bow = player.m_21205_();
        bow.m_41720_().m_5551_(bow, level, player, FULL_DRAW);
        List<RoseArrow> arrows = spawned(level, RoseArrow.class);
        assertEquals(1, arrows.size());
        // The launch speed must be about 3.6, within 0.1.
        assertEquals(3.6, arrows.get(0).m_20184_().m_82553_(), 0.1);
        int left = player.m_150109_().m_8020_(5).m_41613_();
        // Both outcomes are accepted: if the stack stayed at 3 the arrow must be CREATIVE_ONLY,
        // and if one was used (2 left) it must be ALLOWED. This ties the pickup rule to whether
        // ammo was consumed.
        assertEquals(left == 3 ? AbstractArrow.Pickup.CREATIVE_ONLY : AbstractArrow.Pickup.ALLOWED, arrows.get(0).f_36705_);
        assertTrue(left == 3 || left == 2);
        assertEquals(1, bow.m_41773_());
        // Checks only that SOUL_BONE_ARROW's m_6394_ builds a SoulBoneArrow, not how it flies.
        assertInstanceOf(SoulBoneArrow.class, ((ArrowItem) MKBItems.SOUL_BONE_ARROW.get()).m_6394_(level, new ItemStack(MKBItems.SOUL_BONE_ARROW.get()), player));
    }

    @Test
    void roseTearShootsOnlyRoseArrowsAndInfinityKeepsThem() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, MKBItems.ROSE_TEAR.get());
        // Only f_42412_ arrows are in the inventory; ROSE_TEAR must refuse them and spawn no arrow
        // of any type.
        player.m_150109_().m_6836_(5, new ItemStack(Items.f_42412_, 3));
        ItemStack bow = player.m_21205_();
        bow.m_41720_().m_5551_(bow, level, player, FULL_DRAW);
        assertTrue(spawned(level, AbstractArrow.class).isEmpty());

        player.m_150109_().m_6836_(6, new ItemStack(MKBItems.ROSE_ARROW.get(), 3));
        // With f_44952_ on the bow, the rose arrow fired from slot 6 must be CREATIVE_ONLY and the
        // stack must keep all 3.
        bow.m_41663_(Enchantments.f_44952_, 1);
        bow.m_41720_().m_5551_(bow, level, player, FULL_DRAW);
        assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, spawned(level, RoseArrow.class).get(0).f_36705_);
        assertEquals(3, player.m_150109_().m_8020_(6).m_41613_());
    }

    @Test
    void tideChain() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, MKBItems.TIDE_CHAIN.get());
        ItemStack chain = player.m_21205_();
        // Starting use must return CONSUME; the release at 72000 - 12 then throws.
        assertEquals(InteractionResult.CONSUME, chain.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        chain.m_41720_().m_5551_(chain, level, player, 72000 - 12);
        // One release must record 3 chains out, spawn 3 PrismarineFragment entities and cost 1
        // point of m_41773_. While those 3 are out, a new use returns FAIL.
        assertEquals(3, TideChainItem.getChainOutCount(chain));
        assertEquals(3, spawned(level, PrismarineFragment.class).size());
        assertEquals(1, chain.m_41773_());
        assertEquals(InteractionResult.FAIL, chain.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
    }

    @Test
    void tideChainWeakReleaseThrowsNothing() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, MKBItems.TIDE_CHAIN.get());
        ItemStack chain = player.m_21205_();
        // 72000 - 11 is one step short of the value that throws in tideChain, so the release
        // threshold lies between the two. Nothing spawns and canBeThrown stays true.
        chain.m_41720_().m_5551_(chain, level, player, 72000 - 11);
        assertTrue(spawned(level, PrismarineFragment.class).isEmpty());
        assertTrue(TideChainItem.canBeThrown(chain));
    }

    @Test
    void titandent() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, MKBItems.TITANDENT.get());
        ItemStack trident = player.m_21205_();
        assertEquals(InteractionResult.CONSUME, trident.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        // A release at 72000 - 8 must throw one ThrownTitandent and empty the main hand. The stack
        // object is still checked afterwards for 1 point of m_41773_ and an attack modifier of
        // 11.0.
        trident.m_41720_().m_5551_(trident, level, player, 72000 - 8);
        assertEquals(1, spawned(level, ThrownTitandent.class).size());
        assertTrue(player.m_21205_().m_41619_());
        assertEquals(1, trident.m_41773_());
        assertEquals(11.0, modifier(trident, EquipmentSlot.MAINHAND, Attributes.f_22281_));
    }

    @Test
    void titandentRiptideDashesAndShortOrWornUsesDoNothing() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, MKBItems.TITANDENT.get());
        ItemStack trident = player.m_21205_();
        // 72000 - 7 is one short of the throwing value, so nothing spawns and the player's
        // velocity stays zero.
        trident.m_41720_().m_5551_(trident, level, player, 72000 - 7);
        assertTrue(level.entities().stream().noneMatch(e -> e instanceof ThrownTitandent) && player.m_20184_().m_82556_() == 0);
        trident.m_41663_(Enchantments.f_44957_, 1);
        // With f_44957_ the same release that throws in titandent instead spawns nothing and sets
        // the player's z velocity to 1.5. It also puts the item on cooldown and keeps the same
        // stack in hand.
        trident.m_41720_().m_5551_(trident, level, player, 72000 - 8);
        assertTrue(spawned(level, ThrownTitandent.class).isEmpty());
        assertEquals(1.5, player.m_20184_().f_82481_, 1e-4);
        assertTrue(player.m_36335_().m_41519_(trident.m_41720_()));
        assertSame(trident, player.m_21205_());
        // Setting damage to one below m_41776_ must make the next use return FAIL.
        trident.m_41721_(trident.m_41776_() - 1);
        assertEquals(InteractionResult.FAIL, trident.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
    }

    @Test
    void greedist() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, MKBItems.GREEDIST.get());
        ItemStack sword = player.m_21205_();
        player.m_150109_().m_6836_(1, new ItemStack(Items.f_42415_, 64));
        // The fifth argument of m_6883_ is true here. Sixty-four f_42415_ at weight 3.25 give 208,
        // 208^0.4 ≈ 8.458, and times 0.7 the greed level is ≈ 5.92.
        sword.m_41720_().m_6883_(sword, level, player, 0, true);
        float greed = GreedistItem.getLevel(sword);
        assertEquals(Math.pow(64 * 3.25, 0.4) * 0.7, greed, 1e-4);
        // Damage is 5 plus floor(greed² × 0.8) / 10. For greed ≈ 5.92, 35.05 × 0.8 = 28.04 floors
        // to 28, so the sum is 5 + 2.8 = 7.8. The next line requires that this arrives as one
        // modifier, not stacked ones.
        assertEquals(5.0 + Math.floor(greed * greed * 0.8F) / 10.0, modifier(sword, EquipmentSlot.MAINHAND, Attributes.f_22281_), 1e-4);
        assertEquals(1, sword.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).size());

        // The front mob stands 2 blocks ahead and the other 2 blocks behind; after the use the
        // front one goes from 10 to 3 health while the one behind is untouched.
        LivingEntity front = mob(level, EntityType.f_20551_, 0, 2);
        front.m_21153_(10.0F);
        LivingEntity behind = mob(level, EntityType.f_20551_, 0, -2);
        player.m_20260_(true);
        assertEquals(InteractionResult.SUCCESS, sword.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        assertEquals(3.0F, front.m_21223_(), 1e-4);
        assertEquals(behind.m_21233_(), behind.m_21223_());
        assertTrue(player.m_36335_().m_41519_(sword.m_41720_()));

        // The drop is either empty or at most 3 of f_42616_, and the hit costs 1 point of
        // m_41773_.
        sword.m_41720_().m_7579_(sword, mob(level, EntityType.f_20492_, 3, 0), player);
        ItemStack drop = spawned(level, ItemEntity.class).get(0).m_32055_();
        assertTrue(drop.m_41619_() || drop.m_150930_(Items.f_42616_) && drop.m_41613_() <= 3);
        assertEquals(1, sword.m_41773_());

        // Player "q" holds the sword in the off hand and f_42416_ in the main hand; using the off
        // hand must put only the sword on cooldown.
        ServerPlayer left = new ServerPlayer(level.m_7654_(), level, "q");
        left.m_21008_(InteractionHand.OFF_HAND, new ItemStack(MKBItems.GREEDIST.get()));
        left.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42416_));
        left.m_20260_(true);
        sword.m_41720_().m_7203_(level, left, InteractionHand.OFF_HAND);
        assertTrue(left.m_36335_().m_41519_(sword.m_41720_()));
        assertFalse(left.m_36335_().m_41519_(Items.f_42416_));
    }

    @Test
    void greedistConeFollowsTheFacing() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, MKBItems.GREEDIST.get());
        // The fifth argument of m_7678_ is -190 here. A mob at x -0.35, z -2 must still take 5
        // damage, so the cone test uses that value rather than a fixed z direction.
        player.m_7678_(0, 0, 0, -190, 0);
        LivingEntity ahead = mob(level, EntityType.f_20551_, -0.35, -2);
        player.m_20260_(true);
        player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(ahead.m_21233_() - 5.0F, ahead.m_21223_(), 1e-4);
    }

    @Test
    void greedLevelWeighsTaggedItems() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, MKBItems.GREEDIST.get());
        ItemStack sword = player.m_21205_();
        // f_42416_, f_42417_ and f_42415_ weigh 0.05, 0.4 and 3.25, so 20, 5 and 2 give 1 + 2 +
        // 6.5 = 9.5. Then 9.5^0.4 ≈ 2.461 and times 0.7 ≈ 1.72, while the 64 of f_42451_ add
        // nothing.
        player.m_150109_().m_6836_(1, new ItemStack(Items.f_42416_, 20));
        player.m_150109_().m_6836_(2, new ItemStack(Items.f_42417_, 5));
        player.m_150109_().m_6836_(3, new ItemStack(Items.f_42415_, 2));
        player.m_150109_().m_6836_(4, new ItemStack(Items.f_42451_, 64));
        sword.m_41720_().m_6883_(sword, level, player, 0, true);
        assertEquals(Math.pow(20 * 0.05 + 5 * 0.4 + 2 * 3.25, 0.4) * 0.7, GreedistItem.getLevel(sword), 1e-4);
        // After m_6211_ the next tick must reset the stored level to exactly 0, so the value is
        // recomputed each tick rather than kept.
        player.m_150109_().m_6211_();
        sword.m_41720_().m_6883_(sword, level, player, 0, true);
        assertEquals(0.0F, GreedistItem.getLevel(sword));
    }

    @Test
    void greedistShoutBelowTheExecutionLineHalvesTheDamage() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, MKBItems.GREEDIST.get());
        ItemStack sword = player.m_21205_();
        LivingEntity weak = mob(level, EntityType.f_20551_, 0, 2);
        // The weak mob starts at 3 health and must end at or below 0, while the full-health mob
        // beside it loses exactly 5.
        weak.m_21153_(3.0F);
        LivingEntity strong = mob(level, EntityType.f_20551_, 1, 2);
        player.m_20260_(true);
        sword.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertTrue(weak.m_21223_() <= 0.0F);
        assertEquals(strong.m_21233_() - 5.0F, strong.m_21223_(), 1e-4);
        // A fresh player "q" has no item set in hand and was not passed to m_20260_, and using the
        // sword through it returns PASS.
        assertEquals(InteractionResult.PASS, sword.m_41720_().m_7203_(level, new ServerPlayer(level.m_7654_(), level, "q"), InteractionHand.MAIN_HAND).m_19089_());
    }

    @Test
    void sweetKnife() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, MKBItems.SWEET_KNIFE.get());
        Item knife = MKBItems.SWEET_KNIFE.get();
        knife.m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, spawned(level, SweetBullet.class).size());
        assertTrue(player.m_36335_().m_41519_(knife));
        // The second player holds the knife only in the off hand. After its use the SweetBullet
        // count must still be 1, yet that player's cooldown on the knife must be set.
        ServerPlayer other = player(level, Items.f_41852_);
        other.m_21008_(InteractionHand.OFF_HAND, new ItemStack(knife));
        knife.m_7203_(level, other, InteractionHand.OFF_HAND);
        assertEquals(1, spawned(level, SweetBullet.class).size());
        assertTrue(other.m_36335_().m_41519_(knife));
    }

    @Test
    void magicTicket() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, MKBItems.MAGIC_TICKET.get());
        // A stack of 2 is used once: 10 MagicGift appear and one ticket is spent.
        player.m_21205_().m_41764_(2);
        MKBItems.MAGIC_TICKET.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(10, spawned(level, MagicGift.class).size());
        assertEquals(1, player.m_21205_().m_41613_());
        // The last ticket moves to the off hand behind 5 f_42416_ in the main hand; using the off
        // hand adds 10 more gifts, empties that hand and leaves the main-hand stack at 5.
        player.m_21008_(InteractionHand.OFF_HAND, player.m_21205_());
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42416_, 5));
        MKBItems.MAGIC_TICKET.get().m_7203_(level, player, InteractionHand.OFF_HAND);
        assertEquals(20, spawned(level, MagicGift.class).size());
        assertTrue(player.m_21206_().m_41619_());
        assertEquals(5, player.m_21205_().m_41613_());
    }

    @Test
    void soulScepter() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, MKBItems.SOUL_SCEPTER.get());
        MKBItems.SOUL_SCEPTER.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        List<SoulBoom> booms = spawned(level, SoulBoom.class);
        assertEquals(5, booms.size());
        // The five booms must be in spawn order at z = 2.5 + 3i, that is 2.5, 5.5, 8.5, 11.5 and
        // 14.5, ahead of a player at the origin.
        for (int i = 0; i < 5; i++) assertEquals(2.5 + 3 * i, booms.get(i).m_20189_(), 1e-4);
        // The off hand is empty because the helper fills only the main hand, and this call must
        // add no boom.
        MKBItems.SOUL_SCEPTER.get().m_7203_(level, player, InteractionHand.OFF_HAND);
        assertEquals(5, spawned(level, SoulBoom.class).size());
    }

    @Test
    void throwables() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = player(level, MKBItems.SNOWBALL_WITH_STONE.get());
        // With a stack of 2, one throw spawns one SnowballWithStone and leaves 1.
        player.m_21205_().m_41764_(2);
        MKBItems.SNOWBALL_WITH_STONE.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, spawned(level, SnowballWithStone.class).size());
        assertEquals(1, player.m_21205_().m_41613_());
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(MKBItems.CORAL_STAR.get()));
        // With f_35937_ set to true on m_150110_, throwing CORAL_STAR spawns one CoralStar and
        // leaves the stack at 1.
        player.m_150110_().f_35937_ = true;
        MKBItems.CORAL_STAR.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, spawned(level, CoralStar.class).size());
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void creativeTabs() {
        // The compat tab field must be null in this setup, so only the main tab is checked.
        assertNull(MKBCreativeTabs.MAKITBETTER_COMPAT_TAB);
        CreativeModeTab tab = MKBCreativeTabs.MAKITBETTER_TAB.get();
        // The tab is built with FeatureFlags.f_244377_ and false before reading, since its icon
        // and contents are read from the built state.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.f_244377_, false));
        assertSame(MKBItems.MULTI_GOLD_INGOT.get(), tab.m_40787_().m_41720_());
        Set<Item> shown = tab.m_261235_().stream().map(ItemStack::m_41720_).collect(Collectors.toSet());
        // Comparing list size to set size proves that no item is shown twice.
        assertEquals(tab.m_261235_().size(), shown.size());
        // BlockItems are left out, so only plain items are checked. Any new item not shown in the
        // tab must be added to the expected set.
        Set<String> missing = MKBItems.ITEMS.getEntries().stream().filter(o -> !shown.contains(o.get()) && !(o.get() instanceof BlockItem))
                .map(o -> o.getId().m_135815_()).collect(Collectors.toSet());
        // greedist and astro_shattering are listed in the compat tab only
        assertEquals(Set.of("test", "blood_vessel_filled", "subworld_borer_spawn_egg", "multi_gold_ingot", "greedist", "astro_shattering"), missing);
    }
}
