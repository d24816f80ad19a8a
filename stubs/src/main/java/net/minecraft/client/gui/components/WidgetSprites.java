package net.minecraft.client.gui.components;

import net.minecraft.resources.Identifier;

/**
 * Stand-in for the game's set of a widget's four sprites.
 */
public record WidgetSprites(Identifier enabled, Identifier disabled, Identifier enabledFocused, Identifier disabledFocused) {
    public Identifier get(boolean enabled, boolean focused) {
        if (enabled) return focused ? enabledFocused : this.enabled;
        return focused ? disabledFocused : disabled;
    }
}
