/*
 * Declares the two calls for advancing and drawing fading slot highlights; renderBehindItem
 * selects which coordinate form is drawn.
 */
package io.github.calrino.smoothWidgets.duck;

import net.minecraft.class_332;

/**
 * Duck interface implemented by AbstractContainerScreenMixin.
 */
public interface SlotHighlightHandler {
    void smoothWidgets$updateSlotProgress();

    void smoothWidgets$renderHighlight(class_332 guiGraphics, boolean renderBehindItem);
}
