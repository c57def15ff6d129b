// Stand-in for Forge's SoundActions: the bucket sound slots of a fluid type.
package net.minecraftforge.common;

public class SoundActions {
    public static final SoundAction BUCKET_FILL = SoundAction.get("bucket_fill");
    public static final SoundAction BUCKET_EMPTY = SoundAction.get("bucket_empty");
}
