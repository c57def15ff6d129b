/*
 * Binds each of the mod's entity and block entity types to the renderer factory the client uses to
 * draw it. The single handler runs when the client registers renderers. Each factory is stored as
 * a constructor reference and called later with a renderer context, so model lookups such as the
 * SUGAR_ELF bake in SugarElfRenderer happen only when a renderer is built, not here.
 */
package com.synoto.makit_better.cilent.renderers;

import com.synoto.makit_better.blocks.renderer.CoralMushBlockEntityRenderer;
import com.synoto.makit_better.blocks.renderer.PrismarineAltarBlockEntityRenderer;
import com.synoto.makit_better.cilent.renderers.entity.HeartOfTitaniumRenderer;
import com.synoto.makit_better.cilent.renderers.entity.SoulSkullerRenderer;
import com.synoto.makit_better.cilent.renderers.entity.SubworldBorerRenderer;
import com.synoto.makit_better.cilent.renderers.entity.SugarElfRenderer;
import com.synoto.makit_better.cilent.renderers.entity.WraithRenderer;
import com.synoto.makit_better.cilent.renderers.other.MKBFallingBlockEntityRenderer;
import com.synoto.makit_better.cilent.renderers.projectile.CoralArrowRenderer;
import com.synoto.makit_better.cilent.renderers.projectile.EmptyRenderer;
import com.synoto.makit_better.cilent.renderers.projectile.MeteoriteRockRenderer;
import com.synoto.makit_better.cilent.renderers.projectile.PrismarineFragmentRenderer;
import com.synoto.makit_better.cilent.renderers.projectile.RoseArrowRenderer;
import com.synoto.makit_better.cilent.renderers.projectile.SoulBoneArrowRenderer;
import com.synoto.makit_better.cilent.renderers.projectile.ThrownTitandentRenderer;
import com.synoto.makit_better.cilent.renderers.projectile.WaterTridentRenderer;
import com.synoto.makit_better.init.MKBBlockEntityTypes;
import com.synoto.makit_better.init.MKBEntityTypes;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "makit_better", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MKBRenderers {
    /**
     * Each type is fetched with get() while the event runs, so the types in MKBEntityTypes and
     * MKBBlockEntityTypes must already be registered by then, or the lookup fails.
     */
    @SubscribeEvent
    public static void register(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(MKBEntityTypes.HEART_OF_TITANIUM.get(), HeartOfTitaniumRenderer::new);

        // Mobs come first, then arrows and thrown weapons, then simple projectiles; the grouping
        // has no effect, because each call binds one type on its own.
        event.registerEntityRenderer(MKBEntityTypes.SUGAR_ELF.get(), SugarElfRenderer::new);
        event.registerEntityRenderer(MKBEntityTypes.WRAITH.get(), WraithRenderer::new);
        event.registerEntityRenderer(MKBEntityTypes.SOUL_SKULLER.get(), SoulSkullerRenderer::new);
        event.registerEntityRenderer(MKBEntityTypes.SUBWORLD_BORER.get(), SubworldBorerRenderer::new);

        event.registerEntityRenderer(MKBEntityTypes.ROSE_ARROW.get(), RoseArrowRenderer::new);
        event.registerEntityRenderer(MKBEntityTypes.SOUL_BONE_ARROW.get(), SoulBoneArrowRenderer::new);
        event.registerEntityRenderer(MKBEntityTypes.THROWN_TITANDENT.get(), ThrownTitandentRenderer::new);
        event.registerEntityRenderer(MKBEntityTypes.WATER_TRIDENT.get(), WaterTridentRenderer::new);

        // These two reuse the vanilla ThrownItemRenderer, which draws the item the entity
        // supplies, so both entity classes must supply an item.
        event.registerEntityRenderer(MKBEntityTypes.SNOWBALL_WITH_STONE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(MKBEntityTypes.CORAL_STAR.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(MKBEntityTypes.CORAL_ARROW.get(), CoralArrowRenderer::new);

        event.registerEntityRenderer(MKBEntityTypes.PRISMARINE_FRAGMENT.get(), PrismarineFragmentRenderer::new);
        event.registerEntityRenderer(MKBEntityTypes.METEORITE_ROCK.get(), MeteoriteRockRenderer::new);
        // SWEET_BULLET, SOUL_BOOM and MAGIC_GIFT all share EmptyRenderer instead of a renderer
        // with its own model or texture.
        event.registerEntityRenderer(MKBEntityTypes.SWEET_BULLET.get(), EmptyRenderer::new);
        event.registerEntityRenderer(MKBEntityTypes.SOUL_BOOM.get(), EmptyRenderer::new);

        event.registerEntityRenderer(MKBEntityTypes.FALLING_BLOCK.get(), MKBFallingBlockEntityRenderer::new);

        event.registerEntityRenderer(MKBEntityTypes.MAGIC_GIFT.get(), EmptyRenderer::new);

        // Block entities go through registerBlockEntityRenderer, a separate method from the entity
        // bindings above, and each takes the matching type from MKBBlockEntityTypes.
        event.registerBlockEntityRenderer(MKBBlockEntityTypes.CORAL_MUSH_BLOCK.get(), CoralMushBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(MKBBlockEntityTypes.PRISMARINE_ALTAR.get(), PrismarineAltarBlockEntityRenderer::new);
    }
}
