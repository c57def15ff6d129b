package com.synoto.makit_better;

import net.minecraftforge.fml.loading.StandInLoader;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

/** Loads the mod once per test JVM through the stand-in loader (each test class runs in its own JVM). */
public final class TestHost {
    private static boolean loaded;

    private TestHost() {
    }

    /**
     * Synchronized with the loaded flag, so only one load ever runs. Later calls return at once
     * and ignore their config directory, client flag and mods.
     */
    public static synchronized void load(Path configDir, boolean client, String... otherMods) {
        if (loaded) return;
        try {
            StandInLoader.load(client, configDir, Set.of(otherMods));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Set only after a successful load, so the next call retries a failed one.
        loaded = true;
    }

    public static void load(String... otherMods) {
        try {
            load(Files.createTempDirectory("config"), true, otherMods);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
