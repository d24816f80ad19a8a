/*
 * Redraws menu tab buttons so the hover highlight fades instead of switching. The injection
 * cancels the stock draw at its start and does the whole job itself. It eases a per-button hover
 * progress, draws the plain or selected tab sprite, and layers the matching highlighted sprite
 * with alpha scaled by that progress. It then adds the menu background and focus underline for the
 * selected tab, and finally the label and cursor, using the target class's own helpers reached
 * through shadow stubs.
 */
package io.github.calrino.smoothWidgets.mixin;

import io.github.calrino.smoothWidgets.SmoothWidgetsClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ActiveTextCollector;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.TabButton;
import net.minecraft.client.gui.components.tabs.MenuTabBar;
import net.minecraft.client.gui.components.tabs.Tab;
import net.minecraft.client.gui.components.tabs.TabManager;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MenuTabBar.MenuTabButton.class)
public abstract class MenuTabButtonMixin extends TabButton {
    @Shadow protected abstract void renderMenuBackground(GuiGraphicsExtractor guiGraphics, int minX, int minY, int maxX, int maxY);
    /**
     * These stub bodies never run; Mixin binds the shadows to the target's private methods.
     */
    @Shadow private void renderFocusUnderline(GuiGraphicsExtractor guiGraphics, Font font, int color) { throw new AssertionError(); }
    @Shadow private void renderLabel(ActiveTextCollector activeTextCollector) { throw new AssertionError(); }

    @Unique private float smoothWidgets$hoverProgress = 0.0f;

    /**
     * The four sprites pair up by selection state: a base form and a highlighted form for selected
     * tabs and for unselected tabs.
     */
    @Unique private static final Identifier smoothWidgets$TAB_SELECTED = Identifier.withDefaultNamespace("widget/tab_selected");
    @Unique private static final Identifier smoothWidgets$TAB = Identifier.withDefaultNamespace("widget/tab");
    @Unique private static final Identifier smoothWidgets$TAB_SELECTED_HIGHLIGHTED = Identifier.withDefaultNamespace("widget/tab_selected_highlighted");
    @Unique private static final Identifier smoothWidgets$TAB_HIGHLIGHTED = Identifier.withDefaultNamespace("widget/tab_highlighted");

    protected MenuTabButtonMixin(TabManager tabManager, Tab tab, int width, int height) {
        super(tabManager, tab, width, height);
    }

    @Inject(method = "extractWidgetRenderState", at = @At("HEAD"), cancellable = true)
    private void smoothWidgets$renderLerpedTabButton(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Cancelling first means everything the stock method drew must be done again below,
        // including the label and cursor handling.
        ci.cancel();

        Minecraft minecraft = Minecraft.getInstance();

        float transitionSpeed = SmoothWidgetsClient.CONFIG.getButtonTransitionSpeed();
        float delta = minecraft.getDeltaTracker().getRealtimeDeltaTicks() * transitionSpeed;

        // Hover or keyboard focus both light the tab. For example, with delta 0.25 the progress
        // climbs 0, 0.25, 0.44 and so on until the snap at 0.99.
        float targetHover = this.isHoveredOrFocused() ? 1.0f : 0.0f;
        this.smoothWidgets$hoverProgress = Mth.lerp(delta, this.smoothWidgets$hoverProgress, targetHover);
        if (this.smoothWidgets$hoverProgress < 0.01f) this.smoothWidgets$hoverProgress = 0;
        if (this.smoothWidgets$hoverProgress > 0.99f) this.smoothWidgets$hoverProgress = 1;

        boolean selected = this.isSelected();
        Identifier baseSprite = selected ? smoothWidgets$TAB_SELECTED : smoothWidgets$TAB;
        Identifier highlightedSprite = selected ? smoothWidgets$TAB_SELECTED_HIGHLIGHTED : smoothWidgets$TAB_HIGHLIGHTED;

        // The base sprite is drawn at the widget's own alpha regardless of hover, so the highlight
        // only adds on top of it.
        int baseColor = ((int)(this.alpha * 255.0f) << 24) | 0x00FFFFFF;
        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, baseSprite, this.getX(), this.getY(), this.getWidth(), this.getHeight(), baseColor);

        if (this.smoothWidgets$hoverProgress > 0.0f) {
            int hoverColor = ((int)(this.alpha * this.smoothWidgets$hoverProgress * 255.0f) << 24) | 0x00FFFFFF;
            // Same bounds as the base sprite, so the two layers line up exactly.
            guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, highlightedSprite, this.getX(), this.getY(), this.getWidth(), this.getHeight(), hoverColor);
        }

        Font font = minecraft.font;
        // -1 for active tabs and a fixed dimmer color for inactive ones; the same color is passed
        // to the underline.
        int textColor = this.active ? -1 : -6250336;
        if (selected) {
             // Inset 2 pixels on the left, right and top, and runs down to the tab's bottom edge.
             this.renderMenuBackground(guiGraphics, this.getX() + 2, this.getY() + 2, this.getRight() - 2, this.getBottom());
             this.renderFocusUnderline(guiGraphics, font, textColor);
        }

        // The label is drawn through the widget text renderer with no hover text effects.
        this.renderLabel(guiGraphics.textRendererForWidget(this, GuiGraphicsExtractor.HoveredTextEffects.NONE));
        this.handleCursor(guiGraphics);
    }
}
