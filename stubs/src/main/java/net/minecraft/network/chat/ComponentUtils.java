package net.minecraft.network.chat;

/**
 * Stand-in for the game's component helpers.
 */
public final class ComponentUtils {
    /**
     * The component keeps its own colour; the style fills it in where unset.
     */
    public static Component mergeStyles(Component component, Style style) {
        return new Component(component.contents(), component.style().color() != null ? component.style() : style);
    }
}
