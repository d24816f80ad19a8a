/*
 * Takes over the icon drawing of class_528.class_4272 entries so the hover overlay and status
 * icons fade with hover instead of appearing at once. The handler runs just before the call to
 * class_7172.method_41753 inside method_25343 and always cancels, so nothing in the original
 * method from that call on runs. Each entry keeps its own progress, moved toward 1 while hovered
 * and toward 0 otherwise. When progress is above 0 it draws a tinted 32 by 32 fill, then picks
 * status sprites by querying field_19138 and sets tooltips on field_19137 when the pointer is over
 * the icon. Every sprite goes through smoothWidgets$lerpedBlit so it shares the entry's alpha.
 */
package io.github.calrino.smoothWidgets.mixin;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.systems.RenderSystem;

import io.github.calrino.smoothWidgets.SmoothWidgetsClient;
import io.github.calrino.smoothWidgets.mixin.accessor.WorldSelectionListAccessor;

import net.minecraft.class_155;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_34;
import net.minecraft.class_3532;
import net.minecraft.class_526;
import net.minecraft.class_528;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_528.class_4272.class)
public abstract class WorldListEntryMixin {

    /**
     * Per-entry fade state; it starts at 0 and is kept separately for each list entry.
     */
    @Unique
    private float smoothWidgets$hoverProgress = 0.0f;

    /**
     * Shadowed entry data queried by the status checks below to pick sprites and tooltips.
     */
    @Final
    @Shadow
    private class_34 field_19138;

    /**
     * field_19136 supplies the font for tooltip text, and field_19137 receives the tooltips.
     */
    @Final
    @Shadow
    private class_310 field_19136;

    @Final
    @Shadow
    private class_526 field_19137;

