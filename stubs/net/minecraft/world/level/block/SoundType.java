// Stand-in for Minecraft's SoundType: a block's sound volume and pitch (the sounds themselves are not played).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56717_ = new SoundType(1.0F, 1.0F);
    public static final SoundType f_56720_ = new SoundType(1.0F, 1.0F);
    public static final SoundType f_56726_ = new SoundType(1.0F, 1.0F);
    public static final SoundType f_56740_ = new SoundType(1.0F, 1.0F);
    public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F);
    public static final SoundType f_56743_ = new SoundType(1.0F, 1.5F);
    public static final SoundType f_56745_ = new SoundType(1.0F, 1.0F);
    public static final SoundType f_56753_ = new SoundType(1.0F, 1.0F);
    public static final SoundType f_56758_ = new SoundType(1.0F, 1.0F);
    public static final SoundType f_279557_ = new SoundType(1.0F, 1.0F);


    /**
     * Volume and pitch are dropped in this stub; Minecraft's SoundType stores them with its sound
     * events.
     */
    public SoundType(float volume, float pitch) {
    }
}
