// Stand-in for FML's ModLoadingContext: keeps the configs a mod registers.
package net.minecraftforge.fml;

import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

import java.util.ArrayList;
import java.util.List;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    public final List<ModConfig> configs = new ArrayList<>();
    public String activeModId = "minecraft";

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /**
     * The owner comes from the activeModId field, not Forge's active mod container.
     */
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) {
        configs.add(new ModConfig(type, spec, activeModId));
    }
}
