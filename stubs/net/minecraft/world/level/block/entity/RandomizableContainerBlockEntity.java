// Stand-in for Minecraft's RandomizableContainerBlockEntity: a container that may be filled from a loot table (not run here).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import javax.annotation.Nullable;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    // getItems
    protected abstract NonNullList<ItemStack> m_7086_();

    // setItems
    protected abstract void m_6520_(NonNullList<ItemStack> items);

    // unpackLootTable: no loot table is attached here
    public void m_59640_(@Nullable Player player) {
    }

    @Override
    public boolean m_7983_() {
        return m_7086_().stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return m_7086_().get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack stack = ContainerHelper.m_18969_(m_7086_(), slot, amount);
        if (!stack.m_41619_()) m_6596_();
        return stack;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return ContainerHelper.m_18966_(m_7086_(), slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        m_7086_().set(slot, stack);
        if (stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        // Always true in this stub; Minecraft checks that the block entity is still in place and
        // the player is within reach.
        return true;
    }

    @Override
    public void m_6211_() {
        m_7086_().clear();
    }
}
