/*
 * Static entity helpers. One puts the item in use on a player's cooldown and stops its use. One
 * scans the stacks from m_6168_ for a registered item. Two query the Curios inventory, one as a
 * yes/no answer and one returning the first matching stack.
 */
package com.synoto.makit_better.entities;

import java.util.Optional;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.RegistryObject;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class EntityUtils {
    public static void disableShield(LivingEntity livingEntity, int cooldown) {
        // The cast is unconditional, so a non-player argument throws ClassCastException; the
        // cooldown goes on the item from m_21211_, and entity event byte 30 is broadcast.
        Player player = (Player) livingEntity;
        player.m_36335_().m_41524_(livingEntity.m_21211_().m_41720_(), cooldown);
        livingEntity.m_5810_();
        livingEntity.m_9236_().m_7605_(livingEntity, (byte)30);
    }

    public static boolean hasArmor(Entity entity, RegistryObject<Item> item) {
        // Compares item types only and ignores count and data; returns false if no stack matches.
        for (ItemStack armor : entity.m_6168_()) {
            if (armor.m_41720_().equals(item.get())) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasCurio(LivingEntity entity, RegistryObject<Item> curio) {
        LazyOptional<ICuriosItemHandler> curiosInventory = CuriosApi.getCuriosInventory(entity);
        // An entity without a curios inventory (any non-player) wears none.
        return curiosInventory.map(itemHandler -> itemHandler.isEquipped(curio.get())).orElse(false);
    }

    /**
     * Unlike hasCurio, this throws IllegalArgumentException for an entity with no curios
     * inventory, so check with hasCurio first; with an inventory but no match it returns
     * ItemStack.f_41583_.
     */
    public static ItemStack getCurioStack(LivingEntity entity, RegistryObject<Item> curio) {
        LazyOptional<ICuriosItemHandler> curiosInventory = CuriosApi.getCuriosInventory(entity);
        ICuriosItemHandler itemHandler = curiosInventory.orElseThrow(() -> new IllegalArgumentException("Lazy optional must not be empty"));
        Optional<SlotResult> slotResultOptional = itemHandler.findFirstCurio(curio.get());
        return slotResultOptional.isPresent() ? slotResultOptional.get().stack() : ItemStack.f_41583_;
    }
}
