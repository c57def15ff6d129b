// Stand-in for Minecraft's MobEffectUtil: only the mixin target the mod names.
package net.minecraft.world.effect;

public final class MobEffectUtil {
}
