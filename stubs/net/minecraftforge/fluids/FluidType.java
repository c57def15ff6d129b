// Stand-in for Forge's FluidType: a fluid's shared type; its properties (name, light, density, viscosity, sounds) are not kept, as nothing reads them.
package net.minecraftforge.fluids;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundAction;

import java.util.function.Consumer;

public class FluidType {
    public FluidType(Properties properties) {
    }

    /** Client rendering properties (textures, tint); nothing is drawn here. */
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
    }

    public static final class Properties {
        private Properties() {
        }

        public static Properties create() {
            return new Properties();
        }

        public Properties descriptionId(String descriptionId) {
            return this;
        }

        public Properties lightLevel(int lightLevel) {
            return this;
        }

        public Properties density(int density) {
            return this;
        }

        public Properties viscosity(int viscosity) {
            return this;
        }

        public Properties sound(SoundAction action, SoundEvent sound) {
            return this;
        }
    }
}
