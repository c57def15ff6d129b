/*
 * Draws the custom falling block entity as the model of the block state it carries. Only states
 * whose shape is RenderShape.MODEL are drawn. For those, the model is tessellated once per render
 * type at a block position taken from the entity, and then the base EntityRenderer render runs.
 * m_5478_ returns TextureAtlas.f_118259_.
 */
package com.synoto.makit_better.cilent.renderers.other;

import com.synoto.makit_better.entities.otehr.MKBFallingBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.data.ModelData;

@OnlyIn(Dist.CLIENT)
public class MKBFallingBlockEntityRenderer extends EntityRenderer<MKBFallingBlockEntity> {
    /**
     * Taken from the provider context at construction and used both to look up the baked model and
     * to tessellate it.
     */
    private final BlockRenderDispatcher dispatcher;

    public MKBFallingBlockEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.dispatcher = context.m_234597_();
    }

    @Override
    public void m_7392_(MKBFallingBlockEntity mkbFallingBlockEntity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        BlockState blockstate = mkbFallingBlockEntity.getBlockState();
        // States with any other shape skip everything, including the super call.
        if (blockstate.m_60799_() == RenderShape.MODEL) {
            Level level = mkbFallingBlockEntity.m_9236_();
            if (blockstate.m_60799_() != RenderShape.INVISIBLE) {
                poseStack.m_85836_();
                // Built from the entity's x, a value from its bounding box and its z, then handed
                // to tesselateBlock together with the level.
                BlockPos blockpos = BlockPos.m_274561_(mkbFallingBlockEntity.m_20185_(), mkbFallingBlockEntity.m_20191_().f_82292_, mkbFallingBlockEntity.m_20189_());
                poseStack.m_85837_(-0.5D, 0.0D, -0.5D);
                // The seed from blockstate.m_60726_ at the start position is used both to pick
                // render types and inside tesselateBlock, so both use the same value for a given
                // state and start position. The RandomSource passed alongside it is a separate,
                // new one.
                BakedModel bakedmodel = this.dispatcher.m_110910_(blockstate);
                // Render the block model once per render type it uses, seeded from the start position
                for (RenderType renderType : bakedmodel.getRenderTypes(blockstate, RandomSource.m_216335_(blockstate.m_60726_(mkbFallingBlockEntity.getStartPos())), ModelData.EMPTY))
                    this.dispatcher.m_110937_()
                            .tesselateBlock(level, bakedmodel, blockstate, blockpos, poseStack,
                                    buffer.m_6299_(renderType), false, RandomSource.m_216327_(),
                                    blockstate.m_60726_(mkbFallingBlockEntity.getStartPos()),
                                    OverlayTexture.f_118083_, ModelData.EMPTY, renderType);
                poseStack.m_85849_();
                // The base render runs only for drawn states, after the block loop and its closing
                // pose call.
                super.m_7392_(mkbFallingBlockEntity, entityYaw, partialTicks, poseStack, buffer, packedLight);
            }
        }
    }

    @Override
    public ResourceLocation m_5478_(MKBFallingBlockEntity mkbFallingBlockEntity) {
        return TextureAtlas.f_118259_;
    }
}
