package net.minecraft.client.gui;

import com.mojang.blaze3d.platform.cursor.CursorType;
import com.mojang.renderpearl.api.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.resources.Identifier;

/**
 * Stand-in for the game's GUI draw collector. It draws nothing: it records each call in order, so
 * that a run can print them and a test can read them.
 */
public class GuiGraphicsExtractor {
    /**
     * One recorded call: a fill, a sprite blit, a text or a cursor request, with what it names
     * (sprite id, text or cursor), its rectangle and its ARGB colour.
     */
    public record Draw(String op, String what, int x, int y, int width, int height, int color) {
        @Override
        public String toString() {
            return String.format("  %-6s %-40s x=%d y=%d w=%d h=%d argb=%08X", op, what, x, y, width, height, color);
        }
    }

    public enum HoveredTextEffects { NONE }

    public final List<Draw> draws = new ArrayList<>();

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        draws.add(new Draw("fill", "", minX, minY, maxX - minX, maxY - minY, color));
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height, int color) {
        draws.add(new Draw("blit", sprite.toString(), x, y, width, height, color));
    }

    public void text(Font font, String text, int x, int y, int color) {
        draws.add(new Draw("text", text, x, y, font.width(text), font.lineHeight, color));
    }

    public ActiveTextCollector textRendererForWidget(AbstractWidget widget, HoveredTextEffects effects) {
        return (x, y, text) -> text(Minecraft.getInstance().font, text.getString(), x, y, widget.isActive() ? -1 : -6250336);
    }

    public void requestCursor(CursorType cursor) {
        draws.add(new Draw("cursor", cursor.name(), 0, 0, 0, 0, 0));
    }

    @Override
    public String toString() {
        return String.join("\n", draws.stream().map(Draw::toString).toList());
    }
}
