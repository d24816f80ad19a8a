package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for the game's text widget that wraps its message at the max width.
 */
public class MultiLineTextWidget extends StringWidget {
    public MultiLineTextWidget(Component message, Font font) {
        super(message, font);
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        String rest = getMessage().getString();
        for (int line = 0; !rest.isEmpty(); line++) {
            // Breaks mid-word where the width runs out; the game's widget wraps at spaces.
            String part = font.plainSubstrByWidth(rest, maxWidth);
            guiGraphics.text(font, part, getX(), getY() + line * font.lineHeight, textColor());
            rest = rest.substring(part.length());
        }
    }
}
