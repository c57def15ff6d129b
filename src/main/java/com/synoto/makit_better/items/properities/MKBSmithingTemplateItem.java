/*
 * Supplies two smithing-template items, one for the abyss prismarine upgrade and one for the
 * titanium upgrade whose keys spell boi_titanium_upgrade. Each item is assembled from the
 * translatable texts and empty-slot icon locations held in the static fields. The static factories
 * pass those fields straight to the vanilla SmithingTemplateItem constructor, so the objects they
 * return are plain SmithingTemplateItem instances. The subclass constructor only forwards its
 * arguments to the same super constructor. Every text is built once at class load, so each factory
 * call reuses the same component objects.
 */
package com.synoto.makit_better.items.properities;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.SmithingTemplateItem;

public class MKBSmithingTemplateItem extends SmithingTemplateItem {
    private static final ChatFormatting TITLE_FORMAT = ChatFormatting.GRAY;
    private static final ChatFormatting DESCRIPTION_FORMAT = ChatFormatting.BLUE;

    /**
     * The title key comes from a single-argument ResourceLocation, which falls in the minecraft
     * namespace, unlike the other keys here that name makit_better; the title is grey, while the
     * applies-to and ingredients lines are blue.
     */
    private static final Component ABYSS_PRISMARINE_UPGRADE = Component.m_237115_(
            Util.m_137492_("upgrade", new ResourceLocation("abyss_prismarine_upgrade"))).m_130940_(TITLE_FORMAT);
    private static final Component ABYSS_PRISMARINE_UPGRADE_APPLIES_TO = Component.m_237115_(
            Util.m_137492_("item", new ResourceLocation("makit_better", "smithing_template.abyss_prismarine_upgrade.applies_to"))).m_130940_(DESCRIPTION_FORMAT);
    private static final Component ABYSS_PRISMARINE_UPGRADE_INGREDIENTS = Component.m_237115_(
            Util.m_137492_("item",new ResourceLocation("makit_better","smithing_template.abyss_prismarine_upgrade.ingredients"))).m_130940_(DESCRIPTION_FORMAT);
    /**
     * The two slot descriptions carry no formatting, unlike the title and the applies-to and
     * ingredients texts.
     */
    private static final Component ABYSS_PRISMARINE_UPGRADE_BASE_SLOT_DESCRIPTION = Component.m_237115_(
            Util.m_137492_("item",new ResourceLocation("makit_better","smithing_template.abyss_prismarine_upgrade.base_slot_description")));
    private static final Component ABYSS_PRISMARINE_UPGRADE_ADDITIONS_SLOT_DESCRIPTION = Component.m_237115_(
            Util.m_137492_("item",new ResourceLocation("makit_better","smithing_template.abyss_prismarine_upgrade.additions_slot_description")));
    /**
     * Texture locations for the empty base and addition slots, under item/ in the makit_better
     * namespace; the helpers below wrap each one in a one-element list.
     */
    private static final ResourceLocation EMPTY_SLOT_TURTLE_HELMET = new ResourceLocation("makit_better", "item/empty_slot_turtle_helmet");
    private static final ResourceLocation EMPTY_SLOT_ELDER_SHARD = new ResourceLocation("makit_better", "item/empty_slot_elder_shard");

