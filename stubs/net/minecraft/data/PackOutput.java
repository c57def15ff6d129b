// Stand-in for Minecraft's PackOutput: the output pack folder of data generation (never written to here).
package net.minecraft.data;

import java.nio.file.Path;

public class PackOutput {
    /**
     * The folder is dropped here; Minecraft's keeps it for output paths.
     */
    public PackOutput(Path outputFolder) {
    }
}
