// Stand-in for JEI's IFocusGroup: the ingredients the player is looking up (not used here).
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
