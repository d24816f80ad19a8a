/*
 * Replaces ImageButton's rendering with a cross-fade between its normal and highlighted sprites.
 * Each frame the injected method skips the vanilla draw, eases a per-button hover progress toward
 * 1 or 0 at a configured speed scaled by real elapsed ticks, then draws the base sprite and lays
 * the highlighted one over it with that progress as alpha.
 */
package io.github.calrino.smoothWidgets.mixin;

import io.github.calrino.smoothWidgets.SmoothWidgetsClient;

import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.util.Mth;
import net.minecraft.client.gui.components.WidgetSprites;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ImageButton.class)
public abstract class ImageButtonMixin extends AbstractWidget {
    @Final
    @Shadow
    protected WidgetSprites sprites;

    protected ImageButtonMixin(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    /**
     * Fade state kept per button across frames, held in 0 to 1.
     */
    @Unique
    private float smoothWidgets$hoverProgress = 0.0F;

    @Inject(method = "extractWidgetRenderState",
            at = @At("HEAD"),
            cancellable = true)
    private void smoothWidgets$renderWithLerp(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Cancelling at HEAD stops the vanilla sprite draw, so everything below must render the
        // button itself.
        ci.cancel();

        float imageButtonTransitionSpeed = SmoothWidgetsClient.CONFIG.getImageButtonTransitionSpeed();
        float delta = Minecraft.getInstance().getDeltaTracker().getRealtimeDeltaTicks() * imageButtonTransitionSpeed;

        float targetHover = this.isHovered() ? 1.0F : 0.0F;
        // Moves a fraction delta of the remaining gap each frame, e.g. delta 0.5 from 0 gives 0.5,
        // then 0.75.
        smoothWidgets$hoverProgress = Mth.lerp(delta, smoothWidgets$hoverProgress, targetHover);

        // Snap to the ends so the fade settles instead of approaching them forever
        if (smoothWidgets$hoverProgress < 0.01F) {
            smoothWidgets$hoverProgress = 0.0F;
        }
        if (smoothWidgets$hoverProgress > 0.99F) {
            smoothWidgets$hoverProgress = 1.0F;
        }

        Identifier baseSprite = this.sprites.get(this.active, false);
        Identifier highlightedSprite = this.sprites.get(this.active, true);

        // Tint -1 is opaque white, so the base sprite is drawn unchanged.
        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, baseSprite, this.getX(), this.getY(), this.getWidth(), this.getHeight(), -1);

        if (smoothWidgets$hoverProgress > 0.0F) {
            // Progress becomes the alpha byte, e.g. 0.5 gives 127, so 0x7FFFFFFF, a
            // half-transparent white tint.
            int hoverColor = ((int) (smoothWidgets$hoverProgress * 255) << 24) | 0xFFFFFF;
            guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, highlightedSprite, this.getX(), this.getY(), this.getWidth(), this.getHeight(), hoverColor);
        }
    }

}
