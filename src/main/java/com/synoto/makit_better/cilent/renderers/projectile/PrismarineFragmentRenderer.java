/*
 * Draws the prismarine fragment projectile on the client, along with a chain running from the
 * fragment back to its owner. The render override first draws the fragment model, turned by its
 * interpolated yaw and pitch. When an owner exists, it asks getOwnerAttachPosition for a world
 * point and hands the offset from the fragment to that point to renderChainCube, which aims two
 * crossed textured strips along it. Each pose push is matched by a pop, so the caller's pose stack
 * comes back unchanged.
 */
package com.synoto.makit_better.cilent.renderers.projectile;

import com.synoto.makit_better.cilent.models.entity.projectile.PrismarineFragmentModel;
import com.synoto.makit_better.cilent.renderers.MKBModelLayers;
import com.synoto.makit_better.entities.projectile.PrismarineFragment;
import com.synoto.makit_better.items.TideChainItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class PrismarineFragmentRenderer extends EntityRenderer<PrismarineFragment> {
    private static final ResourceLocation PRISMARINE_FRAGMENT_TEXTURE = new ResourceLocation("makit_better", "textures/entity/projectiles/prismarine_fragment.png");
    private static final ResourceLocation CHAIN_TEXTURE = new ResourceLocation("makit_better", "textures/entity/projectiles/prismarine_fragment_chain.png");
    private final PrismarineFragmentModel model;
    /**
     * Built once from the chain texture and shared by every call of the static renderChainCube,
     * which needs no renderer instance.
     */
    private static final RenderType CHAIN_LAYER = RenderType.m_110458_(CHAIN_TEXTURE);

    public PrismarineFragmentRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new PrismarineFragmentModel(context.m_174023_(MKBModelLayers.PRISMARINE_FRAGMENT));
    }

    @Override
    public void m_7392_(PrismarineFragment fragment, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // Yaw is negated before interpolating; e.g. renderYRotO 10 and a current value of 20 at
        // partialTicks 0.5 give -15 degrees about Y.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, -fragment.renderYRotO, -fragment.getRenderYRot())));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(Mth.m_14179_(partialTicks, fragment.renderXRotO, fragment.getRenderXRot())));
        VertexConsumer vertexConsumer = buffer.m_6299_(this.model.m_103119_(this.m_5478_(fragment)));
        this.model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
        poseStack.m_85849_();
        poseStack.m_85836_();
        Entity owner = fragment.m_19749_();
        // Subtracting this interpolated position makes the chain vector relative to the fragment,
        // which is the origin of the pose the chain is drawn in.
        float fragmentX = (float) Mth.m_14139_(partialTicks, fragment.f_19854_, fragment.m_20185_());
        float fragmentY = (float) Mth.m_14139_(partialTicks, fragment.f_19855_, fragment.m_20186_());
        float fragmentZ = (float) Mth.m_14139_(partialTicks, fragment.f_19856_, fragment.m_20189_());
        if (owner != null) {
            Vec3 chainVec = getOwnerAttachPosition(owner, partialTicks, fragment.hand).m_82492_(fragmentX, fragmentY, fragmentZ);
            // A fixed light value is passed instead of packedLight, so the chain's brightness does
            // not follow the light at the fragment; the tick count drives the texture scroll.
            renderChainCube(chainVec, partialTicks, fragment.f_19797_, poseStack, buffer, 0xF000F0);
        }
        poseStack.m_85849_();
    }

    // Where the chain attaches to the owner: the hand holding the tide chain for players, the entity position otherwise.
    private Vec3 getOwnerAttachPosition(Entity entity, float partialTicks, InteractionHand hand) {
        double mobX = Mth.m_14139_(partialTicks, entity.f_19854_, entity.m_20185_());
        double mobY = Mth.m_14139_(partialTicks, entity.f_19855_, entity.m_20186_());
        double mobZ = Mth.m_14139_(partialTicks, entity.f_19856_, entity.m_20189_());
        float height = 0F;
        if (entity instanceof Player player) {
            float attackAnim = player.m_21324_(partialTicks);
            // swing rises and falls over one attack: attackAnim 0 gives sin(0)=0, 0.25 gives
            // sin(0.5*pi)=1, and 1 gives sin(pi)=0.
            float swing = Mth.m_14031_(Mth.m_14116_(attackAnim) * (float) Math.PI);
            float bodyRot = Mth.m_14179_(partialTicks, player.f_20884_, player.f_20883_) * ((float) Math.PI / 180);
            int side;
            if (hand == InteractionHand.MAIN_HAND) {
                side = 1;
            } else side = -1;
            // The held item overrides the hand stored on the fragment: a tide chain in the main
            // hand forces side 1, otherwise one in the off hand forces -1, and only when neither
            // hand holds one does the stored hand decide.
            if (player.m_21205_().m_41720_() instanceof TideChainItem) {
                side = 1;
            } else if (player.m_21206_().m_41720_() instanceof TideChainItem) {
                side = -1;
            }
            double sideOffset = side * 0.35;
            // The first-person branch applies only when the camera is in first person and this
            // entity is the local player; other players, and the local player seen from outside,
            // use the body-based offset below.
            if (this.f_114476_.f_114360_.m_92176_().m_90612_() && entity == Minecraft.m_91087_().f_91074_) {
                // Scales the near-plane point by the field-of-view setting; at 70 degrees fovScale
                // is 960/70, about 13.7.
                double fovScale = 960.0 / this.f_114476_.f_114360_.m_231837_().m_231551_();
                // 0.92 sideways and -1.2 down in near-plane units, with the side sign taken from
                // side.
                Vec3 handOffset = this.f_114476_.f_114358_.m_167684_().m_167695_(side * 0.92F, -1.2f);
                handOffset = handOffset.m_82490_(fovScale);
                handOffset = handOffset.m_82524_(swing * 0.25f);
                handOffset = handOffset.m_82535_(-swing * 0.35f);
                mobX = Mth.m_14139_(partialTicks, player.f_19854_, player.m_20185_()) + handOffset.f_82479_;
                mobY = Mth.m_14139_(partialTicks, player.f_19855_, player.m_20186_()) + handOffset.f_82480_;
                mobZ = Mth.m_14139_(partialTicks, player.f_19856_, player.m_20189_()) + handOffset.f_82481_;
                height = player.m_20206_();
            } else {
                // Pushes the point sideways by sideOffset and 0.2 along the body yaw; at yaw 0 and
                // side 1 it lands 0.35 toward -X and 0.2 toward +Z.
                mobX = Mth.m_14139_(partialTicks, player.f_19854_, player.m_20185_()) - Mth.m_14089_(bodyRot) * sideOffset - Mth.m_14031_(bodyRot) * 0.2;
                // Eye height minus 0.45 above the interpolated feet, written as yo plus the scaled
                // per-tick change, which equals the lerp used for x and z.
                mobY = player.f_19855_ + player.m_20192_() + (player.m_20186_() - player.f_19855_) * partialTicks - 0.45;
                mobZ = Mth.m_14139_(partialTicks, player.f_19856_, player.m_20189_()) - Mth.m_14031_(bodyRot) * sideOffset + Mth.m_14089_(bodyRot) * 0.2;
                // The negative height lowers the point further: standing with eye height 1.62 it
                // ends at 1.62 - 0.45 - 0.4 = 0.77 above the feet, while crouching subtracts only
                // 0.1575.
                height = player.m_6047_() ? -0.1575F : -0.4f;
            }
        }
        return new Vec3(mobX, mobY + height, mobZ);
    }

    /**
     * from is the offset from the pose origin to the chain's far end; tickDelta and age only shift
     * the texture.
     */
    public static void renderChainCube(Vec3 from, float tickDelta, int age, PoseStack poseStack, MultiBufferSource buffer, int light) {
        float lengthXZ = Mth.m_14116_((float) (from.f_82479_ * from.f_82479_ + from.f_82481_ * from.f_82481_));
        float squaredLength = (float) (from.f_82479_ * from.f_82479_ + from.f_82480_ * from.f_82480_ + from.f_82481_ * from.f_82481_);
        // For a zero from, length is 0 and atan2(0,0) returns 0, so the strips collapse without
        // producing NaN.
        float length = Mth.m_14116_(squaredLength);
        poseStack.m_85836_();
        // These two rotations aim local +Z along from: e.g. from (0,0,1) gives -pi about Y and -pi
        // about X, two half-turns that cancel and leave +Z; the 20-degree roll then tilts the
        // cross.
        poseStack.m_252781_(Axis.f_252436_.m_252961_((float) -Math.atan2(from.f_82481_, from.f_82479_) - (float) Math.PI / 2f));
        poseStack.m_252781_(Axis.f_252529_.m_252961_((float) -Math.atan2(lengthXZ, from.f_82480_) - (float) Math.PI / 2f));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(20f));
        poseStack.m_85836_();
        poseStack.m_85837_(0.015, -0.2, 0);
        VertexConsumer vertexConsumer = buffer.m_6299_(CHAIN_LAYER);
        float vertX1 = 0f;
        float vertY1 = 0.25f;
        float minU = 0f;
        float maxU = 0.1875f;
        // With angle 2*pi, vertX2 is about 0 and vertY2 is 0.125, so each strip spans local Y from
        // 0.125 to 0.25 and runs along Z from 0 to length.
        float angle = (float) (Math.PI * 2);
        float vertX2 = Mth.m_14031_(angle) * 0.125f;
        float vertY2 = Mth.m_14089_(angle) * 0.125f;

        // The texture scrolls along the chain as the fragment ages.
        float minV = 0f - (age + tickDelta) * 0.01f;
        // maxV - minV equals length/8: a 4-block chain at age 10 and tickDelta 0.5 runs V from
        // -0.105 to 0.395.
        float maxV = length / 8f - (age + tickDelta) * 0.01f;

        PoseStack.Pose entry = poseStack.m_85850_();
        Matrix4f matrix4f = entry.m_252922_();
        Matrix3f matrix3f = entry.m_252943_();

        // Vertices at z=0, the fragment end, are black and those at z=length are white, so the
        // strip darkens toward the fragment; all four share the normal (0,-1,0).
        vertexConsumer.m_252986_(matrix4f, vertX1, vertY1, 0).m_6122_(0, 0, 0, 255)
                .m_7421_(minU, minV).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(matrix3f, 0f, -1f, 0f).m_5752_();
        vertexConsumer.m_252986_(matrix4f, vertX1, vertY1, length).m_6122_(255, 255, 255, 255)
                .m_7421_(minU, maxV).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(matrix3f, 0f, -1f, 0f).m_5752_();
        vertexConsumer.m_252986_(matrix4f, vertX2, vertY2, length).m_6122_(255, 255, 255, 255)
                .m_7421_(maxU, maxV).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(matrix3f, 0f, -1f, 0f).m_5752_();
        vertexConsumer.m_252986_(matrix4f, vertX2, vertY2, 0).m_6122_(0, 0, 0, 255)
                .m_7421_(maxU, minV).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(matrix3f, 0f, -1f, 0f).m_5752_();
        poseStack.m_85849_();

        // A quarter turn about the aimed axis sets the second strip across the first, and the
        // opposite x shift mirrors the first strip's offset.
        poseStack.m_252781_(Axis.f_252403_.m_252961_((float) Math.PI / 2f));
        poseStack.m_85837_(-0.015, -0.2, 0);

        entry = poseStack.m_85850_();
        matrix4f = entry.m_252922_();
        matrix3f = entry.m_252943_();

        vertexConsumer.m_252986_(matrix4f, vertX1, vertY1, 0).m_6122_(0, 0, 0, 255)
                .m_7421_(minU, minV).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(matrix3f, 0f, -1f, 0f).m_5752_();
        vertexConsumer.m_252986_(matrix4f, vertX1, vertY1, length).m_6122_(255, 255, 255, 255)
                .m_7421_(minU, maxV).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(matrix3f, 0f, -1f, 0f).m_5752_();
        vertexConsumer.m_252986_(matrix4f, vertX2, vertY2, length).m_6122_(255, 255, 255, 255)
                .m_7421_(maxU, maxV).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(matrix3f, 0f, -1f, 0f).m_5752_();
        vertexConsumer.m_252986_(matrix4f, vertX2, vertY2, 0).m_6122_(0, 0, 0, 255)
                .m_7421_(maxU, minV).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(matrix3f, 0f, -1f, 0f).m_5752_();
        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(PrismarineFragment entity) {
        return PRISMARINE_FRAGMENT_TEXTURE;
    }

}
