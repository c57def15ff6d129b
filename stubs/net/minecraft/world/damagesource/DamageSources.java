// Stand-in for Minecraft's DamageSources: makes the vanilla damage sources the mod uses, with their types and tags built in.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

import javax.annotation.Nullable;
import java.util.Map;
import java.util.Set;

public class DamageSources {
    private static final Map<String, DamageType> VANILLA = Map.of(
            "mob_attack", new DamageType("mob", 0.1F, DamageEffects.HURT),
            "player_attack", new DamageType("player", 0.1F, DamageEffects.HURT),
            "thorns", new DamageType("thorns", 0.1F, DamageEffects.THORNS),
            "in_fire", new DamageType("inFire", 0.1F, DamageEffects.BURNING),
            "on_fire", new DamageType("onFire", 0.0F, DamageEffects.BURNING),
            "thrown", new DamageType("thrown", 0.1F, DamageEffects.HURT),
            "arrow", new DamageType("arrow", 0.1F, DamageEffects.HURT),
            "trident", new DamageType("trident", 0.1F, DamageEffects.HURT),
            "magic", new DamageType("magic", 0.0F, DamageEffects.HURT),
            "sonic_boom", new DamageType("sonic_boom", 0.0F, DamageEffects.HURT));
    /**
     * Only these two tags are built in. The game's bypasses_armor also holds types such as
     * cramming and dragon_breath.
     */
    private static final Map<String, Set<String>> VANILLA_TAGS = Map.of(
            "bypasses_invulnerability", Set.of("out_of_world", "generic_kill"),
            "bypasses_armor", Set.of("on_fire", "magic", "indirect_magic", "sonic_boom", "in_wall", "drown", "starve", "fall",
                    "out_of_world", "generic", "wither", "freeze", "generic_kill"));

    static boolean inVanillaTag(ResourceLocation tag, ResourceLocation type) {
        return tag.m_135827_().equals("minecraft") && type.m_135827_().equals("minecraft")
                && VANILLA_TAGS.getOrDefault(tag.m_135815_(), Set.of()).contains(type.m_135815_());
    }

    private DamageSource source(String id, @Nullable Entity direct, @Nullable Entity causing) {
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(id));
        return new DamageSource(new Holder.Reference<>(key, VANILLA.get(id)), direct, causing);
    }

    // inFire, onFire
    public DamageSource m_269387_() {
        return source("in_fire", null, null);
    }

    public DamageSource m_269549_() {
        return source("on_fire", null, null);
    }

    // magic
    public DamageSource m_269425_() {
        return source("magic", null, null);
    }

    // mobAttack
    public DamageSource m_269333_(LivingEntity mob) {
        return source("mob_attack", mob, mob);
    }

    // playerAttack
    public DamageSource m_269075_(Player player) {
        return source("player_attack", player, player);
    }

    // arrow
    public DamageSource m_269418_(AbstractArrow arrow, @Nullable Entity owner) {
        return source("arrow", arrow, owner);
    }

    // trident
    public DamageSource m_269525_(Entity trident, @Nullable Entity owner) {
        return source("trident", trident, owner);
    }

    // thrown
    public DamageSource m_269390_(Entity projectile, @Nullable Entity owner) {
        return source("thrown", projectile, owner);
    }

    // thorns
    public DamageSource m_269374_(Entity entity) {
        return source("thorns", entity, entity);
    }
}
