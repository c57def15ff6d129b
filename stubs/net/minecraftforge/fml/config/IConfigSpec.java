// Stand-in for FML's IConfigSpec.
package net.minecraftforge.fml.config;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    /** Reads the values from a TOML file; values missing or out of range keep their defaults. */
    void load(java.nio.file.Path file);
}
