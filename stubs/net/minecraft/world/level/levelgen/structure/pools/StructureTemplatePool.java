// Stand-in for Minecraft's StructureTemplatePool: a jigsaw pool, known only by its id (templates are not loaded).
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Its codec reads only an id; Minecraft's also accepts an inline pool.
 */
public class StructureTemplatePool {
    private static final ResourceKey<Registry<StructureTemplatePool>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("worldgen/template_pool"));

    // CODEC: a pool id gives an unbound holder with that key
    public static final Codec<Holder<StructureTemplatePool>> f_210555_ =
            json -> new Holder.Reference<>(ResourceKey.m_135785_(REGISTRY, new ResourceLocation(json.getAsString())), null);
}
