// Stand-in for Minecraft's Item (with Forge's item hooks): properties and the use hooks the mod overrides.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.core.BlockPos;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistries;

import javax.annotation.Nullable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

public class Item implements ItemLike {
    // BY_BLOCK
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    // BASE_ATTACK_DAMAGE_UUID
    protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    // BASE_ATTACK_SPEED_UUID
    protected static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

    private final int maxStackSize;
    private final int maxDamage;
    @Nullable
    private final Item craftingRemainingItem;
    @Nullable
    private final FoodProperties foodProperties;
    @Nullable
    private String descriptionId;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.craftingRemainingItem = properties.craftingRemainingItem;
        this.foodProperties = properties.foodProperties;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    // byBlock
    public static Item m_41439_(Block block) {
        return f_41373_.getOrDefault(block, Items.f_41852_);
    }

    // use
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_41472_()) {
            if (player.m_36391_(foodProperties.m_38747_())) {
                player.m_6672_(hand);
                return InteractionResultHolder.m_19096_(stack);
            }
            return InteractionResultHolder.m_19100_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    // useOn
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    // finishUsingItem
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return m_41472_() ? entity.m_5584_(level, stack) : stack;
    }

    // releaseUsing
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }

    // onUseTick
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingTicks) {
    }

    // interactLivingEntity
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    // hurtEnemy
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    // mineBlock
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        return false;
    }

    // inventoryTick
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    // getDefaultAttributeModifiers
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return ImmutableMultimap.of();
    }

    // Forge: getAttributeModifiers
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        return m_7167_(slot);
    }

    // isValidRepairItem
    public boolean m_6832_(ItemStack stack, ItemStack repair) {
        return false;
    }

    // getUseDuration
    public int m_8105_(ItemStack stack) {
        return m_41472_() ? (foodProperties.m_38748_() ? 16 : 32) : 0;
    }

    // getUseAnimation
    public UseAnim m_6164_(ItemStack stack) {
        return m_41472_() ? UseAnim.EAT : UseAnim.NONE;
    }

    // canAttackBlock
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
        return true;
    }

    // getDrinkingSound
    public SoundEvent m_6023_() {
        return SoundEvents.f_11911_;
    }

    // getEatingSound
    public SoundEvent m_6061_() {
        return SoundEvents.f_11912_;
    }

    // appendHoverText
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    // isFoil
    public boolean m_5812_(ItemStack stack) {
        return stack.m_41793_();
    }

    // getDestroySpeed
    public float m_8102_(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    // Forge: isCorrectToolForDrops
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return false;
    }

    // Forge: canPerformAction
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return false;
    }

    // Forge: canApplyAtEnchantingTable
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment.f_44672_.m_7454_(stack.m_41720_());
    }

    // Forge: isBookEnchantable
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return true;
    }

    // Forge: getBurnTime
    public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
        return -1;
    }

    // Forge: getArmorTexture
    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return null;
    }

    // Forge: initializeClient
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    // getTooltipImage
    public Optional<TooltipComponent> m_150905_(ItemStack stack) {
        return Optional.empty();
    }

    // Forge: getMaxDamage
    public int getMaxDamage(ItemStack stack) {
        return maxDamage;
    }

    // getEnchantmentValue
    public int m_6473_() {
        return 0;
    }

    // isEdible
    public boolean m_41472_() {
        return foodProperties != null;
    }

    // getFoodProperties
    @Nullable
    public FoodProperties m_41473_() {
        return foodProperties;
    }

    // getMaxStackSize
    public int m_41459_() {
        return maxStackSize;
    }

    // canBeDepleted
    public boolean m_41465_() {
        return maxDamage > 0;
    }

    // getCraftingRemainingItem
    @Nullable
    public Item m_41469_() {
        return craftingRemainingItem;
    }

    // requiredFeatures
    public FeatureFlagSet m_245183_() {
        // Every item here reports the same fixed flag set; the game returns the set given in its
        // properties.
        return FeatureFlags.f_244377_;
    }

    // getDescriptionId
    public String m_5524_() {
        return m_41467_();
    }

    // getOrCreateDescriptionId
    protected String m_41467_() {
        if (descriptionId == null) {
            descriptionId = Util.m_137492_("item", ForgeRegistries.ITEMS.getKey(this));
        }
        return descriptionId;
    }

    // getDescriptionId
    public String m_5671_(ItemStack stack) {
        return m_5524_();
    }

    // getName
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(m_5671_(stack));
    }

    @Override
    public String toString() {
        // The game's Item prints only the path of its registry key; this one prints the whole key,
        // or null when unregistered.
        return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        @Nullable
        Item craftingRemainingItem;
        @Nullable
        FoodProperties foodProperties;

        // food
        public Properties m_41489_(FoodProperties food) {
            this.foodProperties = food;
            return this;
        }

        // stacksTo
        public Properties m_41487_(int size) {
            // The game throws when a stack size is set on an item that already has durability;
            // this stub accepts it.
            this.maxStackSize = size;
            return this;
        }

        // defaultDurability
        public Properties m_41499_(int durability) {
            return maxDamage == 0 ? m_41503_(durability) : this;
        }

        // durability
        public Properties m_41503_(int durability) {
            this.maxDamage = durability;
            this.maxStackSize = 1;
            return this;
        }

        // craftRemainder
        public Properties m_41495_(Item item) {
            this.craftingRemainingItem = item;
            return this;
        }

        // rarity
        public Properties m_41497_(Rarity rarity) {
            // Rarity is dropped here; the game stores it and uses it for the colour of the stack's
            // name.
            return this;
        }

        // Forge: setNoRepair
        public Properties setNoRepair() {
            // The game marks the item as not repairable; this stub changes nothing.
            return this;
        }

        // fireResistant
        public Properties m_41486_() {
            // The game makes the item fire-resistant; this stub ignores the call.
            return this;
        }
    }
}
