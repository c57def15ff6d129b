/*
 * Writes an item model for each listed item under the makit_better namespace. Each item goes to
 * one of two helpers that differ only in their vanilla parent model: generatedItem for flat items
 * such as ingots and armor, and handheldItem for swords, knives and tools, which that parent shows
 * held like a tool. Both helpers read the item's registry id once to name the model file and its
 * single texture layer.
 */
package com.synoto.makit_better.data;

import com.synoto.makit_better.init.MKBItems;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;

public class ItemModelProvider extends net.minecraftforge.client.model.generators.ItemModelProvider {
    public ItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "makit_better", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        generatedItem(MKBItems.ABYSS_PRISMARINE_HELMET);
        generatedItem(MKBItems.ACTIVATED_BIO_TITANIUM);
        generatedItem(MKBItems.AURIFEROMETEORITE_CHESTPLATE);
        generatedItem(MKBItems.AURIFEROMETEORITE_INGOT);
        // Adding an item means adding one line here and placing its texture at textures/item under
        // the same name.
        handheldItem(MKBItems.AURIFEROMETEORITE_SWORD);
        generatedItem(MKBItems.MOLTEN_TITANIUM_BUCKET);
        generatedItem(MKBItems.ELDER_PRISMARINE_KERATIN);
        generatedItem(MKBItems.FERROTITANIUM_MIXTURE);
        generatedItem(MKBItems.GOLDEN_STRING);
        generatedItem(MKBItems.IRON_METEORITE_NUGGET);
        generatedItem(MKBItems.RAW_TITANIUM);
        generatedItem(MKBItems.ROSE_ARROW);
        generatedItem(MKBItems.ROSE_CORE);
        generatedItem(MKBItems.ROSE_GOLD_INGOT);
        generatedItem(MKBItems.SNOWBALL_WITH_STONE);
        generatedItem(MKBItems.SOUL_BERRIES);
        generatedItem(MKBItems.SOUL_BERRY_SEEDS);
        generatedItem(MKBItems.SOUL_BONE_ARROW);
        generatedItem(MKBItems.SOUL_CRYSTAL);
        generatedItem(MKBItems.SUGAR_CORE);
        generatedItem(MKBItems.SUGAR_STEEL_APPLE);
        generatedItem(MKBItems.SUGAR_STEEL_INGOT);
        handheldItem(MKBItems.SWEET_KNIFE);
        generatedItem(MKBItems.TITANDENT);
        handheldItem(MKBItems.TITANIUM_ALLOY_AXE);
        generatedItem(MKBItems.TITANIUM_ALLOY_BOOTS);
        generatedItem(MKBItems.TITANIUM_ALLOY_CHESTPLATE);
        generatedItem(MKBItems.TITANIUM_ALLOY_HELMET);
        handheldItem(MKBItems.TITANIUM_ALLOY_HOE);
        generatedItem(MKBItems.TITANIUM_ALLOY_INGOT);
        generatedItem(MKBItems.TITANIUM_ALLOY_LEGGINGS);
        handheldItem(MKBItems.TITANIUM_ALLOY_PICKAXE);
        handheldItem(MKBItems.TITANIUM_ALLOY_SHOVEL);
        handheldItem(MKBItems.TITANIUM_ALLOY_SWORD);
        generatedItem(MKBItems.TITANIUM_BIOMATERIALS);
        generatedItem(MKBItems.TITANIUM_INGOT);
        generatedItem(MKBItems.UNKNOWN_SOLUTION);
        generatedItem(MKBItems.WILD_SOUL_BERRIES);
    }

    /**
     * The same string from the id names both the model and the texture, so a value of
     * "raw_titanium" gives texture makit_better:item/raw_titanium on layer0, and the parent with
     * no namespace resolves to minecraft. Because withExistingParent and texture check against the
     * existing file helper, a missing texture stops generation.
     */
    private void generatedItem(RegistryObject<Item> item) {
        withExistingParent(item.getId().m_135815_(), new ResourceLocation("item/generated"))
                .texture("layer0", new ResourceLocation("makit_better", "item/" + item.getId().m_135815_()));
    }

    private void handheldItem(RegistryObject<Item> item) {
        withExistingParent(item.getId().m_135815_(), new ResourceLocation("item/handheld"))
                .texture("layer0", new ResourceLocation("makit_better", "item/" + item.getId().m_135815_()));
    }

}
