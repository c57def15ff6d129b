// Stand-in for Minecraft's AbstractCauldronBlock: a cauldron dispatching item use to its interaction map.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.cauldron.CauldronInteraction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import java.util.Map;

public abstract class AbstractCauldronBlock extends Block {
    /**
     * A solid cube here; Minecraft's cauldron shape is hollow above its floor and cut away between
     * its legs.
     */
    private static final VoxelShape SHAPE = m_49796_(0, 0, 0, 16, 16, 16);
    private final Map<Item, CauldronInteraction> interactions;

    public AbstractCauldronBlock(BlockBehaviour.Properties properties, Map<Item, CauldronInteraction> interactions) {
        super(properties);
        this.interactions = interactions;
    }

    // isFull
    public abstract boolean m_142596_(BlockState state);

    // getContentHeight
    protected double m_142446_(BlockState state) {
        return 0.0;
    }

    // isEntityInsideContent
    protected boolean m_151979_(BlockState state, BlockPos pos, Entity entity) {
        return entity.m_20186_() < pos.m_123342_() + m_142446_(state) && entity.m_20191_().f_82292_ > pos.m_123342_() + 0.25;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);
        return interactions.get(stack.m_41720_()).m_175710_(state, level, pos, player, hand, stack);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
