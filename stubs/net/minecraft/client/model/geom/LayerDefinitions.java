// Stand-in for Minecraft's LayerDefinitions: the vanilla layers the mod bakes, plus those mods register.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.SilverfishModel;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.TridentModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraftforge.client.ForgeHooksClient;

public class LayerDefinitions {
    // OUTER_ARMOR_DEFORMATION, INNER_ARMOR_DEFORMATION
    public static final CubeDeformation f_171106_ = new CubeDeformation(1.0F);
    public static final CubeDeformation f_171107_ = new CubeDeformation(0.5F);

    // createRoots
    public static Map<ModelLayerLocation, LayerDefinition> m_171110_() {
        // Only these few layers are built, far fewer than vanilla. A HashMap lets a repeated key,
        // even one from the Forge hook, silently replace an entry, whereas vanilla's builder
        // rejects duplicates.
        Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();
        roots.put(ModelLayers.f_171247_, SkeletonModel.createBodyLayer());
        roots.put(ModelLayers.f_171248_, LayerDefinition.m_171565_(HumanoidModel.m_170681_(f_171107_, 0.0F), 64, 32));
        roots.put(ModelLayers.f_171249_, LayerDefinition.m_171565_(HumanoidModel.m_170681_(f_171106_, 0.0F), 64, 32));
        roots.put(ModelLayers.f_171250_, LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.25F), 0.0F), 64, 32));
        roots.put(ModelLayers.f_171255_, TridentModel.createLayer());
        roots.put(ModelLayers.SILVERFISH, SilverfishModel.createBodyLayer());
        MeshDefinition spin = new MeshDefinition();
        spin.m_171576_().m_171599_("box", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-8.0F, -16.0F, -8.0F, 16.0F, 32.0F, 16.0F), PartPose.f_171404_);
        roots.put(ModelLayers.PLAYER_SPIN_ATTACK, LayerDefinition.m_171565_(spin, 64, 64));
        ForgeHooksClient.loadLayerDefinitions(roots);
        return roots;
    }
}
