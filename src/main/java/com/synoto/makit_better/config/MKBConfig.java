/*
 * Builds the common spec once and mirrors its values into plain static fields for quick reads. The
 * fields start at the same defaults as the spec, and bake overwrites them from the loaded config.
 */
package com.synoto.makit_better.config;

import com.synoto.makit_better.MakitBetter;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

public class MKBConfig {
    public static final class ConfigHolder {
        public static final ForgeConfigSpec COMMON_SPEC;
        public static final CommonConfig COMMON;
        static {
            // configure runs the CommonConfig constructor on a fresh builder, builds the spec from
            // what it defined, and returns both. This static block runs on the first use of
            // ConfigHolder.
            final Pair<CommonConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(CommonConfig::new);
            COMMON = specPair.getLeft();
            COMMON_SPEC = specPair.getRight();
        }
    }

    public static double EnderScaleLoot = 0.8D;
    public static double EnderScaleDamage = 12.0D;

    public static boolean CustomBossbar = true;

    public static double HOTHP = 1.0D;
    public static double HOTDMG = 1.0D;
    public static double HOTHealAbility = 1.0D;

    public static int SugarElfCD = 5;

    public static void bake(ModConfig config){
        try {
            EnderScaleLoot = ConfigHolder.COMMON.enderScaleLoot.get();
            EnderScaleDamage = ConfigHolder.COMMON.enderScaleDamage.get();

            CustomBossbar = ConfigHolder.COMMON.custombossbar.get();

            HOTHP = ConfigHolder.COMMON.hotHP.get();
            HOTDMG = ConfigHolder.COMMON.hotDmg.get();
            HOTHealAbility = ConfigHolder.COMMON.hotHealAbility.get();

            SugarElfCD = ConfigHolder.COMMON.sugarElfCD.get();
        } catch (Exception exception) {
            MakitBetter.LOGGER.warn("An exception was caused trying to load the config for MKB");
            exception.printStackTrace();
        }
    }
}
