package com.synoto.makit_better.init;

import com.synoto.makit_better.effects.AncientAbyssPowerEffect;
import com.synoto.makit_better.effects.AstroRageEffect;
import com.synoto.makit_better.effects.CurseOfResentmentEffect;
import com.synoto.makit_better.effects.EmbraceOfThornsEffect;
import com.synoto.makit_better.effects.LifeResilienceEffect;
import com.synoto.makit_better.effects.PowerOfResentmentEffect;
import com.synoto.makit_better.effects.SanguinaryThirstEffect;
import com.synoto.makit_better.effects.SweetGuardEffect;
import com.synoto.makit_better.effects.TitanizingEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Declares the mod's mob effects in one deferred register under the makit_better namespace. Each
 * RegistryObject wraps a supplier that Forge calls when the effect registry is built, not when
 * this class loads. Four effects are plain constructor references. The rest chain m_19472_ calls
 * on a new instance, each passing an attribute, a fixed UUID string, an amount and an
 * AttributeModifier.Operation, and each call returns the effect so the next one can follow.
 * Calling .get() on any field before registration has run throws.
 */
public class MKBEffects {

    /**
     * Nothing here is registered until EFFECTS itself is attached to the mod event bus. Each id
     * passed to register becomes makit_better:<id>, and every UUID string in this file is
     * distinct, so no two modifiers share an identity.
     */
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "makit_better");
    public static final RegistryObject<MobEffect> SWEET_GUARD = EFFECTS.register("sweet_guard", SweetGuardEffect::new);
    public static final RegistryObject<MobEffect> CURSE_OF_RESENTMENT = EFFECTS.register("curse_of_resentment", CurseOfResentmentEffect::new);
    /**
     * MULTIPLY_TOTAL scales the whole value by 1 + amount, so 0.25 turns 8 into 10. The two
     * ADDITION entries add their amounts to the base value instead.
     */
    public static final RegistryObject<MobEffect> POWER_OF_RESENTMENT = EFFECTS.register("power_of_resentment",
            () -> new PowerOfResentmentEffect().m_19472_(
                    Attributes.f_22281_, "4904BE00-1A77-1B7F-1251-205E9542CEFE", 0.25, AttributeModifier.Operation.MULTIPLY_TOTAL).m_19472_(
                            Attributes.f_22283_, "2CC98DD7-256F-4651-7A43-B2B231C445BB", 0.2F, AttributeModifier.Operation.ADDITION).m_19472_(
                                    Attributes.f_22278_, "A983D44B-22AF-9075-5975-78704D4EAF9C", 0.5, AttributeModifier.Operation.ADDITION));
    public static final RegistryObject<MobEffect> ASTRO_RAGE = EFFECTS.register("astro_rage", AstroRageEffect::new);
    /**
     * MKBAttributes.LIFE_STEAL.get() runs inside the supplier, so the attribute registry must
     * already be filled when effects register; calling it at class load would throw.
     */
    public static final RegistryObject<MobEffect> SANGUINARY_THIRST = EFFECTS.register("sanguinary_thirst",
            () -> new SanguinaryThirstEffect()
                    .m_19472_(MKBAttributes.LIFE_STEAL.get(), "E7B75F19-825B-E17C-DCB1-A9964FB6BE16", 0.02F, AttributeModifier.Operation.ADDITION)
                    .m_19472_(Attributes.f_22283_, "CC3B75DD-1326-F006-2A95-8A7BD86400B1", 0.1F, AttributeModifier.Operation.ADDITION)
                    .m_19472_(Attributes.f_22281_, "9A56066E-C8F0-396F-AF8F-C3CD307BDC30", 1.0, AttributeModifier.Operation.ADDITION)
                    .m_19472_(Attributes.f_22278_, "7EE6262D-A37C-26D3-DAF5-9314E2CF110D", -0.2F, AttributeModifier.Operation.ADDITION));
    /**
     * ForgeMod.SWIM_SPEED.get() also sits inside the supplier, so Forge's own attribute must exist
     * before this runs. An ADDITION of 1.0 lifts a base of 1.0 to 2.0.
     */
    public static final RegistryObject<MobEffect> ANCIENT_ABYSS_POWER = EFFECTS.register("ancient_abyss_power",
            () -> new AncientAbyssPowerEffect().m_19472_(
                    ForgeMod.SWIM_SPEED.get(), "0469CEAA-F965-D5F2-2541-85F5DBB2C8D2", 1.0, AttributeModifier.Operation.ADDITION));
    /**
     * The registry id "titanizing" is what saves and commands use.
     */
    public static final RegistryObject<MobEffect> TITANIZING = EFFECTS.register("titanizing",
            () -> new TitanizingEffect()
                    .m_19472_(Attributes.f_22284_, "9BD28377-AC2C-6145-03D0-F3C3D9BA5AB1", 6.0, AttributeModifier.Operation.ADDITION).m_19472_(
                            Attributes.f_22285_, "7B0D194C-BF50-733E-1DD6-ED74DC5BD412", 2.0, AttributeModifier.Operation.ADDITION).m_19472_(
                                    Attributes.f_22279_, "5E26C0F9-575A-682C-62AA-D78E1F627449", -0.05F, AttributeModifier.Operation.MULTIPLY_TOTAL)
                                            .m_19472_(Attributes.f_22278_, "C448C21F-01E5-2D81-20C3-98EA214917C4", 0.5, AttributeModifier.Operation.ADDITION));
    /**
     * Registered as embrace_of_rose although built from EmbraceOfThornsEffect, and the id is what
     * the registry stores. All three amounts are negative MULTIPLY_TOTAL factors: -0.25 leaves 75%
     * (20 becomes 15) and -0.3 leaves 70% (20 becomes 14).
     */
    public static final RegistryObject<MobEffect> EMBRACE_OF_ROSE = EFFECTS.register("embrace_of_rose",
            () -> new EmbraceOfThornsEffect().m_19472_(
                    Attributes.f_22284_, "6028C198-9418-BC3C-C577-03A69460CEBC", -0.25, AttributeModifier.Operation.MULTIPLY_TOTAL).m_19472_(
                            Attributes.f_22285_, "1B4F77C2-B12B-0E3D-56F9-3D2D7B57B568", -0.3F, AttributeModifier.Operation.MULTIPLY_TOTAL)
                            .m_19472_(Attributes.f_22279_, "77CA18E5-F5CB-ED10-B103-F0515F64C0F7", -0.02F, AttributeModifier.Operation.MULTIPLY_TOTAL));
    /**
     * Like SWEET_GUARD, CURSE_OF_RESENTMENT and ASTRO_RAGE, this effect is created with no
     * attribute modifiers in this file.
     */
    public static final RegistryObject<MobEffect> LIFE_RESILIENCE = EFFECTS.register("life_resilience", LifeResilienceEffect::new);
}
