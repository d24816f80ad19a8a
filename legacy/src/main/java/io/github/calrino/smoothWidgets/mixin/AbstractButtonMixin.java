/*
 * Replaces the render body of class_4264 buttons so the highlighted sprite fades in and out
 * instead of switching at once. Each button keeps its own progress value, which every render call
 * moves toward 1 while method_25367 is true and toward 0 otherwise, with a step scaled by the
 * configured button speed. The base sprite is drawn first, then the highlighted sprite over it
 * with alpha scaled by that progress, and last the message through the shadowed method_48589.
 */
package io.github.calrino.smoothWidgets.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import io.github.calrino.smoothWidgets.SmoothWidgetsClient;
import io.github.calrino.smoothWidgets.mixin.accessor.AbstractButtonAccessor;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3532;
import net.minecraft.class_4264;
import net.minecraft.class_8666;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4264.class)
public abstract class AbstractButtonMixin extends class_339 {
    /**
     * Per-button fade state; it starts at 0, so a newly built button begins unhighlighted.
     */
    @Unique
    private float smoothWidgets$hoverProgress = 0.0f;

    @Shadow
    public abstract void method_48589(class_332 guiGraphics, class_327 font, int color);

    protected AbstractButtonMixin(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    @Inject(method = "method_48579(Lnet/minecraft/class_332;IIF)V", at = @At("HEAD"), cancellable = true)
    private void smoothWidgets$renderWithLerp(class_332 guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Cancelling at HEAD stops the original render body from running after this handler
        // returns, so this method draws the whole button.
        ci.cancel();

        class_310 minecraft = class_310.method_1551();
        float buttonTransitionSpeed = SmoothWidgetsClient.CONFIG.getButtonTransitionSpeed();
        float delta = minecraft.method_60646().method_60638() * buttonTransitionSpeed;

        float targetHover = this.method_25367() ? 1.0f : 0.0f;
        smoothWidgets$hoverProgress = class_3532.method_16439(delta, smoothWidgets$hoverProgress, targetHover);

        // Snapping the ends makes progress reach exactly 0 or 1, e.g. 0.995 becomes 1.0 and 0.005
        // becomes 0, so the check before the highlight draw can skip it once faded.
        if (smoothWidgets$hoverProgress < 0.01f) {
            smoothWidgets$hoverProgress = 0.0f;
        }
        if (smoothWidgets$hoverProgress > 0.99f) {
            smoothWidgets$hoverProgress = 1.0f;
        }

        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        class_8666 sprites = AbstractButtonAccessor.getSprites();
        class_2960 baseSprite = sprites.method_52729(this.field_22763, false);
        class_2960 highlightedSprite = sprites.method_52729(true, true);

        guiGraphics.method_51422(1.0F, 1.0F, 1.0F, this.field_22765);
        guiGraphics.method_52706(baseSprite, this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364());

        // The highlight is drawn only over buttons with field_22763 set, with alpha field_22765
        // times progress, e.g. 1.0 × 0.5 gives half opacity.
        if (smoothWidgets$hoverProgress > 0.0f && this.field_22763) {
            guiGraphics.method_51422(1.0F, 1.0F, 1.0F, this.field_22765 * smoothWidgets$hoverProgress);
            guiGraphics.method_52706(highlightedSprite, this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364());
        }
        // Resetting the tint keeps the fade alpha off the text drawn next.
        guiGraphics.method_51422(1.0F, 1.0F, 1.0F, 1.0F);

        int fgColor = this.field_22763 ? 16777215 : 10526880;
        // The shift binds before the OR, so field_22765 scaled to 0–255 fills the top byte over
        // the 24-bit foreground color, e.g. 1.0 gives 255 << 24.
        this.method_48589(guiGraphics, minecraft.field_1772, fgColor | (int) (this.field_22765 * 255.0F) << 24);

        RenderSystem.disableBlend();
        RenderSystem.disableDepthTest();
    }
}
