// Stand-in for Twilight Forest's WorldUtil: block positions inside a box.
package twilightforest.util;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;

public class WorldUtil {
    public static Iterable<BlockPos> getAllInBB(AABB bb) {
        return BlockPos.m_121976_(Mth.m_14107_(bb.f_82288_), Mth.m_14107_(bb.f_82289_), Mth.m_14107_(bb.f_82290_),
                Mth.m_14107_(bb.f_82291_), Mth.m_14107_(bb.f_82292_), Mth.m_14107_(bb.f_82293_));
    }
}
