package io.github.calrino.smoothWidgets.mixin;

import io.github.calrino.smoothWidgets.SmoothWidgetsClient;

import net.minecraft.class_10799;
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

    @Unique
    private float smoothWidgets$hoverProgress = 0.0F;

    @Inject(method = "method_48579(Lnet/minecraft/class_332;IIF)V",
            at = @At("HEAD"),
            cancellable = true)
    private void smoothWidgets$renderWithLerp(class_332 guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Cancelling at HEAD replaces the whole original render; without it the stock sprite would
        // also draw and the fade would be hidden.
        ci.cancel();

        float imageButtonTransitionSpeed = SmoothWidgetsClient.CONFIG.getImageButtonTransitionSpeed();
        // Delta scales with frame time, so the fade runs at the same speed at any frame rate.
        float delta = class_310.method_1551().method_61966().method_60638() * imageButtonTransitionSpeed;

        float targetHover = this.method_25367() ? 1.0F : 0.0F;
        smoothWidgets$hoverProgress = class_3532.method_16439(delta, smoothWidgets$hoverProgress, targetHover);

        // Snap to the ends so the fade settles instead of approaching them forever
        if (smoothWidgets$hoverProgress < 0.01F) {
            smoothWidgets$hoverProgress = 0.0F;
        }
        if (smoothWidgets$hoverProgress > 0.99F) {
            smoothWidgets$hoverProgress = 1.0F;
        }

        class_2960 baseSprite = this.field_45356.method_52729(this.field_22763, false);
        class_2960 highlightedSprite = this.field_45356.method_52729(this.field_22763, true);

        guiGraphics.method_52707(class_10799.field_56883, baseSprite, this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), -1);

        // Draws the base opaque and fades the highlighted sprite over it, so nothing is drawn
        // extra once fully unhovered.
        if (smoothWidgets$hoverProgress > 0.0F) {
            // Alpha sits in the top byte over white RGB: 0.5 gives 127, so 0x7FFFFFFF; 1.0 gives
            // 0xFFFFFFFF.
            int hoverColor = ((int) (smoothWidgets$hoverProgress * 255) << 24) | 0xFFFFFF;
            guiGraphics.method_52707(class_10799.field_56883, highlightedSprite, this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), hoverColor);
        }
    }

}
