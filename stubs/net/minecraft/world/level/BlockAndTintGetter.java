// Stand-in for Minecraft's BlockAndTintGetter: block reads plus sky visibility and light.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface BlockAndTintGetter extends BlockGetter {
    // canSeeSky
    boolean m_45527_(BlockPos pos);

    // getRawBrightness: sky light less the darkening, or block light if brighter
    int m_45524_(BlockPos pos, int darkening);
}
