package net.minecraft.client.gui.layouts;

/**
 * Stand-in for the game's laid-out element: a rectangle.
 */
public interface LayoutElement {
    int getX();

    int getY();

    int getWidth();

    int getHeight();
}
