/*
 * Tracks a fade value per slot in a container screen so slot highlights ease in and out.
 * smoothWidgets$updateSlotProgress adds the hovered slot (field_2787) to the map, moves it toward
 * 1 and every other tracked slot toward 0, and drops slots that fall below 0.01.
 * smoothWidgets$renderHighlight draws a translucent 16 by 16 square for each slot left in the map,
 * so it shows whatever the most recent update produced. Closing the screen through method_25432
 * empties the map.
 */
package io.github.calrino.smoothWidgets.mixin;

import io.github.calrino.smoothWidgets.SmoothWidgetsClient;
import io.github.calrino.smoothWidgets.duck.SlotHighlightHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class AbstractContainerScreenMixin<T extends class_1703> implements SlotHighlightHandler {
    @Shadow
    protected class_1735 field_2787;
    @Shadow
    protected int field_2776;
    @Shadow
    protected int field_2800;

    /**
     * Holds only the hovered slot and slots still fading out, each with its current progress; a
     * slot absent from the map draws nothing.
     */
    @Unique
    private final Map<class_1735, Float> smoothWidgets$slotProgress = new HashMap<>();

    @Inject(method = "method_25432()V", at = @At("HEAD"))
    private void smoothWidgets$clearOnClose(CallbackInfo ci) {
        // Clearing here means no fade state outlives the close.
        smoothWidgets$slotProgress.clear();
    }

    /**
     * Advances the transition progress of every tracked slot.
     */
    @Override
    public void smoothWidgets$updateSlotProgress() {
        float slotTransitionSpeed = SmoothWidgetsClient.CONFIG.getSlotTransitionSpeed();
        class_310 minecraft = class_310.method_1551();
        // One step size is shared by all slots in this update: the client's
        // method_60646().method_60638() times the configured slot speed.
        float deltaTime = minecraft.method_60646().method_60638() * slotTransitionSpeed;

        // Ensure hovered slot is tracked
        if (this.field_2787 != null && !smoothWidgets$slotProgress.containsKey(this.field_2787)) {
            // A newly hovered slot starts from 0 so it fades in rather than appearing at full
            // strength.
            smoothWidgets$slotProgress.put(this.field_2787, 0.0f);
        }

        Iterator<Map.Entry<class_1735, Float>> iterator = smoothWidgets$slotProgress.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<class_1735, Float> entry = iterator.next();
            class_1735 slot = entry.getKey();
            float currentProgress = entry.getValue();

            // Lerp toward target: 1.0 for hovered slot, 0.0 for others
            float newProgress;
            // Reference comparison, so only the exact hovered slot instance is moved up.
            if (slot == this.field_2787) {
                newProgress = class_3532.method_16439(deltaTime, currentProgress, 1.0f);
            } else {
                newProgress = class_3532.method_16439(deltaTime, currentProgress, 0.0f);
                // Remove slots that have faded out (very low progress and not hovered)
                if (newProgress < 0.01f) {
                    // Removal goes through the iterator because removing from the map directly
                    // during this loop would throw ConcurrentModificationException.
                    iterator.remove();
                    continue;
                }
            }
            // The hovered slot is never removed here, so it stays tracked however small its
            // progress is.
            entry.setValue(newProgress);
        }
    }

    /**
     * Draws the highlight of every tracked slot, both fading in and fading out.
     */
    @Override
    public void smoothWidgets$renderHighlight(class_332 guiGraphics, boolean renderBehindItem) {
        for (Map.Entry<class_1735, Float> entry : smoothWidgets$slotProgress.entrySet()) {
            class_1735 slot = entry.getKey();
            float progress = entry.getValue();

            // Render the highlight with current alpha
            int alpha = (int) (128.0f * progress);
            // Progress scales a maximum alpha of 128 into the top byte over 0xFFFFFF, e.g. 0.5
            // gives alpha 64 and color 0x40FFFFFF.
            int color = (alpha << 24) | 0xFFFFFF;

            // When renderBehindItem is true the slot position is offset by field_2776 and
            // field_2800; otherwise the slot's own field_7873 and field_7872 are used directly.
            if (renderBehindItem) {
                int x = this.field_2776 + slot.field_7873;
                int y = this.field_2800 + slot.field_7872;
                guiGraphics.method_51740(class_1921.method_51785(), x, y, x + 16, y + 16, color, color, 0);
            } else {
                int x = slot.field_7873;
                int y = slot.field_7872;
                guiGraphics.method_51740(class_1921.method_51785(), x, y, x + 16, y + 16, color, color, 0);
            }
        }
    }
}
