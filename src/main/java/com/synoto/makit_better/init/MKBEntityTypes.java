package com.synoto.makit_better.init;

import com.synoto.makit_better.entities.HeartOfTitanium;
import com.synoto.makit_better.entities.SoulSkuller;
import com.synoto.makit_better.entities.SubworldBorer;
import com.synoto.makit_better.entities.SugarElf;
import com.synoto.makit_better.entities.Wraith;
import com.synoto.makit_better.entities.otehr.MKBFallingBlockEntity;
import com.synoto.makit_better.entities.otehr.MagicGift;
import com.synoto.makit_better.entities.projectile.CoralArrow;
import com.synoto.makit_better.entities.projectile.CoralStar;
import com.synoto.makit_better.entities.projectile.MeteoriteRock;
import com.synoto.makit_better.entities.projectile.PrismarineFragment;
import com.synoto.makit_better.entities.projectile.RoseArrow;
import com.synoto.makit_better.entities.projectile.SnowballWithStone;
import com.synoto.makit_better.entities.projectile.SoulBoneArrow;
import com.synoto.makit_better.entities.projectile.SoulBoom;
import com.synoto.makit_better.entities.projectile.SweetBullet;
import com.synoto.makit_better.entities.projectile.ThrownTitandent;
import com.synoto.makit_better.entities.projectile.WaterTrident;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the mod's entity types through one deferred register and, through the mod-bus
 * subscription, supplies spawn rules and attribute sets for the non-MISC types. Each entry is a
 * supplier that chains EntityType.Builder calls: m_20704_ with a constructor reference and a
 * MobCategory, then numeric settings, then m_20712_ with the full id string. The two static
 * handlers run on Forge mod-loading events and call .get() on registered types, so ENTITY_TYPES
 * must be registered before those events fire.
 */
