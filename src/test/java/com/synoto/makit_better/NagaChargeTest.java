package com.synoto.makit_better;

import com.synoto.makit_better.capabilities.NagaChargeCapability;
import com.synoto.makit_better.compat.twilightforest.TFCompats;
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
        level.m_7967_(player);
        ItemStack fury = new ItemStack(TFCompats.TFItems.FURY_OF_NAGA.get());
        player.m_21008_(InteractionHand.MAIN_HAND, fury);
        Item item = fury.m_41720_();
        item.m_7203_(level, player, InteractionHand.MAIN_HAND);
        item.m_5929_(level, player, fury, 72000);
        player.m_20260_(true);
        item.m_5929_(level, player, fury, 72000 - 25);
        NagaChargeCapability.INagaChargeCapability charge = MKBCapabilities.getCapability(player, MKBCapabilities.NAGA_CHARGE);
        assertTrue(charge.isCharge());

        LivingEntity target = EntityType.f_20551_.m_20615_(level);
        target.m_7678_(0, 0, 1, 0, 0);
        level.m_7967_(target);
        assertNotNull(MKBCapabilities.getCapability(target, MKBCapabilities.NAGA_CHARGE));
        assertNull(MKBCapabilities.getCapability(new ItemEntity(level, 0, 0, 0, fury), MKBCapabilities.NAGA_CHARGE));
        player.m_8119_();
        assertEquals(target.m_21233_() - 5, target.m_21223_());
        assertFalse(charge.isCharge());
    }
}
