// Stand-in for Minecraft's PotionUtils: the "Potion" id in a stack's tag.
package net.minecraft.world.item.alchemy;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import javax.annotation.Nullable;

public class PotionUtils {
    // getPotion
    public static Potion m_43579_(ItemStack stack) {
        return m_43577_(stack.m_41783_());
    }

    // getPotion
    public static Potion m_43577_(@Nullable CompoundTag tag) {
        if (tag == null || !tag.m_128425_("Potion", 8)) return Potions.f_43598_;
        // A malformed id string throws here, where vanilla parses leniently and falls back to the
        // empty potion.
        Potion potion = ForgeRegistries.POTIONS.getValue(new ResourceLocation(tag.m_128461_("Potion")));
        return potion != null ? potion : Potions.f_43598_;
    }

    // setPotion
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        ResourceLocation id = ForgeRegistries.POTIONS.getKey(potion);
        if (potion == Potions.f_43598_) stack.m_41749_("Potion");
        else stack.m_41784_().m_128359_("Potion", String.valueOf(id));
        return stack;
    }
}