    /**
     * Injecting BEFORE the method_41753 call means everything in method_25343 ahead of that call
     * still runs; this handler replaces only what follows.
     */
    @Inject(
        method = "method_25343(Lnet/minecraft/class_332;IIIIIIIZF)V",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_7172;method_41753()Ljava/lang/Object;",
            shift = At.Shift.BEFORE
        ),
        cancellable = true
    )
    private void smoothWidgets$updateHoverProgress(class_332 guiGraphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTick, CallbackInfo ci) {
        float slotTransitionSpeed = SmoothWidgetsClient.CONFIG.getSlotTransitionSpeed();
        class_310 minecraft = class_310.method_1551();
        // The step is scaled by getSlotTransitionSpeed, the same setting the container slot fades
        // use.
        float delta = minecraft.method_60646().method_60638() * slotTransitionSpeed;

        float targetHover = hovered ? 1.0f : 0.0f;
        smoothWidgets$hoverProgress = class_3532.method_16439(delta, smoothWidgets$hoverProgress, targetHover);

        // Snapping makes progress reach exactly 0, which the next check uses to draw nothing at
        // all for an idle entry.
        if (smoothWidgets$hoverProgress < 0.01f) {
            smoothWidgets$hoverProgress = 0.0f;
        }
        if (smoothWidgets$hoverProgress > 0.99f) {
            smoothWidgets$hoverProgress = 1.0f;
        }

        if (smoothWidgets$hoverProgress > 0.0f) {
            RenderSystem.enableBlend();
            guiGraphics.method_51422(1.0F, 1.0F, 1.0F, smoothWidgets$hoverProgress);
            // The fill covers the 32 by 32 icon area at x, y, with its color tinted by the alpha
            // set just above.
            guiGraphics.method_25294(x, y, x + 32, y + 32, -1601138544);
            int relativeMouseX = mouseX - x;
            // Only while hovered is the offset from x compared with the 32-pixel icon width.
            boolean hoveringIcon = hovered && relativeMouseX < 32;
            // Each sprite pair picks the highlighted variant only while the pointer is over the
            // icon; otherwise the plain variant is used even when the row is hovered.
            class_2960 joinSprite = hoveringIcon ? WorldSelectionListAccessor.getJOIN_HIGHLIGHTED_SPRITE() : WorldSelectionListAccessor.getJOIN_SPRITE();
            class_2960 warningSprite = hoveringIcon ? WorldSelectionListAccessor.getWARNING_HIGHLIGHTED_SPRITE() : WorldSelectionListAccessor.getWARNING_SPRITE();
            class_2960 errorSprite = hoveringIcon ? WorldSelectionListAccessor.getERROR_HIGHLIGHTED_SPRITE() : WorldSelectionListAccessor.getERROR_SPRITE();
            class_2960 markedJoinSprite = hoveringIcon ? WorldSelectionListAccessor.getMARKED_JOIN_HIGHLIGHTED_SPRITE() : WorldSelectionListAccessor.getMARKED_JOIN_SPRITE();

            // Both class_34 subtypes get the error and marked join sprites with no text, and the
            // rest of the original method is skipped for them too.
            if (this.field_19138 instanceof class_34.class_8578 || this.field_19138 instanceof class_34.class_8896) {
                smoothWidgets$lerpedBlit(guiGraphics, errorSprite, x, y, 32, 32);
                smoothWidgets$lerpedBlit(guiGraphics, markedJoinSprite, x, y, 32, 32);
                ci.cancel();
                return;
            }
            // The checks run in order and the first match wins, so an entry for which both
            // method_27021 and method_255 are true shows only field_26610's tooltip.
            if (this.field_19138.method_27021()) {
                smoothWidgets$lerpedBlit(guiGraphics, errorSprite, x, y, 32, 32);
                if (hoveringIcon) {
                    // Tooltips are set only while the pointer is over the icon, with the class_528
                    // text passed through the font's method_1728 together with 175.
                    this.field_19137.method_47414(this.field_19136.field_1772.method_1728(class_528.field_26610, 175));
                }
            } else if (this.field_19138.method_255()) {
                smoothWidgets$lerpedBlit(guiGraphics, errorSprite, x, y, 32, 32);
                if (hoveringIcon) {
                    this.field_19137.method_47414(this.field_19136.field_1772.method_1728(class_528.field_34803, 175));
                }
            } else if (!this.field_19138.method_38496()) {
                smoothWidgets$lerpedBlit(guiGraphics, errorSprite, x, y, 32, 32);
                if (hoveringIcon) {
                    this.field_19137.method_47414(this.field_19136.field_1772.method_1728(class_528.field_46897, 175));
                }
            } else if (this.field_19138.method_54549()) {
                // For method_54549 entries the marked join sprite is drawn first and a status
                // sprite may be stacked on it; if neither inner condition holds, only the marked
                // join sprite shows.
                smoothWidgets$lerpedBlit(guiGraphics, markedJoinSprite, x, y, 32, 32);
                if (this.field_19138.method_54550()) {
                    smoothWidgets$lerpedBlit(guiGraphics, errorSprite, x, y, 32, 32);
                    if (hoveringIcon) {
                        this.field_19137.method_47414(
                            ImmutableList.of(
                                class_528.field_26606.method_30937(),
                                class_528.field_26607.method_30937()
                            )
                        );
                    }
                } else if (!class_155.method_16673().method_48022()) {
                    // This warning case is reached only when method_54550 is false and
                    // class_155.method_16673().method_48022() is false.
                    smoothWidgets$lerpedBlit(guiGraphics, warningSprite, x, y, 32, 32);
                    if (hoveringIcon) {
                        this.field_19137.method_47414(
                            ImmutableList.of(
                                class_528.field_26608.method_30937(),
                                class_528.field_26609.method_30937()
                            )
                        );
                    }
                }
            } else {
                // Only entries that pass every check above get the plain join sprite, with no
                // tooltip.
                smoothWidgets$lerpedBlit(guiGraphics, joinSprite, x, y, 32, 32);
            }
            guiGraphics.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
            RenderSystem.disableBlend();
        }
        // Cancelling even when progress is 0 means an idle entry draws nothing from this point of
        // method_25343, not the original icons.
        ci.cancel();
    }

    @Unique
    private void smoothWidgets$lerpedBlit(class_332 guiGraphics, class_2960 texture, int x, int y, int width, int height) {
        RenderSystem.enableBlend();
        guiGraphics.method_51422(1.0F, 1.0F, 1.0F, smoothWidgets$hoverProgress);
        guiGraphics.method_52706(texture, x, y, width, height);
        guiGraphics.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.disableBlend();
    }
}