@Mod.EventBusSubscriber(modid = "makit_better", bus = Mod.EventBusSubscriber.Bus.MOD)
public class MKBEntityTypes {
    /**
     * Each id passed to register is joined to the makit_better namespace. The same path is
     * repeated by hand in each m_20712_ string, so a rename has to change both.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "makit_better");

    /**
     * new ResourceLocation("makit_better", "heart_of_titanium").toString() yields
     * makit_better:heart_of_titanium. This entry, like SOUL_SKULLER and SUBWORLD_BORER, makes no
     * m_20717_ call, so the builder keeps its default for that setting.
     */
    public static final RegistryObject<EntityType<HeartOfTitanium>> HEART_OF_TITANIUM = ENTITY_TYPES.register("heart_of_titanium",
            () -> EntityType.Builder.m_20704_(HeartOfTitanium::new, MobCategory.MONSTER).m_20702_(8).m_20699_(0.6f, 2.0f).m_20712_(
                            new ResourceLocation("makit_better", "heart_of_titanium").toString()));
    /**
     * SugarElf is the only type here with the CREATURE category. The others are MONSTER or MISC,
     * and the category decides which mob cap the game counts the entity toward.
     */
    public static final RegistryObject<EntityType<SugarElf>> SUGAR_ELF = ENTITY_TYPES.register("sugar_elf",
            () -> EntityType.Builder.m_20704_(SugarElf::new, MobCategory.CREATURE).m_20702_(12).m_20717_(2).m_20699_(0.35f, 0.6f).m_20712_(
                    new ResourceLocation("makit_better", "sugar_elf").toString()));
    public static final RegistryObject<EntityType<Wraith>> WRAITH = ENTITY_TYPES.register("wraith",
            () -> EntityType.Builder.m_20704_(Wraith::new, MobCategory.MONSTER).m_20702_(8).m_20717_(2).m_20699_(0.5f, 0.5f).m_20712_(
                    new ResourceLocation("makit_better", "wraith").toString()));
    public static final RegistryObject<EntityType<SoulSkuller>> SOUL_SKULLER = ENTITY_TYPES.register("soul_skuller",
            () -> EntityType.Builder.m_20704_(SoulSkuller::new, MobCategory.MONSTER).m_20702_(8).m_20699_(0.6f, 2.0f).m_20712_(
                    new ResourceLocation("makit_better", "soul_skuller").toString()));
    public static final RegistryObject<EntityType<SubworldBorer>> SUBWORLD_BORER = ENTITY_TYPES.register("subworld_borer",
            () -> EntityType.Builder.m_20704_(SubworldBorer::new, MobCategory.MONSTER).m_20702_(8).m_20699_(0.4f, 0.3f).m_20712_(
                    new ResourceLocation("makit_better", "subworld_borer").toString()));
    /**
     * Under this namespace the id becomes makit_better:falling_block, so it does not collide with
     * the game's own falling block id. It is also the one MISC entry that passes 10 rather than 4
     * to m_20702_.
     */
    public static final RegistryObject<EntityType<MKBFallingBlockEntity>> FALLING_BLOCK = ENTITY_TYPES.register("falling_block",
            () -> EntityType.Builder.m_20704_(MKBFallingBlockEntity::new, MobCategory.MISC).m_20702_(10).m_20717_(20).m_20699_(0.98F, 0.98F).m_20712_(
                    new ResourceLocation("makit_better", "falling_block").toString()));
    /* Projectiles */
    public static final RegistryObject<EntityType<PrismarineFragment>> PRISMARINE_FRAGMENT = ENTITY_TYPES.register("prismarine_fragment",
            () -> EntityType.Builder.m_20704_(PrismarineFragment::new, MobCategory.MISC).m_20702_(4).m_20717_(20).m_20699_(0.48F, 0.18F).m_20712_(
                    new ResourceLocation("makit_better", "prismarine_fragment").toString()));
    public static final RegistryObject<EntityType<SweetBullet>> SWEET_BULLET = ENTITY_TYPES.register("sweet_bullet",
            () -> EntityType.Builder.m_20704_(SweetBullet::new, MobCategory.MISC).m_20702_(4).m_20717_(20).m_20699_(0.25F, 0.25F).m_20712_(
                    new ResourceLocation("makit_better", "sweet_bullet").toString()));
    public static final RegistryObject<EntityType<MeteoriteRock>> METEORITE_ROCK = ENTITY_TYPES.register("meteorite_rock",
            () -> EntityType.Builder.m_20704_(MeteoriteRock::new, MobCategory.MISC).m_20702_(4).m_20717_(20).m_20699_(0.5F, 0.5F).m_20712_(
                    new ResourceLocation("makit_better", "meteorite_rock").toString()));
    public static final RegistryObject<EntityType<RoseArrow>> ROSE_ARROW = ENTITY_TYPES.register("rose_arrow",
            () -> EntityType.Builder.m_20704_(RoseArrow::new, MobCategory.MISC).m_20702_(4).m_20717_(20).m_20699_(0.5F, 0.5F).m_20712_(
                    new ResourceLocation("makit_better", "rose_arrow").toString()));
    public static final RegistryObject<EntityType<CoralArrow>> CORAL_ARROW = ENTITY_TYPES.register("coral_arrow",
            () -> EntityType.Builder.m_20704_(CoralArrow::new, MobCategory.MISC).m_20702_(4).m_20717_(20).m_20699_(0.5F, 0.5F).m_20712_(
                    new ResourceLocation("makit_better", "coral_arrow").toString()));
    public static final RegistryObject<EntityType<SoulBoneArrow>> SOUL_BONE_ARROW = ENTITY_TYPES.register("soul_bone_arrow",
            () -> EntityType.Builder.m_20704_(SoulBoneArrow::new, MobCategory.MISC).m_20702_(4).m_20717_(20).m_20699_(0.5F, 0.5F).m_20712_(
                    new ResourceLocation("makit_better", "soul_bone_arrow").toString()));
    public static final RegistryObject<EntityType<ThrownTitandent>> THROWN_TITANDENT = ENTITY_TYPES.register("thrown_titandent",
            () -> EntityType.Builder.m_20704_(ThrownTitandent::new, MobCategory.MISC).m_20702_(4).m_20717_(20).m_20699_(0.5F, 0.5F).m_20712_(
                    new ResourceLocation("makit_better", "thrown_titandent").toString()));
    public static final RegistryObject<EntityType<WaterTrident>> WATER_TRIDENT = ENTITY_TYPES.register("water_trident",
            () -> EntityType.Builder.m_20704_(WaterTrident::new, MobCategory.MISC).m_20702_(4).m_20717_(20).m_20699_(0.5F, 0.5F).m_20712_(
                    new ResourceLocation("makit_better", "water_trident").toString()));
    /**
     * SNOWBALL_WITH_STONE, CORAL_STAR and SOUL_BOOM pass 10 to m_20717_, and MAGIC_GIFT passes 5.
     * Every other MISC entry, FALLING_BLOCK included, passes 20.
     */
    public static final RegistryObject<EntityType<SnowballWithStone>> SNOWBALL_WITH_STONE = ENTITY_TYPES.register("snowball_with_stone",
            () -> EntityType.Builder.m_20704_(SnowballWithStone::new, MobCategory.MISC).m_20702_(4).m_20717_(10).m_20699_(0.25F, 0.25F).m_20712_(
                    new ResourceLocation("makit_better", "snowball_with_stone").toString()));
    public static final RegistryObject<EntityType<CoralStar>> CORAL_STAR = ENTITY_TYPES.register("coral_star",
            () -> EntityType.Builder.m_20704_(CoralStar::new, MobCategory.MISC).m_20702_(4).m_20717_(10).m_20699_(0.25F, 0.25F).m_20712_(
                    new ResourceLocation("makit_better", "coral_star").toString()));
    public static final RegistryObject<EntityType<SoulBoom>> SOUL_BOOM = ENTITY_TYPES.register("soul_boom",
            () -> EntityType.Builder.m_20704_(SoulBoom::new, MobCategory.MISC).m_20702_(4).m_20717_(10).m_20699_(0.5F, 0.5F).m_20712_(
                    new ResourceLocation("makit_better", "soul_boom").toString()));
    // Other
    public static final RegistryObject<EntityType<MagicGift>> MAGIC_GIFT = ENTITY_TYPES.register("magic_gift",
            () -> EntityType.Builder.m_20704_(MagicGift::new, MobCategory.MISC).m_20702_(4).m_20717_(5).m_20699_(0.5F, 0.5F).m_20712_(
                    new ResourceLocation("makit_better", "magic_gift").toString()));

