// Stand-in for FML's ModConfig: type, spec and owning mod, with its file name.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        COMMON;

        public String extension() {
            return name().toLowerCase();
        }
    }

    private final Type type;
    private final IConfigSpec<?> spec;
    private final String modId;

    public ModConfig(Type type, IConfigSpec<?> spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public IConfigSpec<?> getSpec() {
        return spec;
    }

    public String getFileName() {
        return modId + "-" + type.extension() + ".toml";
    }
}
