/*
 * Holds the textures, tint and fog colour for one fluid, all fixed at construction. It exposes
 * them through plain getters and through the client extension built in initializeClient. The
 * anonymous extension reads the same captured fields as the getters, so both report the same
 * values. Every other behaviour comes from the FluidType properties passed to the super
 * constructor.
 */
package com.synoto.makit_better.fluids;

import java.util.function.Consumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;

import org.joml.Vector3f;

/**
 * Fluid type that carries its own still, flowing and overlay textures, an ARGB tint and the fog
 * colour seen from inside the fluid; the client side reads them through initializeClient.
 */
public class BaseFluidType extends FluidType {
    private final ResourceLocation stillTexture;
    private final ResourceLocation flowingTexture;
    private final ResourceLocation overlayTexture;
    /**
     * ARGB packed into one int with alpha in the top byte; fully opaque white is 0xFFFFFFFF.
     */
    private final int tintColor;
    /**
     * Red, green and blue components of the fog seen from inside the fluid.
     */
    private final Vector3f fogColor;

    public BaseFluidType(final ResourceLocation stillTexture, final ResourceLocation flowingTexture, final ResourceLocation overlayTexture,
                         final int tintColor, final Vector3f fogColor, final FluidType.Properties properties) {
        super(properties);
        this.stillTexture = stillTexture;
        this.flowingTexture = flowingTexture;
        this.overlayTexture = overlayTexture;
        this.tintColor = tintColor;
        this.fogColor = fogColor;
    }

    public ResourceLocation getStillTexture() {
        return stillTexture;
    }

    public ResourceLocation getFlowingTexture() {
        return flowingTexture;
    }

    public ResourceLocation getOverlayTexture() {
        return overlayTexture;
    }

    public int getTintColor() {
        return tintColor;
    }

    public Vector3f getFogColor() {
        return fogColor;
    }

    @Override
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
        consumer.accept(new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture() {
                return stillTexture;
            }

            @Override
            public ResourceLocation getFlowingTexture() {
                return flowingTexture;
            }

            @Override
            public ResourceLocation getOverlayTexture() {
                return overlayTexture;
            }

            @Override
            public int getTintColor() {
                return tintColor;
            }

            /**
             * The fluid's own fog colour replaces the one computed for the camera.
             */
            @Override
            public Vector3f modifyFogColor(Camera camera, float partialTick, ClientLevel level, int renderDistance, float darkenWorldAmount, Vector3f fluidFogColor) {
                // The camera, tick, level, render distance, darkening amount and incoming colour
                // are all ignored, so this fog never changes with time or place.
                return fogColor;
            }
        });
    }
}
