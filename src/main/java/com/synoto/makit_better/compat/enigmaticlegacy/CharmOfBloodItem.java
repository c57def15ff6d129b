/*
 * A rare curio that grants fixed attack bonuses while worn and checks its wearer on each tick. A
 * player below half health who is not on the item's cooldown gets a thirst effect and a sound.
 * Then the client sprays blood particles while the server pushes nearby living entities away. The
 * cooldown set on trigger is what stops this from repeating on every later tick.
 */
package com.synoto.makit_better.compat.enigmaticlegacy;

import com.aizistral.enigmaticlegacy.helpers.ItemLoreHelper;
import com.aizistral.enigmaticlegacy.items.generic.ItemBaseCurio;
import com.synoto.makit_better.init.MKBAttributes;
import com.synoto.makit_better.init.MKBEffects;
import com.synoto.makit_better.init.MKBParticleTypes;
import com.synoto.makit_better.init.MKBSounds;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import top.theillusivec4.curios.api.SlotContext;

public class CharmOfBloodItem extends ItemBaseCurio {

    public CharmOfBloodItem() {
        super(ItemBaseCurio.getDefaultProperties().m_41497_(Rarity.RARE));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, Level world, List<Component> list, TooltipFlag flag) {
        ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.void");
        if (Screen.m_96638_()) {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.charm_of_blood");
        } else {
            ItemLoreHelper.addLocalizedString(list, "tooltip.enigmaticlegacy.holdShift");
        }
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> attributes = HashMultimap.create();
        attributes.put(Attributes.f_22281_, new AttributeModifier(UUID.fromString("98578E2D-7C05-6361-E526-199796A51FD7"),
                "Damage bonus", 2f, AttributeModifier.Operation.ADDITION));
        attributes.put(Attributes.f_22283_, new AttributeModifier(UUID.fromString("8BE68C86-7350-6487-3450-3A6645486EA6"),
                "Attack Speed", 0.1, AttributeModifier.Operation.ADDITION));
        attributes.put(MKBAttributes.LIFE_STEAL.get(), new AttributeModifier(UUID.fromString("6A2AC1BE-DF9E-3CE3-EBB8-1457D9021D42"),
                "Life Steal", 0.1, AttributeModifier.Operation.ADDITION));
        return attributes;
    }

    @Override
    public void curioTick(SlotContext context, ItemStack stack) {
        super.curioTick(context, stack);
        LivingEntity entity = context.entity();
        if (entity instanceof Player player) {
            if (!player.m_36335_().m_41519_(stack.m_41720_())) {
                // The trigger threshold is current health over maximum health; 9 of 20 gives 0.45
                // and fires, while 10 of 20 gives 0.5 and does not.
                if (player.m_21223_() / player.m_21233_() < 0.5F) {
                    // Setting the cooldown first makes the enclosing check fail for the next 1200
                    // ticks, so the burst happens once per trigger.
                    player.m_36335_().m_41524_(stack.m_41720_(), 1200);
                    player.m_7292_(new MobEffectInstance(MKBEffects.SANGUINARY_THIRST.get(), 800, 0));
                    Level level = player.m_9236_();
                    level.m_6263_(null, player.m_20185_(), player.m_20188_(), player.m_20189_(), MKBSounds.BLOODY_TEAR_KERNEL_USE.get(), SoundSource.PLAYERS, 0.8F, 2F);
                    if (level.f_46443_) {
                        // Each of the 64 particles gets a random speed in [0.2, 0.7), a heading
                        // theta around the full circle and an elevation phi in [-π/2, π/2), turned
                        // into a velocity on a sphere.
                        for (int i = 0; i < 64; ++i) {
                            double speed = level.f_46441_.m_188501_() / 2 + 0.2;
                            double theta = level.f_46441_.m_188501_() * 2 * Math.PI;
                            double phi = (level.f_46441_.m_188501_() - 0.5f) * Math.PI;
                            double dx = Math.cos(theta) * Math.cos(phi) * speed;
                            double dy = Math.sin(phi) * speed;
                            double dz = Math.sin(theta) * Math.cos(phi) * speed;
                            level.m_7106_(MKBParticleTypes.BLOOD_DUST.get(), player.m_20185_(), player.m_20227_(0.5D), player.m_20189_(), dx, dy, dz);
                        }
                    } else {
                        List<Entity> entities = level.m_45933_(player, player.m_20191_().m_82400_(2.5D));
                        for (Entity target : entities) {
                            if (target.m_20147_()) {
                                continue;
                            }
                            double distanceSq = target.m_20280_(player);
                            // Clamping to 1 keeps very close targets from being flung harder than
                            // one at a distance of one block; at 0.5 blocks the raw 0.25 would
                            // quadruple the push.
                            distanceSq = Math.max(distanceSq, 1);
                            if (target instanceof LivingEntity) {
                                Vec3 delta = target.m_20318_(0).m_82546_(player.m_20318_(0));
                                delta = delta.m_82490_(1.6f);
                                // The push is the offset scaled by 1.6 over squared distance, with
                                // the vertical part damped by a further 1.5; a target 2 blocks
                                // east gets 3.2 / 4 = 0.8 outward.
                                target.m_5997_(delta.f_82479_ / distanceSq, delta.f_82480_ / distanceSq / 1.5D, delta.f_82481_ / distanceSq);
                            }
                        }
                    }
                }
            }
        }
    }
}
