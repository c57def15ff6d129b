// Stand-in for Minecraft's DefaultAttributes: the vanilla suppliers, overlaid by those given to Forge's attribute event.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeHooks;

import java.util.Map;

public class DefaultAttributes {
    /**
     * Only five types are listed, so other types without a Forge entry get null, unlike
     * Minecraft's full vanilla table.
     */
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = Map.of(
            EntityType.f_20532_, Player.m_36340_().m_22265_(),
            EntityType.f_20562_, Zombie.m_34328_().m_22265_(),
            EntityType.f_20551_, net.minecraft.world.entity.monster.Monster.m_33035_().m_22265_(),
            EntityType.f_20492_, net.minecraft.world.entity.Mob.m_21552_().m_22265_(),
            EntityType.f_20565_, net.minecraft.world.entity.Mob.m_21552_().m_22268_(Attributes.f_22276_, 200.0).m_22265_());

    // getSupplier
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        return ForgeHooks.getAttributesView().getOrDefault(type, SUPPLIERS.get(type));
    }
}
