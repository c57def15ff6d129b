/*
 * Anvil menu for the TITANIUM_ANVIL block that builds its result in m_6640_ from the left and
 * right inputs. The result can come from repairing with material, making an item unbreakable with
 * the IMMORTAL_STONE, merging two like items, applying enchantments from a book stack, or
 * renaming. Forge's AnvilUpdateEvent is posted first and may supply the result itself. The price
 * sits in the cost DataSlot and repairItemCountCost records how many right-hand items a take
 * consumes; m_142365_ charges both when the result is taken.
 */
package com.synoto.makit_better.blocks.menu;

import com.synoto.makit_better.blocks.menu.slots.ArmorSlot;
import com.synoto.makit_better.tags.MKBTags;
import com.synoto.makit_better.init.MKBBlocks;
import com.synoto.makit_better.init.MKBItems;
import com.synoto.makit_better.init.MKBMenuTypes;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.SharedConstants;
import net.minecraft.Util;
import net.minecraft.nbt.ByteTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.ItemCombinerMenuSlotDefinition;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;

import org.jetbrains.annotations.NotNull;

public class TitaniumAnvilMenu extends ItemCombinerMenu {
    /**
     * Number of right-slot items m_142365_ removes on take, set by the repair and stone branches
     * of m_6640_ or from the event's material cost, and 0 otherwise.
     */
    public int repairItemCountCost;
    @Nullable
    private String itemName;
    /**
     * Price of the current result; m_6560_ refuses a take while it is 0.
     */
    private final DataSlot cost = DataSlot.m_39401_();

    public TitaniumAnvilMenu(int id, Inventory inventory, ContainerLevelAccess levelAccess) {
        super(MKBMenuTypes.TITANIUM_ANVIL_MENU.get(), id, inventory, levelAccess);
        // Both constructors add the cost slot and the same four ArmorSlots in the same order, so
        // menu slots 39 to 42 hold player inventory 39 down to 36 whichever one built the menu.
        this.m_38895_(this.cost);
        for (int column = 0; column < 4 ; column++) {
            this.m_38897_(new ArmorSlot(inventory, inventory.f_35978_, 39 - column, 181, 37 + column * 18, column));
        }
    }


    public TitaniumAnvilMenu(int id, Inventory inventory, FriendlyByteBuf ignoredBuf) {
        // The buffer is not read, and the menu gets the f_39287_ access rather than one with a
        // level and position.
        super(MKBMenuTypes.TITANIUM_ANVIL_MENU.get(), id, inventory, ContainerLevelAccess.f_39287_);
        this.m_38895_(this.cost);
        for (int column = 0; column < 4 ; column++) {
            this.m_38897_(new ArmorSlot(inventory, inventory.f_35978_, 39 - column, 181, 37 + column * 18, column));
        }
    }

    protected boolean m_6560_(Player player, boolean ignored) {
        // Taking needs a cost above 0, plus either the f_35937_ ability flag or f_36078_ at least
        // equal to the cost.
        return (player.m_150110_().f_35937_ || player.f_36078_ >= this.cost.m_6501_()) && this.cost.m_6501_() > 0;
    }

    protected void m_142365_(Player player, ItemStack stack) {
        // Players with the ability flag are not charged.
        if (!player.m_150110_().f_35937_) {
            player.m_6749_(-this.cost.m_6501_());
        }

        this.f_39769_.m_6836_(0, ItemStack.f_41583_);
        // Only repairItemCountCost items leave the right slot, e.g. 5 with a cost of 3 leaves 2;
        // when the stack holds no more than that, or the count cost is 0, the slot is cleared.
        if (this.repairItemCountCost > 0) {
            ItemStack repairStack = this.f_39769_.m_8020_(1);
            if (!repairStack.m_41619_() && repairStack.m_41613_() > this.repairItemCountCost) {
                repairStack.m_41774_(this.repairItemCountCost);
                this.f_39769_.m_6836_(1, repairStack);
            } else {
                this.f_39769_.m_6836_(1, ItemStack.f_41583_);
            }
        } else {
            this.f_39769_.m_6836_(1, ItemStack.f_41583_);
        }

        // Cost returns to 0 before level event 1030 is raised at the anvil's position.
        this.cost.m_6422_(0);
        this.f_39770_.m_39292_((level, blockPos) -> level.m_46796_(1030, blockPos, 0));
    }

    protected boolean m_8039_(BlockState state) {
        return state.m_60713_(MKBBlocks.TITANIUM_ANVIL.get());
    }

