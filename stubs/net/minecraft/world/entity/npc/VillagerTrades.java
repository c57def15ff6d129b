// Stand-in for Minecraft's VillagerTrades: the ItemListing type of a trade offer maker.
package net.minecraft.world.entity.npc;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

import javax.annotation.Nullable;

public class VillagerTrades {
    public interface ItemListing {
        // getOffer
        @Nullable
        MerchantOffer m_213663_(Entity trader, RandomSource random);
    }
}
