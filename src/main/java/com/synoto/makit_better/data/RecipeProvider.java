/*
 * Generates one shaped crafting recipe, for the abyss prismarine helmet, with a has_item criterion
 * built from the elder prismarine keratin.
 */
package com.synoto.makit_better.data;

import com.synoto.makit_better.init.MKBItems;

import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

public class RecipeProvider extends net.minecraft.data.recipes.RecipeProvider implements IConditionBuilder {

    public RecipeProvider(PackOutput output) {
        super(output);
    }

    @Override
    protected void m_245200_(Consumer<FinishedRecipe> writer) {
        // The three rows form a 3x3 grid: X fills the four corners, # the two middle sides, S the
        // centre and V the top middle, while the bottom middle stays empty, so eight items are
        // used.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, MKBItems.ABYSS_PRISMARINE_HELMET.get())
                .m_126130_("XVX")
                .m_126130_("#S#")
                .m_126130_("X X")
                .m_126127_('X', Items.f_42695_)
                .m_126127_('S', Items.f_42716_)
                .m_126127_('#', Items.f_42715_)
                .m_126127_('V', MKBItems.ELDER_PRISMARINE_KERATIN.get())
                .m_126132_("has_item", hasItem(MKBItems.ELDER_PRISMARINE_KERATIN.get()))
                .m_176498_(writer);
    }

    /**
     * Wraps a single item predicate for the given item in an array and passes it to the base-class
     * call, which gives the criterion used above.
     */
    private CriterionTriggerInstance hasItem(ItemLike itemLike) {
        return m_126011_(new ItemPredicate[]{ItemPredicate.Builder.m_45068_().m_151445_(itemLike).m_45077_()});
    }
}
