/*
 * Abstract getters for the settings the widget code reads: a transition speed for each widget
 * kind, the slot highlight colors, opacity and layering, and whether slider brightness follows the
 * slider value.
 */
package io.github.calrino.smoothWidgets;

public abstract class ModConfig {
    public abstract float getSlotTransitionSpeed();
    public abstract boolean isSlotHighlightBehindItem();
    public abstract int getSlotHighlightColor();
    public abstract int getTrashSlotHighlightColor();
    public abstract float getSlotHighlightOpacity();

    public abstract float getButtonTransitionSpeed();
    public abstract float getImageButtonTransitionSpeed();
    public abstract float getWorldSelectionButtonTransitionSpeed();
    public abstract boolean isDynamicSliderBrightness();
}