    /**
     * Same layout as the abyss prismarine group; the keys use boi_titanium_upgrade, so language
     * entries must spell it that way to resolve.
     */
    private static final Component BIO_TITANIUM_UPGRADE = Component.m_237115_(
            Util.m_137492_("upgrade", new ResourceLocation("boi_titanium_upgrade"))).m_130940_(TITLE_FORMAT);
    private static final Component BIO_TITANIUM_UPGRADE_APPLIES_TO = Component.m_237115_(
            Util.m_137492_("item", new ResourceLocation("makit_better", "smithing_template.boi_titanium_upgrade.applies_to"))).m_130940_(DESCRIPTION_FORMAT);
    private static final Component BIO_TITANIUM_UPGRADE_INGREDIENTS = Component.m_237115_(
            Util.m_137492_("item",new ResourceLocation("makit_better","smithing_template.boi_titanium_upgrade.ingredients"))).m_130940_(DESCRIPTION_FORMAT);
    private static final Component BIO_TITANIUM_UPGRADE_BASE_SLOT_DESCRIPTION = Component.m_237115_(
            Util.m_137492_("item",new ResourceLocation("makit_better","smithing_template.boi_titanium_upgrade.base_slot_description")));
    private static final Component BIO_TITANIUM_UPGRADE_ADDITIONS_SLOT_DESCRIPTION = Component.m_237115_(
            Util.m_137492_("item",new ResourceLocation("makit_better","smithing_template.boi_titanium_upgrade.additions_slot_description")));
    private static final ResourceLocation EMPTY_SLOT_TRIDENT = new ResourceLocation("makit_better", "item/empty_slot_trident");
    private static final ResourceLocation EMPTY_SLOT_AB_TITANIUM = new ResourceLocation("makit_better", "item/empty_slot_ab_titanium");

    public MKBSmithingTemplateItem(Component appliesToComponent, Component ingredientsComponent, Component upgradeDescription, Component baseSlotDescription, Component additionsSlotDescription, List<ResourceLocation> baseSlotEmptyIcons, List<ResourceLocation> additionalSlotEmptyIcons) {
        super(appliesToComponent, ingredientsComponent, upgradeDescription, baseSlotDescription, additionsSlotDescription, baseSlotEmptyIcons, additionalSlotEmptyIcons);
    }

    public static SmithingTemplateItem createAbyssPrismarineUpgradeTemplate() {
        // Argument order matters: the constructor takes applies-to, ingredients, then the title as
        // upgrade description, then the base and addition slot texts, then base-slot icons and
        // addition-slot icons, so the turtle-helmet icon goes to the base slot and the elder-shard
        // icon to the addition slot.
        return new SmithingTemplateItem(ABYSS_PRISMARINE_UPGRADE_APPLIES_TO, ABYSS_PRISMARINE_UPGRADE_INGREDIENTS, ABYSS_PRISMARINE_UPGRADE, ABYSS_PRISMARINE_UPGRADE_BASE_SLOT_DESCRIPTION, ABYSS_PRISMARINE_UPGRADE_ADDITIONS_SLOT_DESCRIPTION, createAbyssPrismarineUpgradeIconList(), createAbyssPrismarineUpgradeMaterialList());
    }

    private static List<ResourceLocation> createAbyssPrismarineUpgradeIconList() {
        // List.of gives an immutable one-element list, so the empty slot has a single icon.
        return List.of(EMPTY_SLOT_TURTLE_HELMET);
    }

    private static List<ResourceLocation> createAbyssPrismarineUpgradeMaterialList() {
        return List.of(EMPTY_SLOT_ELDER_SHARD);
    }

    public static SmithingTemplateItem createBioTitaniumUpgradeTemplate() {
        // Built like the abyss template, with the trident icon for the base slot and the
        // ab_titanium icon for the addition slot.
        return new SmithingTemplateItem(BIO_TITANIUM_UPGRADE_APPLIES_TO, BIO_TITANIUM_UPGRADE_INGREDIENTS, BIO_TITANIUM_UPGRADE, BIO_TITANIUM_UPGRADE_BASE_SLOT_DESCRIPTION, BIO_TITANIUM_UPGRADE_ADDITIONS_SLOT_DESCRIPTION, createBioTitaniumUpgradeIconList(), createBioTitaniumUpgradeMaterialList());
    }

    private static List<ResourceLocation> createBioTitaniumUpgradeIconList() {
        return List.of(EMPTY_SLOT_TRIDENT);
    }

    private static List<ResourceLocation> createBioTitaniumUpgradeMaterialList() {
        return List.of(EMPTY_SLOT_AB_TITANIUM);
    }

}
