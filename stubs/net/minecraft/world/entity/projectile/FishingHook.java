// Stand-in for Minecraft's FishingHook: a hook cast by a player; no fish bite, so reeling in catches nothing.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FishingHook extends Projectile {
    public FishingHook(EntityType<? extends FishingHook> type, Level level) {
        super(type, level);
    }

    public FishingHook(Player player, Level level, int luck, int lureSpeed) {
        this(EntityType.f_20533_, level);
        this.m_5602_(player);
        // Ignores luck and lure and gives no throw motion, unlike Minecraft.
        this.m_7678_(player.m_20185_(), player.m_20188_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
        player.f_36083_ = this;
    }

    @Override
    protected void m_8097_() {
    }

    // retrieve: the rod takes 2 damage when the hook lies on the ground
    public int m_37156_(ItemStack rod) {
        int damage = this.m_20096_() ? 2 : 0;
        this.m_146870_();
        return damage;
    }

    // remove: the player no longer fishes
    @Override
    public void m_142687_(RemovalReason reason) {
        if (this.m_19749_() instanceof Player player && player.f_36083_ == this) {
            player.f_36083_ = null;
        }
        super.m_142687_(reason);
    }
}
