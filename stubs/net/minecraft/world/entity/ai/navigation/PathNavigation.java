// Stand-in for Minecraft's PathNavigation: the asked-for path and speed only; no pathfinding or movement.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.Path;

import javax.annotation.Nullable;

public abstract class PathNavigation {
    // nodeEvaluator
    protected NodeEvaluator f_26508_ = new NodeEvaluator();
    @Nullable
    private Path path;

    protected PathNavigation(Mob mob, Level level) {
    }

    // moveTo(x, y, z, speed)
    public boolean m_26519_(double x, double y, double z, double speed) {
        // Always gives true with a one-node path straight to the block, unlike Minecraft, which
        // runs the pathfinder and gives false when no path is found.
        return this.m_26536_(new Path(BlockPos.m_274561_(x, y, z)), speed);
    }

    // moveTo(Entity, speed)
    public boolean m_5624_(Entity entity, double speed) {
        return this.m_26536_(new Path(entity.m_20183_()), speed);
    }

    // moveTo(Path, speed)
    public boolean m_26536_(@Nullable Path path, double speed) {
        this.path = path;
        return path != null;
    }


    // getPath
    @Nullable
    public Path m_26570_() {
        return this.path;
    }

    // isDone
    public boolean m_26571_() {
        return this.path == null;
    }

    // stop
    public void m_26573_() {
        this.path = null;
    }

    // getNodeEvaluator
    public NodeEvaluator m_26575_() {
        return this.f_26508_;
    }

    // setCanFloat
    public void m_7008_(boolean canFloat) {
    }
}
