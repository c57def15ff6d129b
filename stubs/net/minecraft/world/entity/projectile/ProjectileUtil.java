// Stand-in for Minecraft's ProjectileUtil: what a projectile hits along this tick's motion, found by stepping along it.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import javax.annotation.Nullable;
import java.util.function.Predicate;

public final class ProjectileUtil {
    private static final int STEPS = 16;

    // getHitResultOnMoveVector: the first occluding block, or an entity met before it
    public static HitResult m_278158_(Entity projectile, Predicate<Entity> filter) {
        Vec3 motion = projectile.m_20184_();
        Level level = projectile.m_9236_();
        Vec3 start = projectile.m_20182_();
        Vec3 end = start.m_82549_(motion);
        HitResult hit = clipBlocks(level, start, end);
        if (hit.m_6662_() != HitResult.Type.MISS) {
            end = hit.m_82450_();
        }
        EntityHitResult entityHit = m_37304_(level, projectile, start, end, sweep(projectile.m_20191_(), motion), filter);
        return entityHit != null ? entityHit : hit;
    }

    // getEntityHitResult: the nearest entity whose box (grown by 0.3) the segment passes through
    @Nullable
    public static EntityHitResult m_37304_(Level level, Entity projectile, Vec3 start, Vec3 end, AABB box, Predicate<Entity> filter) {
        Entity nearest = null;
        Vec3 nearestAt = null;
        double best = Double.MAX_VALUE;
        for (Entity entity : level.m_45933_(projectile, box)) {
            if (!filter.test(entity)) continue;
            AABB target = entity.m_20191_().m_82400_(0.3);
            // Samples 17 points, so a thin box lying between two samples is missed; Minecraft
            // clips the segment exactly.
            for (int i = 0; i <= STEPS; i++) {
                Vec3 p = start.m_82549_(end.m_82546_(start).m_82490_((double) i / STEPS));
                if (target.m_82390_(p)) {
                    double d = start.m_82557_(p);
                    if (d < best) {
                        best = d;
                        nearest = entity;
                        nearestAt = p;
                    }
                    break;
                }
            }
        }
        return nearest == null ? null : new EntityHitResult(nearest, nearestAt);
    }

    // the box stretched along the motion and grown by 1
    static AABB sweep(AABB box, Vec3 motion) {
        return new AABB(Math.min(box.f_82288_, box.f_82288_ + motion.f_82479_), Math.min(box.f_82289_, box.f_82289_ + motion.f_82480_),
                Math.min(box.f_82290_, box.f_82290_ + motion.f_82481_), Math.max(box.f_82291_, box.f_82291_ + motion.f_82479_),
                Math.max(box.f_82292_, box.f_82292_ + motion.f_82480_), Math.max(box.f_82293_, box.f_82293_ + motion.f_82481_)).m_82400_(1.0);
    }

    // the first occluding block met along the segment, or a miss at its end
    static HitResult clipBlocks(Level level, Vec3 start, Vec3 end) {
        Vec3 delta = end.m_82546_(start);
        Direction face = facing(delta);
        for (int i = 0; i <= STEPS; i++) {
            Vec3 p = start.m_82549_(delta.m_82490_((double) i / STEPS));
            BlockPos pos = BlockPos.m_274446_(p);
            // Only occluding blocks, at 17 sampled points, stop the path; Minecraft clips against
            // each block's collision shape.
            if (level.m_8055_(pos).m_60815_()) {
                return new BlockHitResult(p, face, pos, false);
            }
        }
        return BlockHitResult.m_82426_(end, face, BlockPos.m_274446_(end));
    }

    // the face met when moving along delta: opposite its largest component
    private static Direction facing(Vec3 delta) {
        double ax = Math.abs(delta.f_82479_), ay = Math.abs(delta.f_82480_), az = Math.abs(delta.f_82481_);
        if (ay >= ax && ay >= az) return delta.f_82480_ > 0 ? Direction.DOWN : Direction.UP;
        if (ax >= az) return delta.f_82479_ > 0 ? Direction.WEST : Direction.EAST;
        return delta.f_82481_ > 0 ? Direction.NORTH : Direction.SOUTH;
    }
}
