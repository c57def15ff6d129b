/*
 * Owned gift entity that rises from a player and, after 120 ticks on the server, opens. Opening
 * rolls a loot table picked by its rarity, drops the results and removes the gift. Rarity comes
 * from a rate in the player constructor, is synced as an int, and sets the loot table path, the
 * particle colour and the extra particles. The server half of tick moves and opens the gift. The
 * client half draws dust that brightens with age, rarity sparkles after tick 80, and a sound and
 * burst at tick 115. Owner and rarity live in synced data and are saved to NBT with the tick
 * count.
 */
package com.synoto.makit_better.entities.otehr;

import com.synoto.makit_better.init.MKBEntityTypes;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class MagicGift extends Entity implements OwnableEntity {
    /**
     * Empty when there is no owner; read through m_21805_.
     */
    protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNERUUID_ID = SynchedEntityData.m_135353_(MagicGift.class, EntityDataSerializers.f_135041_);
    /**
     * Holds a Rarity index from 1 to 4, starting at 1.
     */
    protected static final EntityDataAccessor<Integer> DATA_RARITY_ID = SynchedEntityData.m_135353_(MagicGift.class, EntityDataSerializers.f_135028_);
    /**
     * Ticks since spawn, counted on both sides and saved as a short.
     */
    protected int lifetick = 0;

    public MagicGift(EntityType<?> entityType, Level level) {
        super(entityType, level);
        // Entities made by the type factory start COMMON; loading then overwrites the rarity.
        this.setRarity(Rarity.COMMON);
    }

    public MagicGift(Level level, Player player, float rate) {
        super(MKBEntityTypes.MAGIC_GIFT.get(), level);
        this.setOwnerUUID(player.m_20148_());
        // Spawns at the player's x and z, 0.1 below the y value taken from the player.
        this.m_6034_(player.m_20185_(), player.m_20188_() - 0.1, player.m_20189_());
        // A lower rate means a rarer gift: below 0.012 EPIC, below 0.15 RARE, below 0.45 UNCOMMON,
        // else COMMON. Example: 0.1 gives RARE, and exactly 0.45 gives COMMON because the tests
        // are strict.
        if (rate < 0.012F) {
            this.setRarity(Rarity.EPIC);
        } else if (rate < 0.15F) {
            this.setRarity(Rarity.RARE);
        } else if (rate < 0.45F) {
            this.setRarity(Rarity.UNCOMMON);
        } else {
            this.setRarity(Rarity.COMMON);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        ++this.lifetick;
        if (!this.m_9236_().f_46443_) {
            if (this.lifetick < 70) {
                // Each tick adds 0.0015 before moving and scales motion by 0.9 after, so speed
                // settles near 9 × 0.0015 = 0.0135, a rise of about 0.015 per tick. After tick 70
                // it fades out.
                this.m_246865_(new Vec3(0.0, 0.0015, 0.0));
            }
            this.m_6478_(MoverType.SELF, this.m_20184_());
            this.m_20256_(this.m_20184_().m_82490_(0.9));
            if (this.lifetick > 120) {
                MinecraftServer minecraftServer = m_9236_().m_7654_();
                if (minecraftServer != null) {
                    // Table path is makit_better:gifts/<rarity id>, e.g. makit_better:gifts/rare.
                    ResourceLocation resourceLocation = new ResourceLocation("makit_better", "gifts/" + this.getRarity().getId());
                    LootTable loottable = minecraftServer.m_278653_().m_278676_(resourceLocation);
                    // Passes the gift itself and its position as loot parameters.
                    LootParams.Builder builder = new LootParams.Builder((ServerLevel) this.m_9236_())
                            .m_287286_(LootContextParams.f_81455_, this)
                            .m_287286_(LootContextParams.f_81460_, this.m_20182_());
                    LootParams lootparams = builder.m_287235_(LootContextParamSets.f_81416_);
                    // Seed 0; each stack goes through the entity's spawn-at-location helper, which
                    // reaches the m_5552_ override with a zero offset.
                    loottable.m_287276_(lootparams, 0L, this::m_19983_);
                }
                // Reached with or without a server, so the gift is removed either way.
                this.m_146870_();
            }
        } else {
            Vector3f color = this.getRarity().getColor();
            // Colour scales with progress squared: tick 40 gives 0.25 of the rarity colour, tick
            // 80 full colour, and it grows past 1 after that.
            float progress = (float) this.lifetick / 80.0F;
            DustParticleOptions dustParticleOptions = new DustParticleOptions(new Vector3f(color.x * progress * progress, color.y * progress * progress, color.z * progress * progress), 1.0F);
            this.m_9236_().m_7106_(dustParticleOptions, this.m_20185_(), this.m_20186_() - 0.1, this.m_20189_(), 0.0, 0.0, 0.0);
            // After tick 80, about one tick in ten adds a particle chosen by rarity; EPIC's uses
            // randomised coordinates rather than the centre.
            if (this.lifetick > 80 && Math.random() > 0.9) {
                if (this.getRarity() == Rarity.COMMON) {
                    this.m_9236_().m_7106_(ParticleTypes.f_123796_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);
                }
                if (this.getRarity() == Rarity.UNCOMMON) {
                    this.m_9236_().m_7106_(ParticleTypes.f_123748_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);
                }
                if (this.getRarity() == Rarity.RARE) {
                    this.m_9236_().m_7106_(ParticleTypes.f_123745_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);
                }
                if (this.getRarity() == Rarity.EPIC) {
                    this.m_9236_().m_7106_(ParticleTypes.f_123810_, this.m_20208_(0.0), this.m_20187_(), this.m_20262_(0.0), 0.0, 0.0, 0.0);
                }
            }
            // Fires once, five ticks before the server opens the gift at 120; volume is 0.9 to 1.1
            // and pitch 1.2 to 2.0.
            if (this.lifetick == 115) {
                this.m_5496_(SoundEvents.f_11871_, (float) (0.9F + 0.2F * Math.random()), (float) (1.2F + 0.8F * Math.random()));
                this.m_9236_().m_7106_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0, 0.0, 0.0);
            }
        }
    }

    @Nullable
    public ItemEntity m_5552_(ItemStack pStack, float pOffsetY) {
        // An empty stack or a client-side call spawns nothing and returns null.
        if (pStack.m_41619_()) {
            return null;
        } else if (this.m_9236_().f_46443_) {
            return null;
        } else {
            ItemEntity itementity = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_() + (double) pOffsetY, this.m_20189_(), pStack);
            // Applies the item entity's default pickup delay.
            itementity.m_32060_();
            // When drops are being captured, the item goes into that list instead of the level.
            if (this.captureDrops() != null) {
                this.captureDrops().add(itementity);
            } else {
                // Otherwise it is linked to the gift owner's UUID and added to the level.
                itementity.m_146915_(true);
                itementity.m_266426_(this.m_21805_());
                this.m_9236_().m_7967_(itementity);
            }

            return itementity;
        }
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_OWNERUUID_ID, Optional.empty());
        this.f_19804_.m_135372_(DATA_RARITY_ID, 1);
    }

    @Override
    protected void m_7378_(CompoundTag pCompound) {
        UUID uuid;
        // Prefers a stored UUID; otherwise converts a legacy name string, which may yield null and
        // leave the owner unset.
        if (pCompound.m_128403_("Owner")) {
            uuid = pCompound.m_128342_("Owner");
        } else {
            uuid = OldUsersConverter.m_11083_(this.m_20194_(), pCompound.m_128461_("Owner"));
        }
        if (uuid != null) {
            this.setOwnerUUID(uuid);
        }
        // Read as a short to match how save writes it.
        this.lifetick = pCompound.m_128448_("LifeTick");
        // A missing or non-positive value falls back to 1 (COMMON); values above 4 make valueOf
        // throw.
        this.setRarity(Rarity.valueOf(pCompound.m_128451_("Rarity") > 0 ? pCompound.m_128451_("Rarity") : 1));
    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {
        // The Owner tag is written only when an owner is set.
        if (this.m_21805_() != null) {
            pCompound.m_128362_("Owner", this.m_21805_());
        }
        pCompound.m_128376_("LifeTick", (short) this.lifetick);
        pCompound.m_128405_("Rarity", this.getRarity().getIndex());
    }

    @Override
    @Nullable
    public UUID m_21805_() {
        return this.f_19804_.m_135370_(DATA_OWNERUUID_ID).orElse(null);
    }

    public void setOwnerUUID(@Nullable UUID pUuid) {
        this.f_19804_.m_135381_(DATA_OWNERUUID_ID, Optional.ofNullable(pUuid));
    }

    private void setRarity(Rarity rarity) {
        this.f_19804_.m_135381_(DATA_RARITY_ID, rarity.getIndex());
    }

    private Rarity getRarity() {
        return Rarity.valueOf(this.f_19804_.m_135370_(DATA_RARITY_ID));
    }

    /**
     * index is the synced and saved form, id the loot table suffix, and color the RGB base for the
     * dust.
     */
    private enum Rarity {
        COMMON(1, "common", 1.0F, 1.0F, 1.0F),
        UNCOMMON(2, "uncommon", 0.4F, 1.0F, 0.1F),
        RARE(3, "rare", 0.4F, 0.6F, 1.0F),
        EPIC(4, "epic", 1.0F, 0.0F, 1.0F);

        private final int index;
        private final String id;
        private final Vector3f color;

        Rarity(int index, String id, float red, float green, float blue) {
            this.index = index;
            this.id = id;
            this.color = new Vector3f(red, green, blue);
        }

        /**
         * Accepts only 1 to 4; anything else throws, so synced data and NBT must stay in that
         * range.
         */
        public static Rarity valueOf(int rarityID) {
            return switch (rarityID) {
                case 1 -> COMMON;
                case 2 -> UNCOMMON;
                case 3 -> RARE;
                case 4 -> EPIC;
                default -> throw new IllegalStateException("Unexpected value: " + rarityID);
            };
        }

        public Vector3f getColor() {
            return this.color;
        }

        public String getId() {
            return this.id;
        }

        public int getIndex() {
            return this.index;
        }
    }
}
