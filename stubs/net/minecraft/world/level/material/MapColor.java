// Stand-in for Minecraft's MapColor: a map colour (kept as a token).
package net.minecraft.world.level.material;

/**
 * No colour value or id here; Minecraft's entries carry both.
 */
public class MapColor {
    public static final MapColor f_283808_ = new MapColor();
    public static final MapColor f_283748_ = new MapColor();
    public static final MapColor f_283750_ = new MapColor();
    public static final MapColor f_283761_ = new MapColor();
    public static final MapColor f_283772_ = new MapColor();
    public static final MapColor f_283818_ = new MapColor();
    public static final MapColor f_283820_ = new MapColor();
    public static final MapColor f_283864_ = new MapColor();
    public static final MapColor f_283875_ = new MapColor();
    public static final MapColor f_283906_ = new MapColor();
    public static final MapColor f_283915_ = new MapColor();
    public static final MapColor f_283927_ = new MapColor();
    public static final MapColor f_283947_ = new MapColor();

    private MapColor() {
    }
}