    public void m_6640_() {
        ItemStack leftStack = this.f_39769_.m_8020_(0);
        // Starts at 1; the empty-input, nothing-to-repair and all-rejected exits set it back to 0.
        this.cost.m_6422_(1);
        int extraCost = 0;
        int baseCost = 0;
        int renameCost = 0;

        if (leftStack.m_41619_()) {
            this.f_39768_.m_6836_(0, ItemStack.f_41583_);
            this.cost.m_6422_(0);
        } else {
            ItemStack copyStack0 = leftStack.m_41777_();
            ItemStack rightStack = this.f_39769_.m_8020_(1);
            Map<Enchantment, Integer> map = EnchantmentHelper.m_44831_(copyStack0);
            // baseCost is the m_41610_ values of both inputs added together, and it feeds both the
            // event and the final price.
            baseCost += leftStack.m_41610_() + (rightStack.m_41619_() ? 0 : rightStack.m_41610_());
            this.repairItemCountCost = 0;
            boolean isBook = false;

            // A false return means the event was cancelled or already wrote the output and cost,
            // so no result of its own is built.
            if (!onTiAnvilChange(this, copyStack0, rightStack, this.f_39768_, this.itemName, baseCost, this.f_39771_)) return;

            if (!rightStack.m_41619_()) {
                // isBook is true only for a right stack of Items.f_42690_ whose
                // EnchantedBookItem.m_41163_ list is not empty.
                isBook = rightStack.m_41720_() == Items.f_42690_ && !EnchantedBookItem.m_41163_(rightStack).isEmpty();
                if (copyStack0.m_41763_() && copyStack0.m_41720_().m_6832_(leftStack, rightStack)) {
                    // Each right item removes up to a quarter of max damage. For example, max 100
                    // and damage 60 goes 35, 10, 0 over three items, adding 3 to extraCost and
                    // setting repairItemCountCost to 3.
                    int leftDamageValue = Math.min(copyStack0.m_41773_(), copyStack0.m_41776_() / 4);
                    // With no damage there is nothing to repair, so there is no result.
                    if (leftDamageValue <= 0) {
                        this.f_39768_.m_6836_(0, ItemStack.f_41583_);
                        this.cost.m_6422_(0);
                        return;
                    }
                    int itemsUsed = 0;
                    while (leftDamageValue > 0 && itemsUsed < rightStack.m_41613_()) {
                        int newDamage = copyStack0.m_41773_() - leftDamageValue;
                        copyStack0.m_41721_(newDamage);
                        extraCost++;
                        leftDamageValue = Math.min(copyStack0.m_41773_(), copyStack0.m_41776_() / 4);
                        itemsUsed++;
                    }
                    this.repairItemCountCost = itemsUsed;
                } else if (copyStack0.m_41763_() && rightStack.m_41720_() == MKBItems.IMMORTAL_STONE.get() && !copyStack0.m_204117_(MKBTags.NO_UNBREAK)) {
                    // the immortal stone makes the item unbreakable
                    extraCost += 32;
                    // Uses one stone for 32 extra, clears damage and sets the Unbreakable tag to
                    // true; items tagged NO_UNBREAK fall through to the merge branch instead.
                    this.repairItemCountCost = 1;
                    copyStack0.m_41721_(0);
                    copyStack0.m_41700_("Unbreakable", ByteTag.m_128273_(true));
                } else {
                    // Without a book, only a right stack of the same item can be merged, and only
                    // when the left passes m_41763_.
                    if (!isBook && (!copyStack0.m_150930_(rightStack.m_41720_()) || !copyStack0.m_41763_())){
                        this.f_39768_.m_6836_(0, ItemStack.f_41583_);
                        this.cost.m_6422_(0);
                        return;
                    }

                    if (copyStack0.m_41763_() && !isBook) {
                        // Merged durability is both inputs' remaining durability plus 15% of max.
                        // For example, max 100, left damage 70 and right damage 40 give 30 + 60 +
                        // 15 = 105, so damage floors at 0 and extraCost gains 2; no gain leaves
                        // damage and cost unchanged.
                        int leftRemaining = leftStack.m_41776_() - leftStack.m_41773_();
                        int rightRemaining = rightStack.m_41776_() - rightStack.m_41773_();
                        int combinedRemaining = rightRemaining + copyStack0.m_41776_() * 15 / 100;
                        int totalRemaining = leftRemaining + combinedRemaining;
                        int newDamageValue = copyStack0.m_41776_() - totalRemaining;
                        if (newDamageValue < 0)  newDamageValue = 0;
                        if (newDamageValue < copyStack0.m_41773_()) {
                            copyStack0.m_41721_(newDamageValue);
                            extraCost += 2;
                        }
                    }

                    Map<Enchantment, Integer> rightEnchants = EnchantmentHelper.m_44831_(rightStack);
                    boolean anyApplied = false;
                    boolean anyRejected = false;

                    for (Enchantment rightEnchantment : rightEnchants.keySet()) {
                        if (rightEnchantment != null) {
                            int oldLevel = map.getOrDefault(rightEnchantment, 0);
                            int newLevel = rightEnchants.get(rightEnchantment);
                            // Equal levels step up by one, otherwise the higher wins; e.g. 2 and 2
                            // give 3, while 3 and 1 give 3. The result is capped at m_6586_ below.
                            newLevel = oldLevel == newLevel ? newLevel + 1 : Math.max(newLevel, oldLevel);

                            boolean canApply = rightEnchantment.m_6081_(leftStack);
                            // The f_35937_ ability flag, or a left stack of Items.f_42690_, lifts
                            // the m_6081_ check but not the conflict check that follows.
                            if (this.f_39771_.m_150110_().f_35937_ || leftStack.m_150930_(Items.f_42690_)) {
                                canApply = true;
                            }

                            // Each existing enchantment that m_44695_ rejects blocks this one and
                            // adds 1 to extraCost even though nothing is applied.
                            for (Enchantment existing : map.keySet()) {
                                if (existing != rightEnchantment && !rightEnchantment.m_44695_(existing)) {
                                    canApply = false;
                                    extraCost++;
                                }
                            }

                            if (!canApply) {
                                anyRejected = true;
                            } else {
                                anyApplied = true;
                                if (newLevel > rightEnchantment.m_6586_()) {
                                    newLevel = rightEnchantment.m_6586_();
                                }

                                map.put(rightEnchantment, newLevel);
                                // Weight by rarity, halved with a floor of 1 for book input, then
                                // multiplied by the new level; e.g. a RARE at level 3 from a book
                                // adds 2 * 3 = 6.
                                int baseWeight = switch (rightEnchantment.m_44699_()) {
                                    case COMMON -> 1;
                                    case UNCOMMON -> 2;
                                    case RARE -> 4;
                                    case VERY_RARE -> 8;
                                };

                                int scaledWeight = baseWeight;
                                if (isBook) {
                                    scaledWeight = Math.max(1, scaledWeight / 2);
                                }

                                extraCost += scaledWeight * newLevel;
                                // A left stack of more than one item sets extraCost to 100, which
                                // puts the price at 75 or more, so only a player with the ability
                                // flag gets a result.
                                if (leftStack.m_41613_() > 1) {
                                    extraCost = 100;
                                }
                            }
                        }
                    }

                    // The merge fails only when every enchantment was rejected; one applied
                    // enchantment keeps the result.
                    if (anyRejected && !anyApplied) {
                        this.f_39768_.m_6836_(0, ItemStack.f_41583_);
                        this.cost.m_6422_(0);
                        return;
                    }
                }
            }

            // Renaming costs 1. A non-null name that fails Util.m_288217_ and differs from the
            // m_41786_ string is set on the copy; otherwise, if the left stack passes m_41788_,
            // m_41787_ is called on the copy for the same cost.
            if (this.itemName != null && !Util.m_288217_(this.itemName)) {
                if (!this.itemName.equals(leftStack.m_41786_().getString())) {
                    renameCost = 1;
                    extraCost += renameCost;
                    copyStack0.m_41714_(Component.m_237113_(this.itemName));
                }
            } else if (leftStack.m_41788_()) {
                renameCost = 1;
                extraCost += renameCost;
                copyStack0.m_41787_();
            }

            // Book input that the copy cannot take through isBookEnchantable leaves no result,
            // though the price is still computed.
            if (isBook && !copyStack0.isBookEnchantable(rightStack)) {
                copyStack0 = ItemStack.f_41583_;
            }

            // Price is three quarters of base plus extra, rounded up; e.g. base 3 and extra 6 give
            // ceil(6.75) = 7.
            this.cost.m_6422_((int) Math.ceil((baseCost + extraCost) * 0.75));

            // No extra cost means nothing changed, so there is nothing to take.
            if (extraCost <= 0) {
                copyStack0 = ItemStack.f_41583_;
            }

            // A rename-only job is capped at 49 so it stays below the 50 limit checked next.
            if (renameCost == extraCost && renameCost > 0 && this.cost.m_6501_() >= 50) {
                this.cost.m_6422_(49);
            }

            // At 50 or more, only a player with the ability flag gets a result.
            if (this.cost.m_6501_() >= 50 && !this.f_39771_.m_150110_().f_35937_) {
                copyStack0 = ItemStack.f_41583_;
            }

            if (!copyStack0.m_41619_()) {
                // The new m_41610_ is the larger of the copy's and the right stack's, raised by
                // calculateIncreasedRepairCost except for a rename-only job; e.g. 3 becomes 7. The
                // merged map is then written to the copy with m_44865_.
                int newRepairCost = copyStack0.m_41610_();
                if (!rightStack.m_41619_() && newRepairCost < rightStack.m_41610_()) {
                    newRepairCost = rightStack.m_41610_();
                }

                if (renameCost != extraCost || renameCost == 0) {
                    newRepairCost = calculateIncreasedRepairCost(newRepairCost);
                }

                copyStack0.m_41742_(newRepairCost);
                EnchantmentHelper.m_44865_(map, copyStack0);
            }

            // The output is written even when empty, so a failed recompute clears an older result.
            this.f_39768_.m_6836_(0, copyStack0);
            this.m_38946_();
        }
    }


