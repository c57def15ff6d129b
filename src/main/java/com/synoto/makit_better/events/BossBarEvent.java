/*
 * Replaces the vanilla boss bar drawing for boss events listed in ClientProxy.bossBarRenderTypes,
 * but only when the CustomBossbar config is on. The overlay handler cancels the default render and
 * draws the bar through drawBar using the mapped render type. It then draws the centred white name
 * eleven pixels above the event's y and sets the vertical spacing for the next bar.
 */
package com.synoto.makit_better.events;

import com.synoto.makit_better.ClientProxy;
import com.synoto.makit_better.config.MKBConfig;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.BossEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "makit_better", value = Dist.CLIENT)
public class BossBarEvent {
    protected static final ResourceLocation TEXTURE = new ResourceLocation("makit_better","textures/gui/boss_bar_frames.png");
    private static final ResourceLocation GUI_BARS_LOCATION = new ResourceLocation("textures/gui/bars.png");

    @SubscribeEvent
    public static void renderBossBar(CustomizeGuiOverlayEvent.BossEventProgress event){
        if(MKBConfig.CustomBossbar && ClientProxy.bossBarRenderTypes.containsKey(event.getBossEvent().m_18860_())){
            int renderTypeFor = ClientProxy.bossBarRenderTypes.get(event.getBossEvent().m_18860_());
            Minecraft minecraft = Minecraft.m_91087_();
            int displayWidth = minecraft.m_91268_().m_85445_();
            // The frame is 188 pixels wide, so subtracting 94 centres it; for example, a 400-wide
            // window puts it at x = 106.
            event.setCanceled(true);int barX = displayWidth / 2 - 94;
            // Resets the shader colour to opaque white so earlier tinting does not carry into the
            // bar textures.
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

            drawBar(event.getGuiGraphics(), barX, event.getY() - 2,renderTypeFor,event.getBossEvent());

            Component text = event.getBossEvent().m_18861_();
            event.getGuiGraphics().m_280653_(minecraft.f_91062_,text, displayWidth /2,event.getY() - 11, 0xFFFFFF);

            // Once the bar sits at or below a third of the screen height, the increment is left as
            // the event gave it. Above that, the next bar is placed 12 pixels plus one font line
            // further down.
            if (event.getY() >= minecraft.m_91268_().m_85446_() / 3) return;
            event.setIncrement(12 + minecraft.f_91062_.f_92710_);
        }
    }


    /**
     * Only render type 1 draws anything. Any other value leaves the bar blank while the name text
     * still appears, because the vanilla bar was already cancelled.
     */
    private static void drawBar(GuiGraphics guiGraphics, int x, int y, int renderTypeFor, BossEvent bossEvent) {
        // Scales m_142717_() to the 182-pixel strip, so 0.5 gives 91 pixels; the int cast
        // truncates, and a zero width skips the filled strip.
        int progressWidth = (int)(bossEvent.m_142717_() * 182.0F);
        if(renderTypeFor == 1){
            RenderSystem.setShaderTexture(0, GUI_BARS_LOCATION);
            guiGraphics.m_280163_(GUI_BARS_LOCATION, x + 3, y + 2, 0, 10, 182, 5, 256, 256);//空槽0,10
            if(progressWidth>0){
                guiGraphics.m_280163_(GUI_BARS_LOCATION, x + 3, y + 2, 0, 15, progressWidth, 5, 256, 256);//红色槽
            }
            // The 188x9 frame is drawn last, over both strips. The strips sit 3 pixels in from its
            // left edge and 2 down, which leaves 3 pixels of frame on each side.
            RenderSystem.setShaderTexture(0, TEXTURE);
            guiGraphics.m_280163_(TEXTURE, x, y, 0, 0,188, 9, 256, 256);
        }
    }
}
