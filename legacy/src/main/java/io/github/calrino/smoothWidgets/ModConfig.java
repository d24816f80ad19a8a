/*
 * Abstract getters for the transition speeds and the slot-highlight placement flag; ModConfigImpl
 * supplies the values.
 */
package io.github.calrino.smoothWidgets;

public abstract class ModConfig {
    public abstract float getSlotTransitionSpeed();

    public abstract boolean isSlotHighlightBehindItem();

    public abstract float getButtonTransitionSpeed();

    public abstract float getImageButtonTransitionSpeed();

    public abstract float getWorldSelectionButtonTransitionSpeed();
}