    /**
     * Accepts a filtered name of up to 50 characters that differs from the current one, renames
     * any result already present, then rebuilds it through m_6640_; otherwise returns false. A
     * name that passes Util.m_288217_ has m_41787_ called on the result instead of being set.
     */
    public boolean setItemName(String name) {
        String validName = validateName(name);
        if (validName != null && !validName.equals(this.itemName)) {
            this.itemName = validName;
            if (this.m_38853_(2).m_6657_()) {
                ItemStack output = this.m_38853_(2).m_7993_();
                if (Util.m_288217_(validName)) {
                    output.m_41787_();
                } else {
                    output.m_41714_(Component.m_237113_(validName));
                }
            }

            this.m_6640_();
            return true;
        } else {
            return false;
        }
    }

    @Nullable
    private static String validateName(String name) {
        String filtered = SharedConstants.m_136190_(name);
        // Filtered names over 50 characters give null, which setItemName refuses.
        return filtered.length() <= 50 ? filtered : null;
    }

    public static int calculateIncreasedRepairCost(int cost) {
        // Each use doubles the value and adds 1: 0, 1, 3, 7, 15.
        return cost * 2 + 1;
    }

    protected ItemCombinerMenuSlotDefinition m_266183_() {
        // Slots 0 and 1 accept any stack, and slot 2 at (134, 43) is the one m_6640_ writes the
        // result into.
        return ItemCombinerMenuSlotDefinition.m_266303_().m_266197_(0, 27, 43, (stack) -> true).m_266197_(1, 76, 43, (stack) -> true).m_266198_(2, 134, 43).m_266441_();
    }

