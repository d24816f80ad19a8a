package net.minecraft.client.gui.components.tabs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ActiveTextCollector;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.TabButton;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

/**
 * Stand-in for the game's menu tab bar: a row of tab buttons, 130 by 24 px each.
 */
public class MenuTabBar implements Renderable {
    private final List<MenuTabButton> buttons = new ArrayList<>();

    public MenuTabBar(TabManager tabManager, int x, int y, List<Tab> tabs) {
        for (Tab tab : tabs) {
            MenuTabButton button = new MenuTabButton(tabManager, tab, 130, 24);
            button.setPosition(x + 130 * buttons.size(), y);
            buttons.add(button);
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (MenuTabButton button : buttons) button.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
    }

    public static class MenuTabButton extends TabButton {
        public MenuTabButton(TabManager tabManager, Tab tab, int width, int height) {
            super(tabManager, tab, width, height);
        }

        protected void renderMenuBackground(GuiGraphicsExtractor guiGraphics, int minX, int minY, int maxX, int maxY) {
            guiGraphics.fill(minX, minY, maxX, maxY, 0xFF303030);
        }

        private void renderFocusUnderline(GuiGraphicsExtractor guiGraphics, Font font, int color) {
            int width = font.width(getMessage().getString());
            int left = getX() + (getWidth() - width) / 2;
            guiGraphics.fill(left, getBottom() - 4, left + width, getBottom() - 3, color);
        }

        private void renderLabel(ActiveTextCollector activeTextCollector) {
            Font font = Minecraft.getInstance().font;
            activeTextCollector.accept(getX() + (getWidth() - font.width(getMessage().getString())) / 2, getY() + (getHeight() - 8) / 2, getMessage());
        }

        @Override
        protected void extractWidgetRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
            String sprite = (isSelected() ? "widget/tab_selected" : "widget/tab") + (isHoveredOrFocused() ? "_highlighted" : "");
            guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, Identifier.withDefaultNamespace(sprite), getX(), getY(), getWidth(), getHeight(), -1);
            if (isSelected()) {
                renderMenuBackground(guiGraphics, getX() + 2, getY() + 2, getRight() - 2, getBottom());
                renderFocusUnderline(guiGraphics, Minecraft.getInstance().font, -1);
            }
            renderLabel(guiGraphics.textRendererForWidget(this, GuiGraphicsExtractor.HoveredTextEffects.NONE));
            handleCursor(guiGraphics);
        }
    }
}
