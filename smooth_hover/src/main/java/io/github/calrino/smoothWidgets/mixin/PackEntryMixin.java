/*
 * Fades the pack-selection entry's hover overlay in and out over several frames instead of
 * switching it on and off. At the head of extractContent the real hovered flag is stored and the
 * argument is forced true while any fade remains, so the vanilla method keeps reaching its overlay
 * drawing. Just before its second fill call, the injection moves the shared progress toward its
 * target and draws the grey icon fill and action sprites with alpha scaled by progress. It then
 * lays out and draws the name and description widgets and cancels the rest of the vanilla method.
 * The head modification must run first, since the injection reads the stored real hover flag.
 */
package io.github.calrino.smoothWidgets.mixin;

import com.mojang.blaze3d.platform.cursor.CursorTypes;

import io.github.calrino.smoothWidgets.SmoothWidgetsClient;
import io.github.calrino.smoothWidgets.mixin.accessor.TransferableSelectionListAccessor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.packs.PackSelectionModel;
import net.minecraft.client.gui.screens.packs.TransferableSelectionList;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.ComponentUtils;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TransferableSelectionList.PackEntry.class)
public abstract class PackEntryMixin {
    /**
     * The owning list, consulted for the current selection, its focus and its scroll range.
     */
    @Shadow
    @Final
    private TransferableSelectionList parent;
    /**
     * Source of compatibility, title, description and which actions (select, unselect, move) are
     * offered.
     */
    @Shadow
    @Final
    private PackSelectionModel.Entry pack;
    @Shadow
    @Final
    private StringWidget nameWidget;
    @Shadow
    @Final
    private MultiLineTextWidget descriptionWidget;
    /**
     * Gates the overlay target: when false, progress fades toward 0 even if the entry is hovered
     * or selected.
     */
    @Shadow
    protected abstract boolean showHoverOverlay();

    @Unique
    private float smoothWidgets$hoverProgress = 0f;
    @Unique
    private boolean smoothWidgets$realHovered;

