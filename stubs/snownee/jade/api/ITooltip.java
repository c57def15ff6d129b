// Stand-in for Jade's ITooltip: the tooltip being built.
package snownee.jade.api;

import net.minecraft.network.chat.Component;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

public interface ITooltip {
    void add(IElement element);

    void append(Component component);

    IElementHelper getElementHelper();
}
