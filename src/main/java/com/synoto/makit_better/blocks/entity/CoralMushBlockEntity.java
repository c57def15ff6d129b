/*
 * Holds one item and, after a delay set on insertion, replaces it with the result of a matching
 * CoralTransformRecipe, or with the item itself when nothing matches. The result is ejected from
 * the top face and the slot is emptied. addItem and popItem are the entry points, and both reset
 * progress before calling m_6596_. transformTick counts progress against time and performs the
 * swap; particleTick only adds sound and particles while an item is held. State is saved under the
 * keys Inventory, Progress and Time and mirrored into the update tag. As a WorldlyContainer it
 * lists no slots for any face and permits extraction only from above.
 */
package com.synoto.makit_better.blocks.entity;

import com.synoto.makit_better.entities.projectile.CoralStar;
import com.synoto.makit_better.init.MKBBlockEntityTypes;
import com.synoto.makit_better.init.MKBParticleTypes;
import com.synoto.makit_better.init.MKBRecipeTypes;
import com.synoto.makit_better.init.MKBSounds;
import com.synoto.makit_better.recipes.CoralTransformRecipe;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CoralMushBlockEntity extends SyncedBlockEntity implements WorldlyContainer {
    /**
     * A single slot capped at one item.
     */
    ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        protected int getStackLimit(int slot, @NotNull ItemStack stack) {
            return 1;
        }
    };
    /**
     * progress counts ticks while an item is held; time is the threshold that addItem sets.
     */
    public int progress = 0;
    public int time = 0;
    /**
     * Spin angle of the held item, kept by the renderer for this block alone.
     */
    public float rot = 0;
    /**
     * A cached recipe lookup shared by transformTick and getRecipe.
     */
    private final RecipeManager.CachedCheck<Container, CoralTransformRecipe> quickCheck = RecipeManager.m_220267_(
            MKBRecipeTypes.CORAL_TRANSFORM.get());

    public CoralMushBlockEntity(BlockPos blockPos, BlockState state) {
        super(MKBBlockEntityTypes.CORAL_MUSH_BLOCK.get(), blockPos, state);
    }

    public static void transformTick(Level level, BlockPos blockPos, BlockState state, CoralMushBlockEntity blockEntity) {
        boolean holdingItem = false;
        ItemStack stackIn = blockEntity.inventory.getStackInSlot(0);
        if (!stackIn.m_41619_()) {
            holdingItem = true;
            // This is a post-increment, so the old value is compared first. With time 3 the checks
            // see 0, 1, 2 and 3, and the swap happens on the fourth holding tick; with time 0 it
            // happens on the first.
            if (blockEntity.progress++ >= blockEntity.time) {
                Container container = new SimpleContainer(stackIn);
                // With no matching recipe, the result is the input stack itself.
                ItemStack result = blockEntity.quickCheck.m_213657_(container, level).map(recipe -> recipe.m_5874_(container, level.m_9598_())).orElse(stackIn);
                // If m_246617_ fails, nothing is reset, so progress keeps rising and the lookup
                // repeats on every later tick.
                if (result.m_246617_(level.m_246046_())) {
                    blockEntity.progress = 0;
                    level.m_245747_(blockPos, MKBSounds.CORAL_MUSH_BLOCK_BREATHE.get(), SoundSource.BLOCKS, 1.0F, 0.6F, true);
                    level.m_5594_(null, blockPos, MKBSounds.ITEM_GENERIC_POP.get(), SoundSource.BLOCKS, 1.0F, 1.5F);
                    // Four particles are scattered over the 0.4 to 0.6 middle of the top face.
                    for (int i = 0; i < 4; i++)
                        level.m_7106_(MKBParticleTypes.BUBBLE.get(), blockPos.m_123341_() + 0.4 + 0.2 * Math.random(), blockPos.m_123342_() + 1, blockPos.m_123343_() + 0.4 + 0.2 * Math.random(), 0, 0, 0);
                    // When stackIn reports m_41782_, its m_41783_ is copied onto the result. A
                    // Vanishable result then has m_41773_ lowered by a fifth of m_41776_, clamped
                    // at 0; for example, 100 and 250 give 50.
                    if (stackIn.m_41782_()) {
                        result.m_41751_(stackIn.m_41783_());
                        if (result.m_41720_() instanceof Vanishable) {
                            result.m_41721_(Math.max(0, result.m_41773_() - result.m_41776_() / 5));
                        }
                    }
                    // The result is ejected upward before the slot is cleared.
                    Block.m_152435_(level, blockPos, Direction.UP, result);
                    blockEntity.inventory.setStackInSlot(0, ItemStack.f_41583_);
                    // Flag 3 is used for the block update, followed by a game event tied to this
                    // state.
                    level.m_7260_(blockPos, state, state, 3);
                    level.m_220407_(GameEvent.f_157792_, blockPos, GameEvent.Context.m_223722_(state));
                }
            }
        }
        if (holdingItem) {
            // holdingItem was captured before the swap, so m_155232_ also runs on the tick that
            // empties the slot.
            m_155232_(level, blockPos, state);
        }
    }

    public static void particleTick(Level level, BlockPos blockPos, BlockState state, CoralMushBlockEntity blockEntity) {
        ItemStack stackIn = blockEntity.inventory.getStackInSlot(0);
        if (!stackIn.m_41619_()) {
            // There is about a 4% chance per tick of the breathe sound, with pitch 1.5 / (r + 2)
            // falling between 0.5 and 0.75.
            if (Math.random() > 0.96) {
                level.m_245747_(blockPos, MKBSounds.CORAL_MUSH_BLOCK_BREATHE.get(), SoundSource.BLOCKS, 1.0F, 1.5F / (float) (Math.random() + 2), true);
            }
            // Horizontal drift stays within ±0.025 and upward speed is up to 0.1; the spawn point
            // is random on the top face.
            double dx = 0.05 * (Math.random() - 0.5);
            double dy = 0.1 * Math.random();
            double dz = 0.05 * (Math.random() - 0.5);
            level.m_7106_(CoralStar.getParticle(), blockPos.m_123341_() + Math.random(), blockPos.m_123342_() + 1, blockPos.m_123343_() + Math.random(), dx, dy, dz);
        }
    }

    @Override
    public int m_6643_() {
        return 0;
    }

    @Override
    public boolean m_7983_() {
        return inventory.getStackInSlot(0).m_41619_();
    }

    @Override
    public ItemStack m_8020_(int id) {
        return inventory.getStackInSlot(id);
    }

    @Override
    public ItemStack m_7407_(int id, int amount) {
        return null;
    }

    @Override
    public ItemStack m_8016_(int id) {
        ItemStack stackInSlot = inventory.getStackInSlot(id);
        inventory.setStackInSlot(id, ItemStack.f_41583_);
        return stackInSlot;
    }

    @Override
    public void m_6836_(int id, ItemStack stack) {
        inventory.setStackInSlot(id, stack);
    }

    /**
     * Clearing progress and time means the next inserted item starts a fresh countdown.
     */
    public ItemStack popItem() {
        ItemStack stackInSlot = inventory.getStackInSlot(0);
        inventory.setStackInSlot(0, ItemStack.f_41583_);
        this.progress = 0;
        this.time = 0;
        this.m_6596_();
        return stackInSlot;
    }

    public void addItem(@Nullable Entity entity, ItemStack stack, int time) {
        // Only the stack from m_41620_(1) is stored, which matches the one-item slot.
        this.inventory.setStackInSlot(0, stack.m_41620_(1));
        this.progress = 0;
        this.time = time;
        // Sound and the game event need a level, but m_6596_ runs either way.
        if (this.f_58857_ != null) {
            this.f_58857_.m_5594_(null, this.m_58899_(), MKBSounds.CORAL_MUSH_BLOCK_BREATHE.get(), SoundSource.BLOCKS, 1.0F, 0.7F);
            this.f_58857_.m_220407_(GameEvent.f_157792_, this.m_58899_(), GameEvent.Context.m_223719_(entity, this.m_58900_()));
        }
        this.m_6596_();
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    public Optional<CoralTransformRecipe> getRecipe(ItemStack stack) {
        // Returns empty when the entity is not attached to a level.
        return this.f_58857_ != null ? this.quickCheck.m_213657_(new SimpleContainer(stack), this.f_58857_) : Optional.empty();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        inventory.deserializeNBT(tag.m_128441_("Inventory") ? tag.m_128469_("Inventory") : tag);
        // Missing keys default to 0, while the inventory falls back to the root tag.
        progress = tag.m_128441_("Progress") ? tag.m_128451_("Progress") : 0;
        time = tag.m_128441_("Time") ? tag.m_128451_("Time") : 0;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        writeItem(tag);
    }

    private CompoundTag writeItem(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", inventory.serializeNBT());
        tag.m_128405_("Progress", progress);
        tag.m_128405_("Time", time);
        return tag;
    }

    @Override
    public CompoundTag m_5995_() {
        return writeItem(new CompoundTag());
    }

    @Override
    public boolean m_6542_(Player player) {
        return true;
    }

    @Override
    public int[] m_7071_(Direction direction) {
        // No slot index is returned for any direction.
        return new int[0];
    }

    @Override
    public boolean m_7155_(int slot, ItemStack itemStack, @Nullable Direction direction) {
        // Refused for every slot, stack and direction.
        return false;
    }

    @Override
    public boolean m_7157_(int slot, ItemStack itemStack, Direction direction) {
        // Accepted only when the direction is Direction.UP.
        return direction == Direction.UP;
    }

    @Override
    public void m_6211_() {
        inventory.setStackInSlot(0, ItemStack.f_41583_);
    }
}
