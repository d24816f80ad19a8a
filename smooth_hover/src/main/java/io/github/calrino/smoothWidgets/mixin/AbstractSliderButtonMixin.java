/*
 * Makes the slider handle highlight fade in and out instead of switching, and can tint the handle
 * by its value. Two argument changes on the handle's sprite draw (the second blitSprite call in
 * the draw method) force the plain sprite and, when enabled, swap its color for a gray that
 * brightens as the value rises. Right after that draw, an injection advances a per-widget hover
 * progress and draws the highlighted sprite over the same spot, with alpha scaled by that
 * progress.
 */
package io.github.calrino.smoothWidgets.mixin;

import io.github.calrino.smoothWidgets.SmoothWidgetsClient;
import io.github.calrino.smoothWidgets.mixin.accessor.AbstractSliderButtonAccessor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractSliderButton.class)
public abstract class AbstractSliderButtonMixin extends AbstractWidget {
    /**
     * Blend of the highlighted handle from 0 to 1. It is eased each frame and snapped to 0 or 1
     * within 0.01 of either end.
     */
    @Unique private float smoothWidgets$hoverProgress = 0.0f;

    @Shadow protected double value;
    @Shadow protected boolean canChangeValue;

    protected AbstractSliderButtonMixin(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    // Always draw the plain handle sprite; the highlighted one is faded in on top
    @ModifyArg(method = "extractWidgetRenderState", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;blitSprite(Lcom/mojang/renderpearl/api/pipeline/RenderPipeline;Lnet/minecraft/resources/Identifier;IIIII)V", ordinal = 1), index = 1)
    private Identifier smoothWidgets$forceBaseHandle(Identifier sprite) {
        return AbstractSliderButtonAccessor.getSLIDER_HANDLE_SPRITE();
    }

    @ModifyArg(method = "extractWidgetRenderState", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;blitSprite(Lcom/mojang/renderpearl/api/pipeline/RenderPipeline;Lnet/minecraft/resources/Identifier;IIIII)V", ordinal = 1), index = 6)
    private int smoothWidgets$modifyHandleColor(int originalColor) {
        if (!SmoothWidgetsClient.CONFIG.isDynamicSliderBrightness()) return originalColor;

        // value runs from 0 to 1, so brightness spans 0.45 to 0.95. At 0.5 it is 0.7, which gives
        // channel 179 for red, green and blue alike.
        float brightness = Mth.lerp((float) this.value, 0.45f, 0.95f);
        int c = Mth.clamp(Math.round(brightness * 255.0f), 0, 255);
        // Alpha comes from the widget's own alpha, so a fading widget fades its handle too.
        return (((int)(this.alpha * 255.0f)) << 24) | (c << 16) | (c << 8) | c;
    }

    @Inject(method = "extractWidgetRenderState", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;blitSprite(Lcom/mojang/renderpearl/api/pipeline/RenderPipeline;Lnet/minecraft/resources/Identifier;IIIII)V", ordinal = 1, shift = At.Shift.AFTER))
    private void smoothWidgets$renderHighlightedHandleWithLerp(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        float speed = SmoothWidgetsClient.CONFIG.getButtonTransitionSpeed();
        float delta = Minecraft.getInstance().getDeltaTracker().getRealtimeDeltaTicks() * speed;

        // The highlight also lights whenever canChangeValue is set, not only on hover, and never
        // on an inactive slider.
        boolean targetHover = this.isActive() && (this.isHovered || this.canChangeValue);
        this.smoothWidgets$hoverProgress = Mth.lerp(delta, this.smoothWidgets$hoverProgress, targetHover ? 1.0f : 0.0f);
        if (this.smoothWidgets$hoverProgress < 0.01f) this.smoothWidgets$hoverProgress = 0;
        if (this.smoothWidgets$hoverProgress > 0.99f) this.smoothWidgets$hoverProgress = 1;

        if (this.smoothWidgets$hoverProgress > 0.0f && this.isActive()) {
            // Matches the handle position: an 8 pixel handle travels across width minus 8. For
            // width 150 and value 0.5 it sits at x + 71.
            int handleX = this.getX() + (int)(this.value * (this.width - 8));

            // The highlight uses the higher range 0.6 to 1.0, so it stays brighter than the base
            // handle at the same value.
            float hoverBrightness = SmoothWidgetsClient.CONFIG.isDynamicSliderBrightness() ? Mth.lerp((float) this.value, 0.6f, 1.0f) : 1.0f;
            int c = Mth.clamp(Math.round(hoverBrightness * 255.0f), 0, 255);
            int hoverColor = ((int)(this.alpha * this.smoothWidgets$hoverProgress * 255.0f) << 24) | (c << 16) | (c << 8) | c;

            guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, AbstractSliderButtonAccessor.getSLIDER_HANDLE_HIGHLIGHTED_SPRITE(), handleX, this.getY(), 8, this.getHeight(), hoverColor);
        }
    }
}