    public int getCost() {
        return this.cost.m_6501_();
    }
    /**
     * Overwrites the price; onTiAnvilChange uses it to apply the event's cost.
     */
    public void setMaximumCost(int value) {
        this.cost.m_6422_(value);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            result = stack.m_41777_();

            // Index ranges treat 3 to 38 as player inventory and 39 to 42 as the added armor
            // slots. The result and both inputs move into armor first, then the inventory, filling
            // from the end. A stack m_5861_ accepts goes to the input from m_266159_; otherwise 3
            // to 29 moves to 30 to 42, and 30 to 42 moves back to 3 to 29.
            int inventoryStart = 3;
            int inventoryEnd = 43;

            if (index == this.m_266562_()) {
                if (!this.m_38903_(stack, inventoryEnd - 4, inventoryEnd, true) && !this.m_38903_(stack, inventoryStart, inventoryStart + 36, true)) {
                    return ItemStack.f_41583_;
                } else {
                    // A moved result also goes through m_40234_ with the stack and its copy.
                    slot.m_40234_(stack, result);
                }
            } else if (index <= 1) {
                if (!this.m_38903_(stack, inventoryEnd - 4, inventoryEnd, true) && !this.m_38903_(stack, inventoryStart, inventoryStart + 36, true)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.m_5861_(stack) && index >= inventoryStart && index < inventoryEnd) {
                int targetSlot = this.m_266159_(result);
                if (!this.m_38903_(stack, targetSlot, this.m_266562_(), false)) {
                    return ItemStack.f_41583_;
                }
            } else if (index >= inventoryStart && index < inventoryStart + 27) {
                if (!this.m_38903_(stack, inventoryEnd - 13, inventoryEnd, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (index >= inventoryEnd - 13 && index < inventoryEnd) {
                if (!this.m_38903_(stack, inventoryStart, inventoryStart + 27, false)) {
                    return ItemStack.f_41583_;
                }
            }

            if (stack.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // An unchanged count means nothing moved, so empty is returned.
            if (stack.m_41613_() == result.m_41613_())
                return ItemStack.f_41583_;

            slot.m_142406_(player, stack);
        }

        return result;
    }
    /**
     * Returns true only when the event was not cancelled and gave no output, which lets m_6640_
     * build its own result. A cancelled event returns false and leaves the slot and cost as they
     * were. An event output is put into output slot 0 along with its cost and material count.
     */
    public static boolean onTiAnvilChange(TitaniumAnvilMenu container, @NotNull ItemStack left, @NotNull ItemStack right, Container outputSlot, String name, int baseCost, Player player) {
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, name, baseCost, player);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;

        if (event.getOutput().m_41619_()) {
            return true;
        } else {
            outputSlot.m_6836_(0, event.getOutput());
            container.setMaximumCost(event.getCost());
            container.repairItemCountCost = event.getMaterialCost();
            return false;
        }
    }

}
