// Stand-in for Minecraft's DataGenerator (with Forge's addProvider): runs the added providers, which keep what they declare.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataGenerator {
    private static final CachedOutput NO_FILES = new CachedOutput() {
    };
    private final PackOutput packOutput;
    private final List<DataProvider> providersToRun = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.packOutput = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return packOutput;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providersToRun.add(provider);
        return provider;
    }

    public List<DataProvider> getProviders() {
        return Collections.unmodifiableList(providersToRun);
    }

    // run
    public void m_123917_() {
        // Providers run one at a time with an output that writes nothing, where Minecraft writes
        // files and a cache.
        for (DataProvider provider : providersToRun) provider.m_213708_(NO_FILES).join();
    }
}
