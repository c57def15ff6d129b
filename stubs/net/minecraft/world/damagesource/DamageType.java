// Stand-in for Minecraft's DamageType: message id, exhaustion and damage effects.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion, DamageEffects f_268686_) {
}
