// Stand-in for Jade's IElement: one piece of a tooltip line.
package snownee.jade.api.ui;

import net.minecraft.world.phys.Vec2;

import javax.annotation.Nullable;

public interface IElement {
    IElement size(Vec2 size);

    IElement translate(Vec2 translation);

    IElement message(@Nullable String message);
}
