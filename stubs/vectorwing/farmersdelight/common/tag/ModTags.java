// Stand-in for Farmer's Delight's ModTags: the knife tags.
package vectorwing.farmersdelight.common.tag;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {
    public static final TagKey<Block> MINEABLE_WITH_KNIFE = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("farmersdelight", "mineable/knife"));
    public static final TagKey<Item> KNIVES = ItemTags.create(new ResourceLocation("forge", "tools/knives"));
}
