/*
 * Shows a Jade tooltip for the coral mush block. On the server, appendServerData copies the block
 * entity's progress and time into the synced tag under "Progress" and "Time". On the client,
 * appendTooltip reads both keys back and adds a coral star icon, followed by a translated line
 * carrying time minus progress. The two methods are linked only by those key names, so renaming a
 * key on one side breaks the tooltip.
 */
package com.synoto.makit_better.compat.jade;

import com.synoto.makit_better.blocks.entity.CoralMushBlockEntity;
import com.synoto.makit_better.init.MKBItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec2;

import org.jetbrains.annotations.NotNull;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

public class CoralMushComponentProvider implements IBlockComponentProvider, IServerDataProvider<BlockAccessor> {
    /**
     * One shared instance is registered by MKBWailaPlugin as both the data provider and the
     * tooltip component.
     */
    public static final CoralMushComponentProvider INSTANCE = new CoralMushComponentProvider();

    @Override
    public void appendServerData(CompoundTag compoundTag, BlockAccessor blockAccessor) {
        // The unchecked cast relies on the plugin registering this provider only for
        // CoralMushBlockEntity.
        CoralMushBlockEntity coralMush = (CoralMushBlockEntity) blockAccessor.getBlockEntity();
        compoundTag.m_128405_("Progress", coralMush.progress);
        compoundTag.m_128405_("Time", coralMush.time);
    }

    @Override
    public void appendTooltip(@NotNull ITooltip iTooltip, BlockAccessor blockAccessor, IPluginConfig iPluginConfig) {
        CompoundTag serverData = blockAccessor.getServerData();
        // Returns with no tooltip until server data holding both keys has arrived.
        if (!serverData.m_128441_("Progress") || !serverData.m_128441_("Time")) {
            return;
        }
        if (blockAccessor.getBlockEntity() instanceof CoralMushBlockEntity coralMush) {
            if (coralMush.m_7983_()) {
                return;
            }
            // Each value is divided by 20 before subtracting, with integer truncation: Time 250
            // and Progress 50 give 12 - 2 = 10.
            int progress = serverData.m_128451_("Progress") / 20;
            int time = serverData.m_128451_("Time") / 20;
            IElementHelper elements = iTooltip.getElementHelper();
            IElement icon = elements.item(new ItemStack(MKBItems.CORAL_STAR.get()), 0.5f).size(new Vec2(10, 10)).translate(new Vec2(0, -1));
            icon.message(null);
            iTooltip.add(icon);
            iTooltip.append(Component.m_237110_("block.makit_better.coral_mush_block.tooltip",
                    time - progress));
        }
    }

    @Override
    public ResourceLocation getUid() {
        return MKBWailaPlugin.CORAL_TRANSFORMING;
    }
}
