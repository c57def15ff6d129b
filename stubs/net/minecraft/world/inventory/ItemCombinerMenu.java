// Stand-in for Minecraft's ItemCombinerMenu: input slots, a result slot and the player inventory, rebuilding the result on change.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import javax.annotation.Nullable;

/**
 * Quick-move stays abstract here, whereas Minecraft's ItemCombinerMenu moves stacks between the
 * result, input and inventory slots itself.
 */
public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    // access
    protected final ContainerLevelAccess f_39770_;
    // player
    protected final Player f_39771_;
    // inputSlots
    protected final Container f_39769_;
    // resultSlots
    protected final ResultContainer f_39768_ = new ResultContainer();
    private final int firstInputSlot;
    private final int resultSlotIndex;

    public ItemCombinerMenu(@Nullable MenuType<?> menuType, int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(menuType, containerId);
        this.f_39770_ = access;
        this.f_39771_ = inventory.f_35978_;
        ItemCombinerMenuSlotDefinition definition = m_266183_();
        this.f_39769_ = new SimpleContainer(definition.slots().size()) {
            @Override
            public void m_6596_() {
                super.m_6596_();
                ItemCombinerMenu.this.m_6199_(this);
            }
        };
        this.firstInputSlot = definition.slots().isEmpty() ? 0 : definition.slots().get(0).slotIndex();
        this.resultSlotIndex = definition.resultSlot().slotIndex();
        for (ItemCombinerMenuSlotDefinition.SlotDefinition slot : definition.slots()) {
            m_38897_(new Slot(f_39769_, slot.slotIndex(), slot.x(), slot.y()) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    return slot.mayPlace().test(stack);
                }
            });
        }
        ItemCombinerMenuSlotDefinition.SlotDefinition result = definition.resultSlot();
        // Index 0 is used where Minecraft passes the definition's result index. Minecraft's
        // ResultContainer ignores that index, but this stub's one-stack SimpleContainer would not.
        m_38897_(new Slot(f_39768_, 0, result.x(), result.y()) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }

            @Override
            public boolean m_8010_(Player player) {
                return ItemCombinerMenu.this.m_6560_(player, m_6657_());
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                ItemCombinerMenu.this.m_142365_(player, stack);
            }
        });
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                m_38897_(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            m_38897_(new Slot(inventory, column, 8 + column * 18, 142));
        }
    }

    // mayPickup
    protected abstract boolean m_6560_(Player player, boolean hasItem);

    // onTake
    protected abstract void m_142365_(Player player, ItemStack stack);

    // isValidBlock
    protected abstract boolean m_8039_(BlockState state);

    // createResult
    public abstract void m_6640_();

    // createInputSlotDefinitions
    protected abstract ItemCombinerMenuSlotDefinition m_266183_();

    @Override
    public void m_6199_(Container container) {
        super.m_6199_(container);
        if (container == f_39769_) m_6640_();
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        f_39770_.m_39292_((level, pos) -> m_150411_(player, f_39769_));
    }

    @Override
    public boolean m_6875_(Player player) {
        return f_39770_.m_39299_((level, pos) -> m_8039_(level.m_8055_(pos))
                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0, true);
    }

    // canMoveIntoInputSlots
    protected boolean m_5861_(ItemStack stack) {
        return true;
    }

    // getSlotToQuickMoveTo
    public int m_266159_(ItemStack stack) {
        return f_39769_.m_7983_() ? 0 : firstInputSlot;
    }

    // getResultSlot
    public int m_266562_() {
        return resultSlotIndex;
    }
}