    // Remembers the real hover state and keeps the entry treated as hovered while the overlay fades out
    @ModifyVariable(method = "extractContent", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private boolean smoothWidgets$keepHoveredDuringFade(boolean hovered) {
        smoothWidgets$realHovered = hovered;
        // Example: the mouse has left and progress is 0.4, so this returns true and the overlay
        // path still runs to fade out.
        return hovered || smoothWidgets$hoverProgress > 0.0F;
    }

    // Replaces the vanilla hover overlay and text rendering with a faded version, then cancels the rest
    @Inject(
            method = "extractContent",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;fill(IIIII)V",
                    ordinal = 1,
                    shift = At.Shift.BEFORE),
            cancellable = true)
    private void smoothWidgets$updateHoverProgress(
            GuiGraphicsExtractor guiGraphics,
            int mouseX, int mouseY,
            boolean hovered,
            float partialTick,
            CallbackInfo ci) {
        TransferableSelectionList.PackEntry instance = (TransferableSelectionList.PackEntry) (Object) this;
        float transitionSpeed = SmoothWidgetsClient.CONFIG.getWorldSelectionButtonTransitionSpeed();
        // Scaling by real elapsed ticks makes the fade depend on time, not frame rate; 0.5 ticks
        // at speed 0.4 gives a step of 0.2.
        float delta = Minecraft.getInstance().getDeltaTracker().getRealtimeDeltaTicks() * transitionSpeed;

        // Keyboard selection also lights the overlay, but only while the list itself has focus.
        boolean targetState = (smoothWidgets$realHovered || (this.parent.getSelected() == (Object) this && this.parent.isFocused())) && this.showHoverOverlay();
        float targetHover = targetState ? 1f : 0f;

        // Moves a fraction delta of the remaining distance; with delta 0.2 from 0 toward 1 the
        // values run 0.2, 0.36, 0.488.
        smoothWidgets$hoverProgress = Mth.lerp(delta, smoothWidgets$hoverProgress, targetHover);
        // The approach never lands exactly on 0 or 1, so both ends are snapped; without the zero
        // snap the entry would stay treated as hovered indefinitely.
        if (smoothWidgets$hoverProgress < 0.01f) smoothWidgets$hoverProgress = 0f;
        if (smoothWidgets$hoverProgress > 0.99f) smoothWidgets$hoverProgress = 1f;

        int contentX = instance.getContentX();
        int contentY = instance.getContentY();

        if (smoothWidgets$hoverProgress > 0.0F) {
            // Alpha goes in the top byte over white; progress 0.5 gives 127, so the sprite tint is
            // 0x7FFFFFFF.
            int hoverColor = ((int) (smoothWidgets$hoverProgress * 255f) << 24) | 0x00FFFFFF;
            // The icon fill peaks at alpha 160; at progress 1 it is 0xA0909090.
            int fillColor = ((int) (smoothWidgets$hoverProgress *  160f) << 24) | 0x00909090;

            guiGraphics.fill(contentX, contentY, contentX + 32, contentY + 32, fillColor);

            // Mouse position relative to the icon's top-left, which the hit tests below expect.
            int relX = mouseX - contentX;
            int relY = mouseY - contentY;

            // While the overlay shows, incompatible packs swap in the incompatible title and the
            // compatibility description.
            if (!pack.getCompatibility().isCompatible()) {
                nameWidget.setMessage(TransferableSelectionListAccessor.getINCOMPATIBLE_TITLE());
                descriptionWidget.setMessage(pack.getCompatibility().getDescription());
            }

            if (pack.canSelect()) {
                // Highlighted sprite and hand cursor appear only under a real hover over the icon,
                // not during a fade or while merely focused.
                if (smoothWidgets$realHovered && instance.mouseOverIcon(relX, relY, 32)) {
                    smoothWidgets$lerpedBlit(guiGraphics, TransferableSelectionListAccessor.getSELECT_HIGHLIGHTED_SPRITE(), contentX, contentY, 32, 32, hoverColor);
                    guiGraphics.requestCursor(CursorTypes.POINTING_HAND);
                } else {
                    smoothWidgets$lerpedBlit(guiGraphics, TransferableSelectionListAccessor.getSELECT_SPRITE(), contentX, contentY, 32, 32, hoverColor);
                }
            } else if (pack.canUnselect()) {
                // Unselect reacts to the left half of the icon.
                if (smoothWidgets$realHovered && instance.mouseOverLeftHalf(relX, relY, 32)) {
                    smoothWidgets$lerpedBlit(guiGraphics, TransferableSelectionListAccessor.getUNSELECT_HIGHLIGHTED_SPRITE(), contentX, contentY, 32, 32, hoverColor);
                    guiGraphics.requestCursor(CursorTypes.POINTING_HAND);
                } else {
                    smoothWidgets$lerpedBlit(guiGraphics, TransferableSelectionListAccessor.getUNSELECT_SPRITE(), contentX, contentY, 32, 32, hoverColor);
                }

                if (pack.canMoveUp()) {
                    // Move up reacts to the top-right quarter.
                    if (smoothWidgets$realHovered && instance.mouseOverTopRightQuarter(relX, relY, 32)) {
                        smoothWidgets$lerpedBlit(guiGraphics, TransferableSelectionListAccessor.getMOVE_UP_HIGHLIGHTED_SPRITE(), contentX, contentY, 32, 32, hoverColor);
                        guiGraphics.requestCursor(CursorTypes.POINTING_HAND);
                    } else {
                        smoothWidgets$lerpedBlit(guiGraphics, TransferableSelectionListAccessor.getMOVE_UP_SPRITE(), contentX, contentY, 32, 32, hoverColor);
                    }
                }

                if (pack.canMoveDown()) {
                    // Move down reacts to the bottom-right quarter.
                    if (smoothWidgets$realHovered && instance.mouseOverBottomRightQuarter(relX, relY, 32)) {
                        smoothWidgets$lerpedBlit(guiGraphics, TransferableSelectionListAccessor.getMOVE_DOWN_HIGHLIGHTED_SPRITE(), contentX, contentY, 32, 32, hoverColor);
                        guiGraphics.requestCursor(CursorTypes.POINTING_HAND);
                    } else {
                        smoothWidgets$lerpedBlit(guiGraphics, TransferableSelectionListAccessor.getMOVE_DOWN_SPRITE(), contentX, contentY, 32, 32, hoverColor);
                    }
                }
            }
        } else {
            // Once fully faded, the normal title is restored, and it is set only when it differs.
            if (!nameWidget.getMessage().equals(pack.getTitle())) {
                nameWidget.setMessage(pack.getTitle());
            }
            // Only contents are compared, so the restored description is restyled just when its
            // text differs.
            if (!descriptionWidget.getMessage().getContents().equals(pack.getExtendedDescription().getContents())) {
                descriptionWidget.setMessage(ComponentUtils.mergeStyles(pack.getExtendedDescription(), Style.EMPTY.withColor(-8355712)));
            }
        }

        // A scrollable list narrows both text widgets from 157 to 151.
        int offset = this.parent.maxScrollAmount() > 0 ? 6 : 0;

        nameWidget.setMaxWidth(157 - offset);
        // Text starts right of the 32-pixel icon with a 2-pixel gap; the description sits 12
        // pixels lower.
        nameWidget.setPosition(contentX + 32 + 2, contentY + 1);
        nameWidget.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
        descriptionWidget.setMaxWidth(157 - offset);
        descriptionWidget.setPosition(contentX + 32 + 2, contentY + 12);
        descriptionWidget.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
        // Cancelling skips the rest of the vanilla method, so only the faded drawing and text
        // layout above take effect.
        ci.cancel();
    }

    @Unique
    private void smoothWidgets$lerpedBlit(GuiGraphicsExtractor guiGraphics, Identifier texture, int x, int y, int width, int height, int color) {
        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, texture, x, y, width, height, color);
    }
}
