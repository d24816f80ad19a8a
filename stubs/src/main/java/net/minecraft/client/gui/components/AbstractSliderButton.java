package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Stand-in for the game's slider: a track, an 8 px handle at the value, and a label.
 */
public class AbstractSliderButton extends AbstractWidget {
    private static final Identifier SLIDER_SPRITE = Identifier.withDefaultNamespace("widget/slider");
    private static final Identifier HIGHLIGHTED_SPRITE = Identifier.withDefaultNamespace("widget/slider_highlighted");
    private static final Identifier SLIDER_HANDLE_SPRITE = Identifier.withDefaultNamespace("widget/slider_handle");
    private static final Identifier SLIDER_HANDLE_HIGHLIGHTED_SPRITE = Identifier.withDefaultNamespace("widget/slider_handle_highlighted");

    protected double value;
    protected boolean canChangeValue;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        int color = ((int) (alpha * 255.0f) << 24) | 0xFFFFFF;
        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, isFocused() ? HIGHLIGHTED_SPRITE : SLIDER_SPRITE, getX(), getY(), getWidth(), getHeight(), color);
        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, isHovered || canChangeValue ? SLIDER_HANDLE_HIGHLIGHTED_SPRITE : SLIDER_HANDLE_SPRITE,
                getX() + (int) (value * (width - 8)), getY(), 8, getHeight(), color);
        Font font = Minecraft.getInstance().font;
        String label = getMessage().getString();
        guiGraphics.text(font, label, getX() + (getWidth() - font.width(label)) / 2, getY() + (getHeight() - 8) / 2, color);
    }

    /**
     * A click puts the handle's middle under the mouse.
     */
    public void onClick(double mouseX) {
        value = Math.min(Math.max((mouseX - (getX() + 4)) / (width - 8), 0.0), 1.0);
    }

    /**
     * Enter on a focused slider lets the value change, or stops it.
     */
    public void keyPressed(int keyCode) {
        // Only the Enter key code toggles here, and arrow keys never move the value, unlike the
        // game's slider, which also takes space and keypad Enter and steps the value with the
        // arrows while it can change.
        if (keyCode == 257 && isFocused()) canChangeValue = !canChangeValue;
    }

    @Override
    public void setFocused(boolean focused) {
        super.setFocused(focused);
        if (!focused) canChangeValue = false;
    }
}
