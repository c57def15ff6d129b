/*
 * Runs the Naga charge on a test level. Using the Fury of Naga item and ticking the player must
 * start a charge within 40 ticks, and an entity beside the player stays unhurt while the charge
 * runs. Once a second entity is placed at (0, 0.5), the next tick hurts both entities, spares the
 * player's Sugar Elf and ends the charge.
 */
package com.synoto.makit_better;

import com.synoto.makit_better.capabilities.NagaChargeCapability;
import com.synoto.makit_better.compat.twilightforest.TFCompats;
import com.synoto.makit_better.entities.SugarElf;
import com.synoto.makit_better.init.MKBEntityTypes;
import com.synoto.makit_better.init.MKBCapabilities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NagaChargeTest {
    @BeforeAll static void load() { TestHost.load("twilightforest"); }

    @Test
    void nagaCharge() {
        ServerLevel level = new ServerLevel(1L);
        ServerPlayer player = new ServerPlayer(level.m_7654_(), level, "p");
        player.m_7678_(0, 0, 0, 0, 0);
        level.m_7967_(player);
        ItemStack fury = new ItemStack(TFCompats.TFItems.FURY_OF_NAGA.get());
        player.m_21008_(InteractionHand.MAIN_HAND, fury);
        Item item = fury.m_41720_();
        NagaChargeCapability.INagaChargeCapability charge = MKBCapabilities.getCapability(player, MKBCapabilities.NAGA_CHARGE);
        item.m_7203_(level, player, InteractionHand.MAIN_HAND);
        player.m_20260_(true);
        // Stops as soon as the flag is set; if 40 calls pass without it, the assertion below
        // fails.
        for (int i = 0; i < 40 && !charge.isCharge(); i++) player.m_8119_();
        assertTrue(charge.isCharge());

        LivingEntity beside = spawn(EntityType.f_20551_.m_20615_(level), 0, 1);
        // A living entity carries the capability, while the item entity built on the next line
        // gets null for it.
        assertNotNull(MKBCapabilities.getCapability(beside, MKBCapabilities.NAGA_CHARGE));
        assertNull(MKBCapabilities.getCapability(new ItemEntity(level, 0, 0, 0, fury), MKBCapabilities.NAGA_CHARGE));
        player.m_8119_();
        assertEquals(beside.m_21233_(), beside.m_21223_());
        assertTrue(charge.isCharge());

        SugarElf elf = spawn(MKBEntityTypes.SUGAR_ELF.get().m_20615_(level), 0.5, 0);
        // Ties the elf to the player through the player's m_20148_, and the test expects the elf
        // to come through the charge tick with m_21223_ still equal to m_21233_.
        elf.m_21816_(player.m_20148_());
        LivingEntity target = spawn(EntityType.f_20551_.m_20615_(level), 0, 0.5);
        player.m_8119_();
        assertTrue(target.m_21223_() < target.m_21233_() && beside.m_21223_() < beside.m_21233_());
        assertEquals(elf.m_21233_(), elf.m_21223_());
        assertFalse(charge.isCharge());
    }

    /**
     * Places the entity at (x, 0, z) with zero rotations and adds it to its own level; the generic
     * return keeps the caller's subtype, such as SugarElf.
     */
    private static <T extends LivingEntity> T spawn(T entity, double x, double z) {
        entity.m_7678_(x, 0, z, 0, 0);
        entity.m_9236_().m_7967_(entity);
        return entity;
    }
}
