// Stand-in for JEI's IDrawableAnimated: a drawable revealed over a cycle.
package mezz.jei.api.gui.drawable;

public interface IDrawableAnimated extends IDrawable {
    enum StartDirection {
        LEFT
    }
}
