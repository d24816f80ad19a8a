package net.minecraft.client.gui.components.events;

/**
 * Stand-in for the game's input listener: keyboard focus.
 */
public interface GuiEventListener {
    boolean isFocused();

    void setFocused(boolean focused);
}
