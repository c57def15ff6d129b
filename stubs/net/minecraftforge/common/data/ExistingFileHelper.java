// Stand-in for Forge's ExistingFileHelper: would check that referenced resources exist; no packs are indexed here.
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}
