// Stand-in for Minecraft's BlockPlaceContext: where a block would go (clicked block if replaceable, else beside it).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import javax.annotation.Nullable;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    // replaceClicked
    protected boolean f_43627_;

    public BlockPlaceContext(UseOnContext context) {
        this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
    }

    public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hitResult) {
        super(level, player, hand, stack, hitResult);
        this.relativePos = hitResult.m_82425_().m_121945_(hitResult.m_82434_());
        this.f_43627_ = level.m_8055_(hitResult.m_82425_()).m_60629_(this);
    }

    @Override
    public BlockPos m_8083_() {
        return f_43627_ ? super.m_8083_() : relativePos;
    }

    // canPlace
    public boolean m_7059_() {
        return f_43627_ || m_43725_().m_8055_(m_8083_()).m_60629_(this);
    }

    // getNearestLookingDirection
    public Direction m_7820_() {
        // Vanilla returns the player's nearest direction unadjusted; here the clicked-face
        // reordering applies first.
        return m_6232_()[0];
    }

    // getNearestLookingDirections
    public Direction[] m_6232_() {
        Player player = m_43723_();
        // With no player this falls back to enum order, where vanilla would fail.
        Direction[] directions = player == null ? Direction.values() : Direction.m_122382_(player);
        if (f_43627_) return directions;
        Direction face = m_43719_().m_122424_();
        int i = 0;
        while (i < directions.length && directions[i] != face) i++;
        if (i > 0 && i < directions.length) {
            System.arraycopy(directions, 0, directions, 1, i);
            directions[0] = face;
        }
        return directions;
    }
}
