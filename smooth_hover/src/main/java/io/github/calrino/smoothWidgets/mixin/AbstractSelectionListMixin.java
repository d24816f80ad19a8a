/*
 * Replaces the selection outline of world, server and pack lists with one that slides between rows
 * and fades in. The first injection cancels the stock outline for those three list types only. The
 * second runs at the start of list item drawing, where it advances per-instance animation state
 * (vertical position, fade, and a dimming factor while moving) each frame and then draws the
 * outline itself. Both injections use require = 0, so a target missing under either method name is
 * skipped instead of failing. Drawing goes through a helper that calls the graphics object
 * directly or, for other graphics types, through a fill method found by reflection.
 */
package io.github.calrino.smoothWidgets.mixin;

import io.github.calrino.smoothWidgets.SmoothWidgetsClient;

import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.client.gui.screens.multiplayer.ServerSelectionList;
import net.minecraft.client.gui.screens.packs.TransferableSelectionList;
import net.minecraft.client.gui.screens.worldselection.WorldSelectionList;
import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractSelectionList.class)
public abstract class AbstractSelectionListMixin {
    /**
     * Animated top edge of the outline in screen pixels. It only has meaning while
     * smoothWidgets$hasSelectionPosition is true.
     */
    @Unique private float smoothWidgets$selectionY = -1.0f;
    /**
     * Fade from 0 to 1, eased toward 1 while anything is selected and toward 0 otherwise.
     */
    @Unique private float smoothWidgets$selectionAlpha = 0.0f;
    /**
     * Extra dimming factor. It eases toward 0.65 while the outline is more than 2 pixels from its
     * target row and back to 1 once it arrives.
     */
    @Unique private float smoothWidgets$moveAlpha = 1.0f;
    /**
     * False until a LayoutElement row is selected. While it is false, the next selection snaps
     * into place instead of sliding from an old position.
     */
    @Unique private boolean smoothWidgets$hasSelectionPosition = false;
    /**
     * Static, so every list shares it. It is resolved once from the class of the first graphics
     * object that is not a GuiGraphicsExtractor, and reused for every later call.
     */
    @Unique private static Method smoothWidgets$fillMethod;

    @Inject(method = {"extractSelection", "renderSelection"}, at = @At("HEAD"), cancellable = true, require = 0)
    private void smoothWidgets$onExtractSelection(@Coerce Object graphics, @Coerce Object entry, int outlineColor, CallbackInfo ci) {
        // Only these three list types lose the stock outline; other selection lists keep their
        // normal drawing.
        if ((Object) this instanceof WorldSelectionList || (Object) this instanceof ServerSelectionList || (Object) this instanceof TransferableSelectionList) ci.cancel();
    }

