/*
 * Registers every item of the makit_better mod through one Forge DeferredRegister. Each item is
 * held in a static RegistryObject whose supplier builds the Item only when Forge fires the item
 * registry event, not when this class loads. Custom behaviour lives in the project's own item
 * classes, which are only constructed here. Vanilla and Forge classes such as SwordItem,
 * ArmorItem, BucketItem and ForgeSpawnEggItem are configured inline through chained
 * Item.Properties calls. Several suppliers reach into MKBBlocks, MKBFluids, MKBEntityTypes or an
 * earlier entry in this register, so those entries must already exist when the supplier runs.
 */
package com.synoto.makit_better.init;

import com.synoto.makit_better.items.AbyssPrismarineHelmetItem;
import com.synoto.makit_better.items.AncientArmorItem;
import com.synoto.makit_better.items.AstroShatteringItem;
import com.synoto.makit_better.items.AuriferometeoriteChestplateItem;
import com.synoto.makit_better.items.AuriferometeoriteSwordItem;
import com.synoto.makit_better.items.BloodGoldBootsItem;
import com.synoto.makit_better.items.BloodVesselFilledItem;
import com.synoto.makit_better.items.BloodVesselItem;
import com.synoto.makit_better.items.BloodyTearKernelItem;
import com.synoto.makit_better.items.BouquetItem;
import com.synoto.makit_better.items.BreathingBagItem;
import com.synoto.makit_better.items.CactusMaceItem;
import com.synoto.makit_better.items.CherryFoodItem;
import com.synoto.makit_better.items.ConversionLockHookItem;
import com.synoto.makit_better.items.CoralPickAxeItem;
import com.synoto.makit_better.items.CoralShieldItem;
import com.synoto.makit_better.items.CoralStarItem;
import com.synoto.makit_better.items.CoralWhisperItem;
import com.synoto.makit_better.items.GreedistItem;
import com.synoto.makit_better.items.MagicTicketItem;
import com.synoto.makit_better.items.ResilientNatureArmorItem;
import com.synoto.makit_better.items.RoseArrowItem;
import com.synoto.makit_better.items.RoseGoldLeggingsItem;
import com.synoto.makit_better.items.RoseTearItem;
import com.synoto.makit_better.items.SnowballWithStoneItem;
import com.synoto.makit_better.items.SoulBerriesItem;
import com.synoto.makit_better.items.SoulBoneArrowItem;
import com.synoto.makit_better.items.SoulScepterItem;
import com.synoto.makit_better.items.SoulShieldItem;
import com.synoto.makit_better.items.SugarTotemItem;
import com.synoto.makit_better.items.SweetKnifeItem;
import com.synoto.makit_better.items.TideChainItem;
import com.synoto.makit_better.items.TitandentItem;
import com.synoto.makit_better.items.UnknownSolutionItem;
import com.synoto.makit_better.items.WildSoulBerriesItem;
import com.synoto.makit_better.items.properities.MKBArmorMaterials;
import com.synoto.makit_better.items.properities.MKBItemTiers;
import com.synoto.makit_better.items.properities.MKBSmithingTemplateItem;
import com.synoto.makit_better.items.spec.FuelItem;
import com.synoto.makit_better.items.spec.WIPItem;
import com.google.common.collect.Sets;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SimpleFoiledItem;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every member is static and final. Loading the class runs the ITEMS.register calls in field
 * order, and that order is the order in which DeferredRegister later invokes the suppliers.
 */
public class MKBItems {

    /**
     * Builds a translatable component from a key derived from the literal "tooltip" and the
     * location makit_better:wip, and colours it dark gray. Because it is a static constant, the
     * same Component instance is shared by whatever code reads it.
     */
    public static final Component WIP_TEXT = Component.m_237115_(Util.m_137492_("tooltip", new ResourceLocation("makit_better", "wip"))).m_130940_(ChatFormatting.DARK_GRAY);
    /**
     * Same construction as WIP_TEXT, but using the location makit_better:unstable and coloured
     * red, so the two tooltips differ both in translation key and in colour.
     */
    public static final Component CRASH_TEXT = Component.m_237115_(Util.m_137492_("tooltip", new ResourceLocation("makit_better", "unstable"))).m_130940_(ChatFormatting.RED);

