// Stand-in for Minecraft's EnchantmentHelper: reads and writes the "Enchantments" list ({id, lvl}) of a stack's tag.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import javax.annotation.Nullable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class EnchantmentHelper {
    // storeEnchantment
    public static CompoundTag m_182443_(@Nullable ResourceLocation id, int level) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", String.valueOf(id));
        tag.m_128376_("lvl", (short) level);
        return tag;
    }

    // getEnchantmentLevel
    public static int m_182438_(CompoundTag tag) {
        return Math.max(0, Math.min(255, tag.m_128451_("lvl")));
    }

    // getEnchantmentId
    @Nullable
    public static ResourceLocation m_182446_(CompoundTag tag) {
        return ResourceLocation.m_135820_(tag.m_128461_("id"));
    }

    // getEnchantmentId
    @Nullable
    public static ResourceLocation m_182432_(Enchantment enchantment) {
        return ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
    }

    // Forge: getTagEnchantmentLevel
    public static int getTagEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_()) return 0;
        ResourceLocation id = m_182432_(enchantment);
        for (int i = 0; i < stack.m_41785_().size(); i++) {
            CompoundTag tag = stack.m_41785_().m_128728_(i);
            if (id != null && id.equals(m_182446_(tag))) return m_182438_(tag);
        }
        return 0;
    }

    // getItemEnchantmentLevel
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        return stack.getEnchantmentLevel(enchantment);
    }

    // getEnchantments: StoredEnchantments for books, Enchantments otherwise
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        ListTag list = stack.m_150930_(Items.f_42690_) ? net.minecraft.world.item.EnchantedBookItem.m_41163_(stack) : stack.m_41785_();
        return m_44882_(list);
    }

    // deserializeEnchantments
    public static Map<Enchantment, Integer> m_44882_(ListTag list) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            ResourceLocation id = m_182446_(tag);
            Enchantment enchantment = id == null ? null : ForgeRegistries.ENCHANTMENTS.getValue(id);
            if (enchantment != null) map.put(enchantment, m_182438_(tag));
        }
        return map;
    }

    // setEnchantments
    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        ListTag list = new ListTag();
        for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
            if (entry.getKey() != null) list.add(m_182443_(m_182432_(entry.getKey()), entry.getValue()));
        }
        // For an enchanted book this replaces StoredEnchantments outright, and an empty map
        // removes that key, whereas Minecraft adds each entry to the book's stored list and, on an
        // empty map, removes only the Enchantments key.
        String key = stack.m_150930_(Items.f_42690_) ? "StoredEnchantments" : "Enchantments";
        if (list.isEmpty()) stack.m_41749_(key);
        else stack.m_41700_(key, list);
    }

    private static void forEachEnchantment(ItemStack stack, BiConsumer<Enchantment, Integer> visitor) {
        // For an enchanted book this visits its StoredEnchantments, so a book's stored sharpness
        // adds to getDamageBonus here, while Minecraft reads only the Enchantments list in these
        // walks.
        m_44831_(stack).forEach(visitor);
    }

    private static void forEachWorn(LivingEntity entity, BiConsumer<Enchantment, Integer> visitor) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.HAND || slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                forEachEnchantment(entity.m_6844_(slot), visitor);
            }
        }
    }

    // getDamageBonus
    public static float m_44833_(ItemStack stack, MobType mobType) {
        float[] bonus = {0.0F};
        forEachEnchantment(stack, (enchantment, level) -> bonus[0] += enchantment.m_7335_(level, mobType));
        return bonus[0];
    }

    // doPostHurtEffects
    public static void m_44823_(LivingEntity target, Entity attacker) {
        if (target != null) forEachWorn(target, (enchantment, level) -> enchantment.m_7675_(target, attacker, level));
    }

    // doPostDamageEffects
    public static void m_44896_(LivingEntity attacker, Entity target) {
        if (attacker != null) forEachWorn(attacker, (enchantment, level) -> enchantment.m_7677_(attacker, target, level));
    }

    // getFishingLuckBonus
    public static int m_44904_(ItemStack stack) {
        return m_44843_(Enchantments.f_44953_, stack);
    }

    // getFishingSpeedBonus
    public static int m_44916_(ItemStack stack) {
        return m_44843_(Enchantments.f_44954_, stack);
    }

    // hasBindingCurse
    public static boolean m_44920_(ItemStack stack) {
        return m_44843_(Enchantments.f_44975_, stack) > 0;
    }

    // getLoyalty
    public static int m_44928_(ItemStack stack) {
        return m_44843_(Enchantments.f_44955_, stack);
    }

    // getRiptide
    public static int m_44932_(ItemStack stack) {
        return m_44843_(Enchantments.f_44957_, stack);
    }

    // hasChanneling
    public static boolean m_44936_(ItemStack stack) {
        return m_44843_(Enchantments.f_44958_, stack) > 0;
    }
}
