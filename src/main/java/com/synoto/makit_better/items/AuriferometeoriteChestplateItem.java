/*
 * A chestplate armor item on the MKBArmorMaterials.AURIFEROMETEORITE material. While this item is
 * among the entity's m_6168_ stacks, m_6883_ calls m_20095_ when m_6060_ holds and renews a short
 * f_19607_ effect. Once health is at or below three quarters of max, it also removes foreign
 * projectiles close to the wearer with a particle puff and a sound. The client-only methods add
 * two gray description lines to the tooltip and give the worn piece a fixed texture and an
 * AuriferometeoriteChestplateModel.
 */
package com.synoto.makit_better.items;

import com.synoto.makit_better.cilent.models.armor.AuriferometeoriteChestplateModel;
import com.synoto.makit_better.cilent.renderers.MKBModelLayers;
import com.synoto.makit_better.entities.projectile.PrismarineFragment;
import com.synoto.makit_better.items.properities.MKBArmorMaterials;

import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

public class AuriferometeoriteChestplateItem extends ArmorItem {

    public AuriferometeoriteChestplateItem(Properties properties) {
        super(MKBArmorMaterials.AURIFEROMETEORITE, Type.CHESTPLATE, properties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int itemSlot, boolean isSelected) {
        // Scans every m_6168_ stack before acting, so several matching stacks still trigger the
        // effects only once per call.
        Iterator<ItemStack> armorIterator = entity.m_6168_().iterator();
        boolean worn = false;
        while (armorIterator.hasNext()) {
            ItemStack armor = armorIterator.next();
            if (armor.m_41720_().equals(this)) worn = true;
        }
        if (entity instanceof LivingEntity living && worn) {
            if (entity.m_6060_())
                entity.m_20095_();
            // Duration 20 and amplifier 0, marked ambient and without particles. Each call that
            // finds the item renews it.
            MobEffectInstance effectInstance = new MobEffectInstance(MobEffects.f_19607_, 20, 0, true, false);
            living.m_7292_(effectInstance);
            // The health check passes at or below 75% of max, for example at 15 of 20. Roughly 75%
            // of ticks pass the random roll. This path runs on both sides: the server removes the
            // projectile and the client draws the particles.
            if (living.m_21223_() <= living.m_21233_() * 0.75D && Math.random() > 0.25D) {
                // Looks one block beyond the wearer's box on every side, with the wearer excluded.
                List<Entity> entities = level.m_45933_(living, living.m_20191_().m_82377_(1.0D, 1.0D, 1.0D));
                for (Entity target : entities) {
                    // Skips projectiles whose m_19749_ is the wearer and any PrismarineFragment,
                    // so those pass untouched. Each other projectile gets 8 particles at its
                    // position with random speed up to 1/3 and a sound at pitch 1.5, and is then
                    // removed with m_146870_.
                    if (target instanceof Projectile proj && !(proj.m_19749_() == living || proj instanceof PrismarineFragment)) {
                        for (int i = 0; i < 8; ++i) {
                            double range = Math.random() / 3.0D;
                            double theta = Math.random() * 2.0D * Math.PI;
                            double phi = (Math.random() - 0.5D) * Math.PI;
                            double dx = Math.cos(theta) * Math.cos(phi) * range;
                            double dy = Math.sin(phi) * range;
                            double dz = Math.sin(theta) * Math.cos(phi) * range;
                            entity.m_9236_().m_7106_(ParticleTypes.f_123744_, proj.m_20185_(), proj.m_20186_(), proj.m_20189_(), dx, dy, dz);
                        }
                        level.m_6263_(null, proj.m_20185_(), proj.m_20186_(), proj.m_20189_(), SoundEvents.f_11937_, SoundSource.NEUTRAL, 1.0F, 1.5F);
                        proj.m_146870_();
                    }
                }
            }
        }
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(stack, level, list, flag);

        list.add(Component.m_237115_(this.m_5524_() + ".desc0").m_130940_(ChatFormatting.GRAY));
        // Both keys are built from m_5524_ plus ".desc0" or ".desc1" and are shown in gray after
        // the parent's lines.
        list.add(Component.m_237115_(this.m_5524_() + ".desc1").m_130940_(ChatFormatting.GRAY));
    }

    @OnlyIn(Dist.CLIENT)
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // The same path is returned for every slot and layer type.
        return "makit_better:textures/models/armor/auriferometeorite_chestplate.png";
    }

    @OnlyIn(Dist.CLIENT)
    public void initializeClient(@NotNull Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @NotNull
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // Builds a new model on each call from the
                // MKBModelLayers.AURIFEROMETEORITE_CHESTPLATE layer and ignores the passed
                // original model.
                return new AuriferometeoriteChestplateModel(Minecraft.m_91087_().m_167973_().m_171103_(MKBModelLayers.AURIFEROMETEORITE_CHESTPLATE));
            }
        });
    }

}
