// Stand-in for Minecraft's Enchantments: the vanilla enchantments the mod and the stand-ins name, registered under their minecraft ids.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.Set;

public class Enchantments {
    private static final EquipmentSlot[] HAND = {EquipmentSlot.MAINHAND};
    private static final EquipmentSlot[] ANY = EquipmentSlot.values();

    // BINDING_CURSE
    public static final Enchantment f_44975_ = register("binding_curse", new Simple(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEARABLE, 1, true, ANY));
    // SHARPNESS
    public static final Enchantment f_44977_ = register("sharpness", new DamageEnchantment(Enchantment.Rarity.COMMON, 0, HAND));
    // FIRE_ASPECT
    public static final Enchantment f_44981_ = register("fire_aspect", new Simple(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, 2, false, HAND));
    // SWEEPING_EDGE
    public static final Enchantment f_44983_ = register("sweeping", new Simple(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, 3, false, HAND));
    // SILK_TOUCH
    public static final Enchantment f_44985_ = register("silk_touch", new Simple(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.DIGGER, 1, false, HAND));
    // UNBREAKING
    public static final Enchantment f_44986_ = register("unbreaking", new Simple(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, 3, false, ANY));
    // POWER_ARROWS
    public static final Enchantment f_44988_ = register("power", new Simple(Enchantment.Rarity.COMMON, EnchantmentCategory.BOW, 5, false, HAND));
    // PUNCH_ARROWS
    public static final Enchantment f_44989_ = register("punch", new Simple(Enchantment.Rarity.RARE, EnchantmentCategory.BOW, 2, false, HAND));
    // FLAMING_ARROWS
    public static final Enchantment f_44990_ = register("flame", new Simple(Enchantment.Rarity.RARE, EnchantmentCategory.BOW, 1, false, HAND));
    // INFINITY_ARROWS
    public static final Enchantment f_44952_ = register("infinity", new Simple(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.BOW, 1, false, HAND));
    // FISHING_LUCK
    public static final Enchantment f_44953_ = register("luck_of_the_sea", new Simple(Enchantment.Rarity.RARE, EnchantmentCategory.FISHING_ROD, 3, false, HAND));
    // FISHING_SPEED
    public static final Enchantment f_44954_ = register("lure", new Simple(Enchantment.Rarity.RARE, EnchantmentCategory.FISHING_ROD, 3, false, HAND));
    // LOYALTY
    public static final Enchantment f_44955_ = register("loyalty", new Simple(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.TRIDENT, 3, false, HAND));
    // RIPTIDE
    public static final Enchantment f_44957_ = register("riptide", new Simple(Enchantment.Rarity.RARE, EnchantmentCategory.TRIDENT, 3, false, HAND));
    // CHANNELING
    public static final Enchantment f_44958_ = register("channeling", new Simple(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.TRIDENT, 1, false, HAND));
    // MULTISHOT
    public static final Enchantment f_44959_ = register("multishot", new Simple(Enchantment.Rarity.RARE, EnchantmentCategory.CROSSBOW, 1, false, HAND));

    // vanilla pairs that exclude each other (by the checks of their real classes)
    private static final Set<Set<Enchantment>> EXCLUSIVE = Set.of(
            Set.of(f_44957_, f_44955_), Set.of(f_44957_, f_44958_));

    private static Enchantment register(String name, Enchantment enchantment) {
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation("minecraft", name), enchantment);
        return enchantment;
    }

    /**
     * Every enchantment built here uses the base cost formula, so level 2 costs 21 to 26, whereas
     * Minecraft gives each of these its own cost curve.
     */
    private static final class Simple extends Enchantment {
        private final int maxLevel;

        /**
         * The curse flag is dropped, so binding curse is not marked as a curse or a treasure
         * enchantment here, unlike Minecraft.
         */
        Simple(Enchantment.Rarity rarity, EnchantmentCategory category, int maxLevel, boolean curse, EquipmentSlot[] slots) {
            super(rarity, category, slots);
            this.maxLevel = maxLevel;
        }

        @Override
        public int m_6586_() {
            return maxLevel;
        }

        @Override
        protected boolean m_5975_(Enchantment other) {
            return super.m_5975_(other) && !EXCLUSIVE.contains(Set.of(this, other));
        }
    }
}