    @Inject(method = {"extractListItems", "renderListItems"}, at = @At("HEAD"), require = 0)
    private void smoothWidgets$renderSmoothSelection(@Coerce Object graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        if ((Object)this instanceof WorldSelectionList || (Object)this instanceof ServerSelectionList || (Object)this instanceof TransferableSelectionList) {
            AbstractSelectionList<?> self = (AbstractSelectionList<?>)(Object)this;
            Object currentSelected = self.getSelected();

            float transitionSpeed = SmoothWidgetsClient.CONFIG.getWorldSelectionButtonTransitionSpeed();
            // Step that does not depend on frame rate: real elapsed ticks times the configured
            // speed, used as the lerp fraction below.
            float delta = Minecraft.getInstance().getDeltaTracker().getRealtimeDeltaTicks() * transitionSpeed;

            float targetAlpha = currentSelected != null ? 1.0f : 0.0f;
            // Mth.lerp closes a fraction delta of the remaining gap. With delta 0.5 the alpha goes
            // 0, 0.5, 0.75 and so on, and the snap below ends the long tail.
            smoothWidgets$selectionAlpha = Mth.lerp(delta, smoothWidgets$selectionAlpha, targetAlpha);
            if (smoothWidgets$selectionAlpha < 0.005f) smoothWidgets$selectionAlpha = 0;
            else if (smoothWidgets$selectionAlpha > 0.995f) smoothWidgets$selectionAlpha = 1;

            if (currentSelected instanceof LayoutElement el) {
                int targetY = el.getY();

                if (!smoothWidgets$hasSelectionPosition) {
                    smoothWidgets$selectionY = targetY;
                    smoothWidgets$hasSelectionPosition = true;
                    smoothWidgets$moveAlpha = 1.0f;
                } else {
                    // Example: at y 10 heading to 46 with delta 0.5, the outline moves to 28. The
                    // 18 pixel gap keeps the dimming target at 0.65.
                    smoothWidgets$selectionY = Mth.lerp(delta, smoothWidgets$selectionY, targetY);

                    float distance = Math.abs(smoothWidgets$selectionY - targetY);
                    float targetMoveAlpha = (distance > 2.0f) ? 0.65f : 1.0f;
                    // Dimming eases 1.5 times faster than the movement, so the outline brightens
                    // soon after it settles.
                    smoothWidgets$moveAlpha = Mth.lerp(delta * 1.5f, smoothWidgets$moveAlpha, targetMoveAlpha);
                }
            } else {
                smoothWidgets$hasSelectionPosition = false;
                smoothWidgets$moveAlpha = 1.0f;
            }

            // Fade and movement dimming multiply; for example 1.0 times 0.65 draws the outline at
            // 65 percent while it slides.
            float finalAlpha = smoothWidgets$selectionAlpha * smoothWidgets$moveAlpha;

            if (finalAlpha > 0.0f && smoothWidgets$hasSelectionPosition) {
                LayoutElement el = currentSelected instanceof LayoutElement ? (LayoutElement) currentSelected : null;
                int outlineX0 = el != null ? el.getX() : self.getRowLeft();
                int outlineY0 = Math.round(smoothWidgets$selectionY);
                int outlineX1 = outlineX0 + (el != null ? el.getWidth() : self.getRowWidth());
                int outlineY1 = outlineY0 + (el != null ? el.getHeight() : 36);

                boolean isFocused = ((GuiEventListener)this).isFocused();
                // White when the list has focus, grey otherwise.
                int baseColor = isFocused ? 0xFFFFFFFF : 0xFF808080;

                int alphaInt = (int)(finalAlpha * 255.0f);
                // Packs the fade into the top byte. At finalAlpha 1, alphaInt is 255 and the base
                // color is fully opaque.
                int lerpedOutlineColor = (alphaInt << 24) | (baseColor & 0x00FFFFFF);
                int lerpedInnerColor = (alphaInt << 24);

                // The black inner fill, one pixel in from the outer fill, leaves a 1 pixel border
                // in the base color. Both fills share the same fade.
                smoothWidgets$fill(graphics, outlineX0, outlineY0, outlineX1, outlineY1, lerpedOutlineColor);
                smoothWidgets$fill(graphics, outlineX0 + 1, outlineY0 + 1, outlineX1 - 1, outlineY1 - 1, lerpedInnerColor);
            }
        }
    }

    @Unique
    private static void smoothWidgets$fill(Object graphics, int minX, int minY, int maxX, int maxY, int color) {
        // Uses the extractor directly when it can. Other graphics objects go through reflection,
        // and any reflection failure is ignored, so that frame simply draws no outline.
        if (graphics instanceof GuiGraphicsExtractor extractor) {
            extractor.fill(minX, minY, maxX, maxY, color);
        } else if (graphics != null) {
            try {
                if (smoothWidgets$fillMethod == null) smoothWidgets$fillMethod = graphics.getClass().getMethod("fill", int.class, int.class, int.class, int.class, int.class);
                smoothWidgets$fillMethod.invoke(graphics, minX, minY, maxX, maxY, color);
            } catch (Exception ignored) {}
        }
    }
}
