// Stand-in for Minecraft's TooltipFlag: normal or advanced tooltips.
package net.minecraft.world.item;

/**
 * No ADVANCED flag here, unlike Minecraft.
 */
public interface TooltipFlag {
    // NORMAL
    TooltipFlag f_256752_ = () -> false;

    // isAdvanced
    boolean m_7050_();
}
