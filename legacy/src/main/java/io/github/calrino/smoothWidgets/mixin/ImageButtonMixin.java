/*
 * Replaces the render body of class_344 image buttons with a fading highlight, using a
 * per-instance progress value and the button's own sprite set field_45356. Each call moves
 * progress toward 1 while method_25367 is true and toward 0 otherwise, with a step scaled by the
 * configured image-button speed. It then draws the base sprite at full alpha and the highlighted
 * sprite over it with alpha equal to progress; no message text is drawn.
 */
package io.github.calrino.smoothWidgets.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import io.github.calrino.smoothWidgets.SmoothWidgetsClient;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_344;
import net.minecraft.class_3532;
import net.minecraft.class_8666;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_344.class)
public abstract class ImageButtonMixin extends class_339 {
    @Final
    @Shadow
    protected class_8666 field_45356;

    protected ImageButtonMixin(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    /**
     * Per-button fade state; it starts at 0, so a new button begins unhighlighted.
     */
    @Unique
    private float smoothWidgets$hoverProgress = 0.0f;

    @Inject(method = "method_48579(Lnet/minecraft/class_332;IIF)V", at = @At("HEAD"), cancellable = true)
    private void smoothWidgets$renderWithLerp(class_332 guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Cancelling at HEAD means the original render body never runs, so this handler draws the
        // whole button.
        ci.cancel();

        float imageButtonTransitionSpeed = SmoothWidgetsClient.CONFIG.getImageButtonTransitionSpeed();
        float delta = class_310.method_1551().method_60646().method_60638() * imageButtonTransitionSpeed;

        float targetHover = this.method_25367() ? 1.0f : 0.0f;
        smoothWidgets$hoverProgress = class_3532.method_16439(delta, smoothWidgets$hoverProgress, targetHover);

        // Snapping makes progress reach exactly 0 or 1, e.g. 0.008 becomes 0, so the overlay below
        // is skipped once faded out.
        if (smoothWidgets$hoverProgress < 0.01f) {
            smoothWidgets$hoverProgress = 0.0f;
        }
        if (smoothWidgets$hoverProgress > 0.99f) {
            smoothWidgets$hoverProgress = 1.0f;
        }

        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();

        class_2960 baseSprite = this.field_45356.method_52729(this.field_22763, false);
        // The highlighted sprite follows field_22763 as well, and the overlay is drawn whether or
        // not field_22763 is set.
        class_2960 highlightedSprite = this.field_45356.method_52729(this.field_22763, true);

        // The base sprite always draws at full alpha; field_22765 is not applied here.
        guiGraphics.method_51422(1.0F, 1.0F, 1.0F, 1.0F);

        guiGraphics.method_52706(baseSprite, this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364());

        if (smoothWidgets$hoverProgress > 0.0f) {
            guiGraphics.method_51422(1.0F, 1.0F, 1.0F, smoothWidgets$hoverProgress);
            guiGraphics.method_52706(highlightedSprite, this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364());
            // The tint is reset inside the branch, since it only changes when the overlay was
            // drawn.
            guiGraphics.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
        }

        RenderSystem.disableBlend();
        RenderSystem.disableDepthTest();
    }
}
