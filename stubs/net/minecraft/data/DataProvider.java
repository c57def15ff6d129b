// Stand-in for Minecraft's DataProvider: a data generator step; here each keeps what it declares instead of writing files.
package net.minecraft.data;

import java.util.concurrent.CompletableFuture;

/**
 * Minecraft's also requires getName; this stub does not.
 */
public interface DataProvider {
    // run
    CompletableFuture<?> m_213708_(CachedOutput output);
}
