/*
 * Hooks CoralMushComponentProvider into Jade. The common registration attaches it as a server data
 * provider for CoralMushBlockEntity, and the client registration attaches it as a tooltip
 * component for CoralMushBlock. Both find it through the CORAL_TRANSFORMING id that its getUid
 * returns.
 */
package com.synoto.makit_better.compat.jade;

import com.synoto.makit_better.blocks.CoralMushBlock;
import com.synoto.makit_better.blocks.entity.CoralMushBlockEntity;

import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public class MKBWailaPlugin implements IWailaPlugin {
    public static final ResourceLocation CORAL_TRANSFORMING = new ResourceLocation("makit_better", "coral_progress");

    @Override
    public void register(IWailaCommonRegistration registration) {
        registration.registerBlockDataProvider(CoralMushComponentProvider.INSTANCE, CoralMushBlockEntity.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerBlockComponent(CoralMushComponentProvider.INSTANCE, CoralMushBlock.class);
    }

}