    /**
     * Adds a placement rule only for SOUL_SKULLER. A spawn position is placed on the ground, using
     * the MOTION_BLOCKING_NO_LEAVES heightmap, and must pass SoulSkuller::canSpawn. The other
     * MONSTER and CREATURE types get no rule here.
     */
    @SubscribeEvent
    public static void entitySpawnRestriction(SpawnPlacementRegisterEvent event) {
        // Operation.REPLACE discards any rule already registered for this type instead of
        // combining with it through AND or OR.
        event.register(SOUL_SKULLER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SoulSkuller::canSpawn,
                SpawnPlacementRegisterEvent.Operation.REPLACE);
    }

    /**
     * Gives attribute sets to exactly the five types registered with a MONSTER or CREATURE
     * category, and the MISC types get none. A new MONSTER or CREATURE type added above would need
     * a matching put here.
     */
    @SubscribeEvent
    public static void registerEntityAttributes(EntityAttributeCreationEvent event) {
        // Each entity class's static registerEntityAttributes() result has m_22265_() called on
        // it, and event.put stores that value. Each of the five lines keys a different type, so
        // their order does not matter.
        event.put(SOUL_SKULLER.get(), SoulSkuller.registerEntityAttributes().m_22265_());
        event.put(SUBWORLD_BORER.get(), SubworldBorer.registerEntityAttributes().m_22265_());
        event.put(HEART_OF_TITANIUM.get(), HeartOfTitanium.registerEntityAttributes().m_22265_());
        event.put(SUGAR_ELF.get(), SugarElf.registerEntityAttributes().m_22265_());
        event.put(WRAITH.get(), Wraith.registerEntityAttributes().m_22265_());
    }
}
