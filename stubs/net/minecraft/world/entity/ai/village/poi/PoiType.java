// Stand-in for PoiType.
package net.minecraft.world.entity.ai.village.poi;

public class PoiType {
}