    /**
     * Nothing is created when an entry is added; each supplier runs once, when this register
     * receives the item registry event. That only happens if ITEMS is attached to the mod event
     * bus. Calling get() on any of the fields below before that event fails because no value is
     * present yet.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "makit_better");

    /**
     * The string is the registry path under the makit_better namespace. It must be lowercase and
     * unique within ITEMS, or register throws. Worlds store items by this id, so renaming it
     * orphans existing stacks even when the Java field keeps its name.
     */
    public static final RegistryObject<Item> ASTRO_SHATTERING = ITEMS.register("astro_shattering", () -> new AstroShatteringItem((new Item.Properties()).m_41497_(Rarity.EPIC).m_41503_(1463)));
    public static final RegistryObject<Item> GREEDIST = ITEMS.register("greedist", () -> new GreedistItem((new Item.Properties()).m_41497_(Rarity.EPIC)));
    /**
     * A plain Item carries no behaviour of its own. What it does comes from the properties chain,
     * here just the Rarity value, and from data files such as recipes that refer to its id.
     */
    public static final RegistryObject<Item> MAGIC_TICKET_FRAGMENT = ITEMS.register("magic_ticket_fragment", () -> new Item((new Item.Properties()).m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> MAGIC_TICKET = ITEMS.register("magic_ticket", () -> new MagicTicketItem((new Item.Properties()).m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> SUGAR_STEEL_INGOT = ITEMS.register("sugar_steel_ingot", () -> new Item(new Item.Properties()));
    /**
     * Each effect is given as a supplier together with a chance of 1.0F, so all three are applied
     * every time the food is eaten. A supplier yields a fresh MobEffectInstance rather than
     * sharing one. The durations are in ticks at 20 per second: 80 ticks is 4 s, 600 ticks is 30 s
     * and 160 ticks is 8 s. Amplifier 0 is level I.
     */
    public static final RegistryObject<Item> SUGAR_STEEL_APPLE = ITEMS.register("sugar_steel_apple", () -> new Item((new Item.Properties()).m_41497_(Rarity.UNCOMMON).m_41489_((new FoodProperties.Builder()).m_38760_(5).m_38758_(1.0F).effect(() -> new MobEffectInstance(MobEffects.f_19597_, 80, 0), 1.0F).effect(() -> new MobEffectInstance(MobEffects.f_19596_, 600, 0), 1.0F).effect(() -> new MobEffectInstance(MobEffects.f_19605_, 160, 0), 1.0F).m_38765_().m_38767_())));
    public static final RegistryObject<Item> SUGAR_CORE = ITEMS.register("sugar_core", () -> new SimpleFoiledItem((new Item.Properties()).m_41497_(Rarity.UNCOMMON)));
    /**
     * The tier, the int, the float and the properties go straight to SweetKnifeItem's constructor.
     * How they combine into damage and speed is decided there, not in this file.
     */
    public static final RegistryObject<Item> SWEET_KNIFE = ITEMS.register("sweet_knife", () -> new SweetKnifeItem(MKBItemTiers.SUGAR_STEEL, 2, -2.0F, (new Item.Properties()).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> SUGAR_TOTEM = ITEMS.register("sugar_totem", () -> new SugarTotemItem((new Item.Properties()).m_41497_(Rarity.UNCOMMON).m_41487_(1)));

    public static final RegistryObject<Item> RAW_TITANIUM = ITEMS.register("raw_titanium", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> TITANIUM_INGOT = ITEMS.register("titanium_ingot", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> FERROTITANIUM_MIXTURE = ITEMS.register("ferrotitanium_mixture", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> TITANIUM_ALLOY_INGOT = ITEMS.register("titanium_alloy_ingot", () -> new Item(new Item.Properties()));

    /**
     * In SwordItem the int is added to the tier's damage bonus, and the float is added to the base
     * attack speed of 4.0. Here that gives 4.0 + (-2.2) = 1.8 attacks per second.
     */
    public static final RegistryObject<Item> TITANIUM_ALLOY_SWORD = ITEMS.register("titanium_alloy_sword", () -> new SwordItem(MKBItemTiers.TITANIUM_ALLOY, 3, -2.2F, (new Item.Properties()).m_41486_()));
    /**
     * The float damage modifier adds to the TITANIUM_ALLOY tier bonus. The speed is 4.0 + (-2.8) =
     * 1.2 attacks per second.
     */
    public static final RegistryObject<Item> TITANIUM_ALLOY_SHOVEL = ITEMS.register("titanium_alloy_shovel", () -> new ShovelItem(MKBItemTiers.TITANIUM_ALLOY, 1.5F, -2.8F, (new Item.Properties()).m_41486_()));
    /**
     * PickaxeItem takes an int damage modifier. The speed works out to 4.0 + (-2.5) = 1.5 attacks
     * per second.
     */
    public static final RegistryObject<Item> TITANIUM_ALLOY_PICKAXE = ITEMS.register("titanium_alloy_pickaxe", () -> new PickaxeItem(MKBItemTiers.TITANIUM_ALLOY, 1, -2.5F, (new Item.Properties()).m_41486_()));
    /**
     * The largest damage modifier in this tool set paired with the slowest swing: 4.0 + (-2.9) =
     * 1.1 attacks per second.
     */
    public static final RegistryObject<Item> TITANIUM_ALLOY_AXE = ITEMS.register("titanium_alloy_axe", () -> new AxeItem(MKBItemTiers.TITANIUM_ALLOY, 5.0F, -2.9F, (new Item.Properties()).m_41486_()));
    /**
     * A negative damage modifier of -3 lowers the tier bonus. A speed modifier of 0.0 leaves the
     * full 4.0 attacks per second.
     */
    public static final RegistryObject<Item> TITANIUM_ALLOY_HOE = ITEMS.register("titanium_alloy_hoe", () -> new HoeItem(MKBItemTiers.TITANIUM_ALLOY, -3, 0.0F, (new Item.Properties()).m_41486_()));
    /**
     * All four armor pieces share the TITANIUM_ALLOY material, so they differ only in
     * ArmorItem.Type. Defense and durability per slot come from that material, which is not
     * defined in this file.
     */
    public static final RegistryObject<Item> TITANIUM_ALLOY_HELMET = ITEMS.register("titanium_alloy_helmet", () -> new ArmorItem(MKBArmorMaterials.TITANIUM_ALLOY, ArmorItem.Type.HELMET, (new Item.Properties()).m_41486_()));
    public static final RegistryObject<Item> TITANIUM_ALLOY_CHESTPLATE = ITEMS.register("titanium_alloy_chestplate", () -> new ArmorItem(MKBArmorMaterials.TITANIUM_ALLOY, ArmorItem.Type.CHESTPLATE, (new Item.Properties()).m_41486_()));
    public static final RegistryObject<Item> TITANIUM_ALLOY_LEGGINGS = ITEMS.register("titanium_alloy_leggings", () -> new ArmorItem(MKBArmorMaterials.TITANIUM_ALLOY, ArmorItem.Type.LEGGINGS, (new Item.Properties()).m_41486_()));
    public static final RegistryObject<Item> TITANIUM_ALLOY_BOOTS = ITEMS.register("titanium_alloy_boots", () -> new ArmorItem(MKBArmorMaterials.TITANIUM_ALLOY, ArmorItem.Type.BOOTS, (new Item.Properties()).m_41486_()));
    /**
     * The fluid is passed as the RegistryObject itself rather than its get() result. Forge's
     * BucketItem takes a Supplier and resolves the fluid lazily, so this supplier does not depend
     * on when fluids are registered.
     */
    public static final RegistryObject<Item> MOLTEN_TITANIUM_BUCKET = ITEMS.register("molten_titanium_bucket", () -> new BucketItem(MKBFluids.MOLTEN_TITANIUM_SOURCE, (new Item.Properties()).m_41495_(Items.f_42446_).m_41487_(1)));

    public static final RegistryObject<Item> TITANIUM_BIOMATERIALS = ITEMS.register("titanium_biomaterials", () -> new Item((new Item.Properties()).m_41497_(Rarity.UNCOMMON)));
    /**
     * A static no-argument factory serves as the Supplier here. The method reference must keep
     * that shape, returning an Item subtype and taking no parameters, for register to accept it.
     */
    public static final RegistryObject<Item> BIO_TITANIUM_UPGRADE_SMITHING_TEMPLATE = ITEMS.register("bio_titanium_upgrade_smithing_template", MKBSmithingTemplateItem::createBioTitaniumUpgradeTemplate);
    public static final RegistryObject<Item> ACTIVATED_BIO_TITANIUM = ITEMS.register("activated_bio_titanium", () -> new Item((new Item.Properties()).m_41497_(Rarity.RARE)));
    /**
     * The properties chain is applied in call order. Each call returns the same Properties object,
     * so the order of these two calls has no effect on the result.
     */
    public static final RegistryObject<Item> TITANDENT = ITEMS.register("titandent", () -> new TitandentItem((new Item.Properties()).m_41503_(649).m_41497_(Rarity.RARE)));

    public static final RegistryObject<Item> WILD_SOUL_BERRIES = ITEMS.register("wild_soul_berries", () -> new WildSoulBerriesItem((new Item.Properties()).m_41489_((new FoodProperties.Builder()).m_38760_(3).m_38758_(0.6F).m_38767_())));
    /**
     * SOUL_BERRY_BUSH.get() runs inside the supplier, which works because Forge registers blocks
     * before items. ItemNameBlockItem names the item by its own registry id, soul_berry_seeds,
     * rather than by the bush block it places.
     */
    public static final RegistryObject<Item> SOUL_BERRY_SEEDS = ITEMS.register("soul_berry_seeds", () -> new ItemNameBlockItem(MKBBlocks.SOUL_BERRY_BUSH.get(), new Item.Properties()));
    /**
     * Same builder pattern as WILD_SOUL_BERRIES but with different numbers and one extra builder
     * call. The two foods therefore need separate FoodProperties, not a shared one.
     */
    public static final RegistryObject<Item> SOUL_BERRIES = ITEMS.register("soul_berries", () -> new SoulBerriesItem((new Item.Properties()).m_41489_((new FoodProperties.Builder()).m_38760_(5).m_38758_(0.6F).m_38765_().m_38767_())));
    public static final RegistryObject<Item> SOUL_CRYSTAL_SHARD = ITEMS.register("soul_crystal_shard", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SOUL_CRYSTAL = ITEMS.register("soul_crystal", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SOUL_BONE_ARROW = ITEMS.register("soul_bone_arrow", () -> new SoulBoneArrowItem(new Item.Properties()));
    public static final RegistryObject<Item> SOUL_SHIELD = ITEMS.register("soul_shield", () -> new SoulShieldItem((new Item.Properties()).m_41497_(Rarity.UNCOMMON).m_41503_(549)));
    public static final RegistryObject<Item> SOUL_SCEPTER = ITEMS.register("soul_scepter", () -> new SoulScepterItem((new Item.Properties()).m_41497_(Rarity.UNCOMMON)));

    /**
     * AncientArmorItem receives only the slot type. Any material it uses is chosen inside that
     * class rather than passed from here.
     */
    public static final RegistryObject<Item> ANCIENT_HELMET = ITEMS.register("ancient_helmet", () -> new AncientArmorItem(ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> ANCIENT_CHESTPLATE = ITEMS.register("ancient_chestplate", () -> new AncientArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> UNKNOWN_SOLUTION = ITEMS.register("unknown_solution", () -> new UnknownSolutionItem((new Item.Properties()).m_41497_(Rarity.UNCOMMON).m_41487_(16)));

    public static final RegistryObject<Item> ROSE_CORE = ITEMS.register("rose_core", () -> new Item((new Item.Properties()).m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> ROSE_GOLD_INGOT = ITEMS.register("rose_gold_ingot", () -> new Item((new Item.Properties()).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> ROSE_TEAR = ITEMS.register("rose_tear", () -> new RoseTearItem((new Item.Properties()).m_41497_(Rarity.UNCOMMON).m_41503_(824)));
    public static final RegistryObject<Item> ROSE_ARROW = ITEMS.register("rose_arrow", () -> new RoseArrowItem(new Item.Properties()));
    public static final RegistryObject<Item> ROSE_GOLD_LEGGINGS = ITEMS.register("rose_gold_leggings", () -> new RoseGoldLeggingsItem(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> GOLDEN_STRING = ITEMS.register("golden_string", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BLACKBLOOD_CLOT = ITEMS.register("blackblood_clot", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> BLOOD_VESSEL = ITEMS.register("blood_vessel", () -> new BloodVesselItem((new Item.Properties()).m_41497_(Rarity.UNCOMMON).m_41487_(1)));
    /**
     * BLOOD_VESSEL.get() is only safe because DeferredRegister runs its suppliers in the order the
     * entries were added, and BLOOD_VESSEL is registered above. Moving this entry before it would
     * make get() fail during registration.
     */
    public static final RegistryObject<Item> BLOOD_VESSEL_FILLED = ITEMS.register("blood_vessel_filled", () -> new BloodVesselFilledItem((new Item.Properties()).m_41497_(Rarity.UNCOMMON).m_41495_(BLOOD_VESSEL.get()).m_41487_(1)));
    public static final RegistryObject<Item> BLOOD_GOLD_INGOT = ITEMS.register("blood_gold_ingot", () -> new Item((new Item.Properties()).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> BLOODY_TEAR_KERNEL = ITEMS.register("bloody_tear_kernel", () -> new BloodyTearKernelItem((new Item.Properties()).m_41497_(Rarity.UNCOMMON).m_41487_(1)));
    public static final RegistryObject<Item> UNHOLY_RIBBON = ITEMS.register("unholy_ribbon", () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /**
     * The field name and the registry id blood_boots differ from the class name
     * BloodGoldBootsItem. Code refers to the field, while saves and data files refer to the id.
     */
    public static final RegistryObject<Item> BLOOD_BOOTS = ITEMS.register("blood_boots", () -> new BloodGoldBootsItem(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> CORAL_STAR = ITEMS.register("coral_star", () -> new CoralStarItem((new Item.Properties()).m_41487_(16)));
    public static final RegistryObject<Item> SEAGRASS_STICK = ITEMS.register("seagrass_stick", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CORAL_GOLD_INGOT = ITEMS.register("coral_gold_ingot", () -> new Item((new Item.Properties()).m_41497_(Rarity.UNCOMMON)));
    /**
     * The four block tags are placed in a mutable HashSet, so a repeated tag would collapse into a
     * single entry and the set carries no order. How CoralPickAxeItem uses the set, together with
     * the 3.0F and -3.0F, is decided inside that class.
     */
    public static final RegistryObject<Item> CORAL_PICK_AXE = ITEMS.register("coral_pick_axe", () -> new CoralPickAxeItem(3.0F, -3.0F, (new Item.Properties()).m_41497_(Rarity.UNCOMMON), Sets.newHashSet(BlockTags.f_144282_, BlockTags.f_144280_, BlockTags.f_144283_, BlockTags.f_144281_)));
    public static final RegistryObject<Item> CORAL_SHIELD = ITEMS.register("coral_shield", () -> new CoralShieldItem(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41503_(427)));
    public static final RegistryObject<Item> CORAL_WHISPER = ITEMS.register("coral_whisper", () -> new CoralWhisperItem(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41503_(256)));

    public static final RegistryObject<Item> IRON_METEORITE_NUGGET = ITEMS.register("iron_meteorite_nugget", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> AURIFEROMETEORITE_INGOT = ITEMS.register("auriferometeorite_ingot", () -> new Item((new Item.Properties()).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> HEART_OF_METEORITE_FIRE = ITEMS.register("heart_of_meteorite_fire", () -> new Item((new Item.Properties()).m_41497_(Rarity.RARE).m_41487_(1)));
    public static final RegistryObject<Item> AURIFEROMETEORITE_SWORD = ITEMS.register("auriferometeorite_sword", () -> new AuriferometeoriteSwordItem(3, -2.8F, (new Item.Properties()).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> AURIFEROMETEORITE_CHESTPLATE = ITEMS.register("auriferometeorite_chestplate", () -> new AuriferometeoriteChestplateItem(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41486_()));

    public static final RegistryObject<Item> MULTI_GOLD_INGOT = ITEMS.register("multi_gold_ingot", () -> new Item((new Item.Properties()).m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> TIDE_CHAIN = ITEMS.register("tide_chain", () -> new TideChainItem(3, -2.8F, new Item.Properties()));

    public static final RegistryObject<Item> ELDER_PRISMARINE_KERATIN = ITEMS.register("elder_prismarine_keratin", () -> new Item((new Item.Properties()).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> ABYSS_PRISMARINE_UPGRADE_SMITHING_TEMPLATE = ITEMS.register("abyss_prismarine_upgrade_smithing_template", MKBSmithingTemplateItem::createAbyssPrismarineUpgradeTemplate);
    public static final RegistryObject<Item> ABYSS_PRISMARINE_HELMET = ITEMS.register("abyss_prismarine_helmet", () -> new AbyssPrismarineHelmetItem(new Item.Properties().m_41497_(Rarity.RARE)));

    /**
     * StandingAndWallBlockItem pairs two blocks: the standing torch is used when placed on a
     * floor, and the wall variant when placed against a side. Direction.DOWN is the attachment
     * direction of the standing form. Both get() calls rely on blocks being registered before
     * items.
     */
    public static final RegistryObject<Item> PRISMARINE_TORCH = ITEMS.register("prismarine_torch", () -> new StandingAndWallBlockItem(MKBBlocks.PRISMARINE_TORCH.get(), MKBBlocks.PRISMARINE_TORCH_WALL.get(), new Item.Properties(), Direction.DOWN));

    public static final RegistryObject<Item> CHERRY_BLOSSOM = ITEMS.register("cherry_blossom", () -> new Item(new Item.Properties()));
    /**
     * The trailing 3 is an argument to CherryFoodItem itself, separate from the values inside the
     * FoodProperties builder.
     */
    public static final RegistryObject<Item> CHERRY_HONEY_BREWING = ITEMS.register("cherry_honey_brewing", () -> new CherryFoodItem(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(7).m_38758_(0.3F).m_38767_()), 3));

    public static final RegistryObject<Item> CACTUS_SHELL = ITEMS.register("cactus_shell", () -> new Item(new Item.Properties()));
    /**
     * FuelItem is constructed with default properties. Any burn time it has comes from inside that
     * class, not from this registration.
     */
    public static final RegistryObject<Item> POPLAR_BARK = ITEMS.register("poplar_bark", () -> new FuelItem(new Item.Properties()));
    public static final RegistryObject<Item> CACTUS_MACE = ITEMS.register("cactus_mace", () -> new CactusMaceItem(new Item.Properties()));
    /**
     * The field names are shortened to NATURE_*, but the registry ids keep the resilient_nature_
     * prefix. Search by id, not by field name, when matching models, lang keys or recipes.
     */
    public static final RegistryObject<Item> NATURE_HELMET = ITEMS.register("resilient_nature_helmet", () -> new ResilientNatureArmorItem(ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> NATURE_CHESTPLATE = ITEMS.register("resilient_nature_chestplate", () -> new ResilientNatureArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> NATURE_LEGGINGS = ITEMS.register("resilient_nature_leggings", () -> new ResilientNatureArmorItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> NATURE_BOOTS = ITEMS.register("resilient_nature_boots", () -> new ResilientNatureArmorItem(ArmorItem.Type.BOOTS, new Item.Properties()));

    public static final RegistryObject<Item> ENDER_SCALE = ITEMS.register("ender_scale", () -> new Item(new Item.Properties()));
    /**
     * Registered through WIPItem rather than a plain Item. Whatever that class adds to this item
     * comes from its own code, not from anything set here.
     */
    public static final RegistryObject<Item> VOID_SCRAP = ITEMS.register("void_scrap", () -> new WIPItem(new Item.Properties().m_41486_()));

    public static final RegistryObject<Item> IMMORTAL_STONE = ITEMS.register("immortal_stone", () -> new Item(new Item.Properties().m_41497_(Rarity.RARE)));
    /**
     * Unlike most entries, this one sets only a single property with a numeric argument and no
     * Rarity.
     */
    public static final RegistryObject<Item> BREATHING_BAG = ITEMS.register("breathing_bag", () -> new BreathingBagItem(new Item.Properties().m_41503_(180)));

    public static final RegistryObject<Item> SNOWBALL_WITH_STONE = ITEMS.register("snowball_with_stone", () -> new SnowballWithStoneItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> BOUQUET = ITEMS.register("bouquet", () -> new BouquetItem(new Item.Properties().m_41487_(16)));
    /**
     * The field is LOCK_HOOK, but the persisted id is conversion_lock_hook, which matches the
     * class ConversionLockHookItem rather than the field.
     */
    public static final RegistryObject<Item> LOCK_HOOK = ITEMS.register("conversion_lock_hook", () -> new ConversionLockHookItem(new Item.Properties()));

    /**
     * ForgeSpawnEggItem takes the entity type as a supplier, so the egg can be built before entity
     * types are resolved. The two ints are the egg's primary and secondary colours as packed
     * integers. All four eggs reuse a second colour from a small shared set.
     */
    public static final RegistryObject<Item> SOUL_SKULLER_SPAWN_EGG = ITEMS.register("soul_skuller_spawn_egg", () -> new ForgeSpawnEggItem(MKBEntityTypes.SOUL_SKULLER, 4798252, 6354426, new Item.Properties()));
    public static final RegistryObject<Item> WRAITH_SPAWN_EGG = ITEMS.register("wraith_spawn_egg", () -> new ForgeSpawnEggItem(MKBEntityTypes.WRAITH, 13498874, 6354426, new Item.Properties()));
    public static final RegistryObject<Item> SUBWORLD_BORER_SPAWN_EGG = ITEMS.register("subworld_borer_spawn_egg", () -> new ForgeSpawnEggItem(MKBEntityTypes.SUBWORLD_BORER, 4872045, 6748927, new Item.Properties()));
    /**
     * Only this spawn egg sets a Rarity, by giving the properties chain a Rarity value before
     * passing it in.
     */
    public static final RegistryObject<Item> HEART_OF_TITANIUM_SPAWN_EGG = ITEMS.register("heart_of_titanium_spawn_egg", () -> new ForgeSpawnEggItem(MKBEntityTypes.HEART_OF_TITANIUM, 5083776, 13959167, (new Item.Properties()).m_41497_(Rarity.RARE)));

    /**
     * Registered under the bare id test. Because it is a real registry entry, it is saved into
     * worlds like any other item, even though the field name is ICON_TEST.
     */
    public static final RegistryObject<Item> ICON_TEST = ITEMS.register("test", () -> new WIPItem(new Item.Properties().m_41486_()));
}
