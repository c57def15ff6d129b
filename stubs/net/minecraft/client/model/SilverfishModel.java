// Stand-in for Minecraft's SilverfishModel: seven body segments and three fur layers on one root.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Vanilla also keeps arrays of the segment and layer parts so it can animate them; this stub holds
 * only the root.
 */
public class SilverfishModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;

    public SilverfishModel(ModelPart root) {
        this.root = root;
    }

    // placeholder boxes under the vanilla part names
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        for (int i = 0; i < 7; i++) {
            mesh.m_171576_().m_171599_("segment" + i, CubeListBuilder.m_171558_().m_171514_(0, 4 * i).m_171481_(-1.5F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F), PartPose.m_171419_(0.0F, 22.0F, i * 2.0F - 3.5F));
        }
        for (int i = 0; i < 3; i++) {
            mesh.m_171576_().m_171599_("layer" + i, CubeListBuilder.m_171558_().m_171514_(20, 4 * i).m_171481_(-3.0F, 0.0F, -1.5F, 6.0F, 4.0F, 3.0F), PartPose.m_171419_(0.0F, 20.0F, i * 3.0F - 2.0F));
        }
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    // setupAnim: poses are not animated here
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }
}
