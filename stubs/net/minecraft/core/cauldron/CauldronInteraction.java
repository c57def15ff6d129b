// Stand-in for Minecraft's CauldronInteraction: what using an item on a cauldron does.
package net.minecraft.core.cauldron;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public interface CauldronInteraction {
    // EMPTY
    Map<Item, CauldronInteraction> f_175606_ = m_175617_();

    // interact
    InteractionResult m_175710_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack);

    // newInteractionMap: unknown items PASS
    static Map<Item, CauldronInteraction> m_175617_() {
        return new HashMap<>() {
            @Override
            public CauldronInteraction get(Object key) {
                CauldronInteraction i = super.get(key);
                return i != null ? i : (s, l, p, pl, h, st) -> InteractionResult.PASS;
            }
        };
    }

    // emptyBucket: the bucket's contents go into the cauldron, the player gets an empty bucket
    static InteractionResult m_175618_(Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack, BlockState newState, SoundEvent sound) {
        if (!level.f_46443_) {
            Item item = stack.m_41720_();
            player.m_21008_(hand, filledResult(stack, player, new ItemStack(Items.f_42446_)));
            player.m_36246_(Stats.f_12982_.m_12902_(item));
            // Minecraft also awards a fill-cauldron stat and sends a game event.
            level.m_46597_(pos, newState);
            level.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    // fillBucket: when full, the cauldron's contents go into the bucket and the cauldron is emptied
    static InteractionResult m_175635_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack, ItemStack filled, Predicate<BlockState> full, SoundEvent sound) {
        if (!full.test(state)) return InteractionResult.PASS;
        if (!level.f_46443_) {
            Item item = stack.m_41720_();
            player.m_21008_(hand, filledResult(stack, player, filled));
            player.m_36220_(Stats.f_12944_);
            player.m_36246_(Stats.f_12982_.m_12902_(item));
            level.m_46597_(pos, Blocks.f_50256_.m_49966_());
            level.m_5594_(null, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    // the stack left in hand: one used up for the result, which goes to the inventory if more remain; creative keeps all
    private static ItemStack filledResult(ItemStack used, Player player, ItemStack result) {
        // Minecraft gives creative players the result if they lack it and drops what a full
        // inventory refuses; this does neither.
        if (player.m_150110_().f_35937_) return used;
        used.m_41774_(1);
        if (used.m_41619_()) return result;
        player.m_150109_().m_36054_(result);
        return used;
    }
}
