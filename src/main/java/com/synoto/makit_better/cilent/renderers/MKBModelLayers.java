/*
 * Declares the model layer keys for the mod's armor pieces, projectiles, mobs and held items, and
 * registers the mesh that belongs to each key when the client builds its layer definitions. Each
 * constant is built once by createLocation when the class loads, and register pairs it with a
 * supplier that the event calls later, so no model code runs at load time. Renderers look up the
 * same key to bake their part tree, as SugarElfRenderer does with SUGAR_ELF, so any key a renderer
 * bakes must also be given a definition in register.
 */
package com.synoto.makit_better.cilent.renderers;

import com.synoto.makit_better.cilent.models.armor.AbyssPrismarineHelmetModel;
import com.synoto.makit_better.cilent.models.armor.AncientArmorModel;
import com.synoto.makit_better.cilent.models.armor.AuriferometeoriteChestplateModel;
import com.synoto.makit_better.cilent.models.armor.BloodBootsModel;
import com.synoto.makit_better.cilent.models.armor.RoseGoldLeggingsModel;
import com.synoto.makit_better.cilent.models.entity.SugarElfModel;
import com.synoto.makit_better.cilent.models.entity.WraithModel;
import com.synoto.makit_better.cilent.models.entity.item.CoralShieldModel;
import com.synoto.makit_better.cilent.models.entity.item.FuryOfNagaModel;
import com.synoto.makit_better.cilent.models.entity.item.SoulShieldModel;
import com.synoto.makit_better.cilent.models.entity.projectile.MeteoriteRockModel;
import com.synoto.makit_better.cilent.models.entity.projectile.PrismarineFragmentModel;
import com.synoto.makit_better.cilent.models.entity.projectile.TitandentModel;

import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "makit_better", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MKBModelLayers {
    /**
     * The five armor keys come before the entity and item keys; every key shares the mod namespace
     * and the layer name main, and differs only in its path.
     */
    public static final ModelLayerLocation ABYSS_PRISMARINE_HELMET = createLocation("abyss_prismarine_helmet");
    public static final ModelLayerLocation AURIFEROMETEORITE_CHESTPLATE = createLocation("auriferometeorite_chestplate");
    public static final ModelLayerLocation ROSE_GOLD_LEGGINGS = createLocation("rose_gold_leggings");
    public static final ModelLayerLocation BLOOD_GOLD_BOOTS = createLocation("blood_gold_boots");
    public static final ModelLayerLocation ANCIENT_ARMOR = createLocation("ancient_armor");

    public static final ModelLayerLocation PRISMARINE_FRAGMENT = createLocation("prismarine_fragment");
    public static final ModelLayerLocation METEORITE_ROCK = createLocation("meteorite_rock");
    public static final ModelLayerLocation SUGAR_ELF = createLocation("sugar_elf");
    public static final ModelLayerLocation WRAITH = createLocation("wraith");

    /**
     * The field name and the path differ here: the key is makit_better:titandent, and register
     * pairs it with TitandentModel.
     */
    public static final ModelLayerLocation THROWN_TITANDENT = createLocation("titandent");

    public static final ModelLayerLocation SOUL_SHIELD = createLocation("soul_shield");
    public static final ModelLayerLocation CORAL_SHIELD = createLocation("coral_shield");
    public static final ModelLayerLocation FURY_OF_NAGA = createLocation("fury_of_naga");

    /**
     * Runs on the mod event bus, and only on the client, because the class annotation limits it to
     * Dist.CLIENT; each key is paired with exactly one supplier.
     */
    @SubscribeEvent
    public static void register(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each armor piece builds its layer from a LayerDefinitions constant passed to
        // createArmorLayer; four pieces pass f_171106_ and only the leggings pass f_171107_.
        event.registerLayerDefinition(ABYSS_PRISMARINE_HELMET, () -> AbyssPrismarineHelmetModel.createArmorLayer(LayerDefinitions.f_171106_));
        event.registerLayerDefinition(AURIFEROMETEORITE_CHESTPLATE, () -> AuriferometeoriteChestplateModel.createArmorLayer(LayerDefinitions.f_171106_));
        event.registerLayerDefinition(ROSE_GOLD_LEGGINGS, () -> RoseGoldLeggingsModel.createArmorLayer(LayerDefinitions.f_171107_));
        event.registerLayerDefinition(BLOOD_GOLD_BOOTS, () -> BloodBootsModel.createArmorLayer(LayerDefinitions.f_171106_));
        event.registerLayerDefinition(ANCIENT_ARMOR, () -> AncientArmorModel.createArmorLayer(LayerDefinitions.f_171106_));

        // Method references defer createLayer and createBodyLayer until the event asks for the
        // definition, so the models are not built while register runs.
        event.registerLayerDefinition(THROWN_TITANDENT, TitandentModel::createLayer);

        event.registerLayerDefinition(PRISMARINE_FRAGMENT, PrismarineFragmentModel::createLayer);
        event.registerLayerDefinition(METEORITE_ROCK, MeteoriteRockModel::createLayer);
        event.registerLayerDefinition(SUGAR_ELF, SugarElfModel::createBodyLayer);
        event.registerLayerDefinition(WRAITH, WraithModel::createBodyLayer);

        event.registerLayerDefinition(SOUL_SHIELD, SoulShieldModel::createLayer);
        event.registerLayerDefinition(CORAL_SHIELD, CoralShieldModel::createLayer);
        event.registerLayerDefinition(FURY_OF_NAGA, FuryOfNagaModel::createLayer);
    }

    /**
     * For example, createLocation("wraith") gives makit_better:wraith with layer main; the path
     * must be a valid lowercase resource path, or ResourceLocation throws.
     */
    private static ModelLayerLocation createLocation(String model) {
        return new ModelLayerLocation(new ResourceLocation("makit_better", model), "main");
    }
}
