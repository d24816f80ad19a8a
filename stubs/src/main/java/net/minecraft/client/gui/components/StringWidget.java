package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for the game's one-line text widget: its message, cut to the max width.
 */
public class StringWidget extends AbstractWidget {
    protected final Font font;
    protected int maxWidth = Integer.MAX_VALUE;

    public StringWidget(Component message, Font font) {
        super(0, 0, 0, font.lineHeight, message);
        this.font = font;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    /**
     * White, or the message's own colour.
     */
    protected int textColor() {
        Integer color = getMessage().style().color();
        return color == null ? -1 : 0xFF000000 | color;
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.text(font, font.plainSubstrByWidth(getMessage().getString(), maxWidth), getX(), getY(), textColor());
    }
}
