// Stand-in for Minecraft's LootContextParams: the loot parameters the mod and its loot use.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class LootContextParams {
    // THIS_ENTITY
    public static final LootContextParam<Entity> f_81455_ = create("this_entity");
    // LAST_DAMAGE_PLAYER
    public static final LootContextParam<Player> f_81456_ = create("last_damage_player");
    // DAMAGE_SOURCE
    public static final LootContextParam<DamageSource> f_81457_ = create("damage_source");
    // KILLER_ENTITY
    public static final LootContextParam<Entity> f_81458_ = create("killer_entity");
    // DIRECT_KILLER_ENTITY
    public static final LootContextParam<Entity> f_81459_ = create("direct_killer_entity");
    // ORIGIN
    public static final LootContextParam<Vec3> f_81460_ = create("origin");
    // BLOCK_STATE
    public static final LootContextParam<BlockState> f_81461_ = create("block_state");
    // BLOCK_ENTITY
    public static final LootContextParam<BlockEntity> f_81462_ = create("block_entity");
    // TOOL
    public static final LootContextParam<ItemStack> f_81463_ = create("tool");
    // EXPLOSION_RADIUS
    public static final LootContextParam<Float> f_81464_ = create("explosion_radius");

    private static <T> LootContextParam<T> create(String name) {
        return new LootContextParam<>(new ResourceLocation(name));
    }
}
