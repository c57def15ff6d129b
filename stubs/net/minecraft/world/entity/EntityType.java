// Stand-in for Minecraft's EntityType: factory, category, size and flags; a few vanilla types.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import javax.annotation.Nullable;

public class EntityType<T extends Entity> {
    // ITEM, LIGHTNING_BOLT, DROWNED, ENDERMAN, PLAYER, ARROW, FISHING_BOBBER, BLAZE, VILLAGER, ENDER_DRAGON
    public static final EntityType<ItemEntity> f_20461_ = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("item");
    public static final EntityType<LightningBolt> f_20465_ = Builder.m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F).m_20712_("lightning_bolt");
    public static final EntityType<Drowned> f_20562_ = Builder.m_20704_(Drowned::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("drowned");
    /**
     * The game's enderman type builds an EnderMan; this one is made with createNothing, so create
     * gives null for it.
     */
    public static final EntityType<Entity> f_20566_ = Builder.m_20710_(MobCategory.MONSTER).m_20699_(0.6F, 2.9F).m_20712_("enderman");
    public static final EntityType<Arrow> f_20548_ = Builder.<Arrow>m_20704_(Arrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("arrow");
    public static final EntityType<FishingHook> f_20533_ = Builder.<FishingHook>m_20704_(FishingHook::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("fishing_bobber");
    public static final EntityType<net.minecraft.world.entity.monster.Blaze> f_20551_ = Builder.<net.minecraft.world.entity.monster.Blaze>m_20704_(net.minecraft.world.entity.monster.Blaze::new, MobCategory.MONSTER).m_20719_().m_20699_(0.6F, 1.8F).m_20712_("blaze");
    public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = Builder.<net.minecraft.world.entity.player.Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    public static final EntityType<net.minecraft.world.entity.npc.Villager> f_20492_ = Builder.<net.minecraft.world.entity.npc.Villager>m_20704_(net.minecraft.world.entity.npc.Villager::new, MobCategory.MISC).m_20699_(0.6F, 1.95F).m_20712_("villager");
    public static final EntityType<net.minecraft.world.entity.boss.enderdragon.EnderDragon> f_20565_ = Builder.<net.minecraft.world.entity.boss.enderdragon.EnderDragon>m_20704_(net.minecraft.world.entity.boss.enderdragon.EnderDragon::new, MobCategory.MONSTER).m_20719_().m_20699_(16.0F, 8.0F).m_20712_("ender_dragon");

    static { // the vanilla types are registered under their minecraft ids
        for (EntityType<?> type : new EntityType<?>[]{f_20461_, f_20465_, f_20562_, f_20566_, f_20548_, f_20533_, f_20551_, f_20532_, f_20492_, f_20565_})
            ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", type.builderId), type);
    }

    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;
    private final String builderId;
    private String descriptionId;

    /**
     * The category argument is dropped and there is no getter for it, unlike the game's
     * EntityType, which keeps it and returns it from getCategory.
     */
    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, boolean fireImmune, String builderId) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.fireImmune = fireImmune;
        this.builderId = builderId;
    }

    // create
    @Nullable
    public T m_20615_(Level level) {
        return factory.m_20721_(this, level);
    }

    // getDimensions
    public EntityDimensions m_20680_() {
        return dimensions;
    }

    // getWidth, getHeight
    // fireImmune
    public boolean m_20672_() {
        return fireImmune;
    }

    // getDescriptionId: entity.<namespace>.<path> of the registry name, else of the builder id
    public String m_20675_() {
        if (descriptionId == null) {
            ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
            descriptionId = key != null ? "entity." + key.m_135827_() + "." + key.m_135815_().replace('/', '.')
                    : "entity.minecraft." + builderId;
        }
        return descriptionId;
    }

    // getDescription
    public Component m_20676_() {
        return Component.m_237115_(this.m_20675_());
    }

    // The type argument is left raw so that Builder.of infers T from a constructor reference even when the
    // entity class has several constructors (the mod's registrations name no type witness).
    @SuppressWarnings("rawtypes")
    public interface EntityFactory<T extends Entity> {
        // create
        T m_20721_(EntityType type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        // of
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        // createNothing
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
            return new Builder<>((type, level) -> null, category);
        }

        // sized
        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        // fireImmune
        public Builder<T> m_20719_() {
            this.fireImmune = true;
            return this;
        }

        // clientTrackingRange
        public Builder<T> m_20702_(int range) {
            // The range is ignored here; the game's builder stores it as the built type's client
            // tracking range.
            return this;
        }

        // updateInterval
        public Builder<T> m_20717_(int interval) {
            // The interval is ignored here; the game's builder stores it as the built type's
            // update interval.
            return this;
        }

        // build
        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, category, dimensions, fireImmune, id);
        }
    }
}
