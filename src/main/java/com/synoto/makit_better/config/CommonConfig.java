/*
 * Declares the mod's common config. The constructor takes a ForgeConfigSpec builder, defines each
 * entry inside named sections, and keeps the returned value handles in final fields. Three private
 * helpers attach the comment text and then define a plain or range-checked entry, so each value's
 * comment, default and bounds sit on one line. Reading a handle gives the loaded value, which
 * MKBConfig copies into its static fields.
 */
package com.synoto.makit_better.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class CommonConfig {
    public final ForgeConfigSpec.DoubleValue enderScaleLoot;
    public final ForgeConfigSpec.DoubleValue enderScaleDamage;

    public final ForgeConfigSpec.BooleanValue custombossbar;

    public final ForgeConfigSpec.DoubleValue hotHP;
    public final ForgeConfigSpec.DoubleValue hotDmg;
    public final ForgeConfigSpec.DoubleValue hotHealAbility;

    public final ForgeConfigSpec.IntValue sugarElfCD;

    public CommonConfig(ForgeConfigSpec.Builder builder) {
        // The builder's comment applies to the section that push opens. Each push is closed by a
        // pop before the next section starts, so entries land under the intended path.
        builder.comment("Game settings").push("settings");

        // Arguments run name, default, min, max, comment: the loot chance of 0.8 sits within 0 to
        // 1, and damage 12 sits within 2 to 20.
        enderScaleLoot = buildDouble(builder, "enderScaleLoot", 0.8D, 0.0D, 1.0D, "Ender Scale's dropping probability. Default:0.8");
        enderScaleDamage = buildDouble(builder, "enderScaleDamage", 12.0D, 2.0D, 20.0D, "Ender Scale required damage level. Default:12.0");
        custombossbar = buildBoolean(builder, "custombossbar", true, "Enable Custom Bossbar. (on/off)");

        builder.pop();

        builder.comment("Entities").push("HeartOfTitanium");

        hotHP = buildDouble(builder, "maxHealthModifier",1.0D, 0.5D, 100.0D, "The Max Health of Heart of Titanium. Default:1.0");
        hotDmg = buildDouble(builder, "attackDamageModifier",1.0D, 0.5D, 100.0D, "The Average Damage caused by Heart of Titanium. Default:1.0");
        // A minimum of 0.0 lets healing be turned off entirely, while the two modifiers above
        // cannot go below 0.5.
        hotHealAbility = buildDouble(builder, "healingAbility",1.0D, 0.0D, 2.0D, "Healing Ability when using Riptide. Default:1.0");

        builder.pop();

        builder.push("HeartOfTitanium");

        sugarElfCD = buildInt(builder, "sugarElfHealCD",5, 1, 60, "The Cooldown of Sugar Elf's Healing. Default:5 sec");

        builder.pop();
    }

    /**
     * The comment must be set first because the builder attaches it to the next define call.
     */
    private static ForgeConfigSpec.BooleanValue buildBoolean(ForgeConfigSpec.Builder builder, String name, boolean defaultValue, String comment) {
        return builder.comment(comment).define(name, defaultValue);
    }

    private static ForgeConfigSpec.IntValue buildInt(ForgeConfigSpec.Builder builder, String name, int defaultValue, int min, int max, String comment) {
        return builder.comment(comment).defineInRange(name, defaultValue, min, max);
    }

    private static ForgeConfigSpec.DoubleValue buildDouble(ForgeConfigSpec.Builder builder, String name, double defaultValue, double min, double max,  String comment) {
        return builder.comment(comment).defineInRange(name, defaultValue, min, max);
    }

}
