package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for the game's list widget: rows laid out one under another, a selected row with its
 * outline, and focus. It does not scroll.
 */
public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>> extends AbstractWidget {
    private final List<E> children = new ArrayList<>();
    private final int itemHeight;
    private E selected;

    public AbstractSelectionList(int x, int y, int width, int height, int itemHeight) {
        super(x, y, width, height, Component.literal(""));
        this.itemHeight = itemHeight;
    }

    public void addEntry(E entry) {
        entry.x = getRowLeft();
        entry.y = getY() + children.size() * itemHeight;
        entry.width = getRowWidth();
        entry.height = itemHeight;
        children.add(entry);
    }

    public List<E> children() {
        return children;
    }

    public E getSelected() {
        return selected;
    }

    public void setSelected(E selected) {
        this.selected = selected;
    }

    public int getRowLeft() {
        return getX() + (getWidth() - getRowWidth()) / 2;
    }

    public int getRowWidth() {
        return 220;
    }

    public int maxScrollAmount() {
        return Math.max(0, children.size() * itemHeight - getHeight());
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        extractListItems(guiGraphics, mouseX, mouseY, partialTick);
    }

    protected void extractListItems(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (selected != null) extractSelection(guiGraphics, selected, isFocused() ? -1 : -8355712);
        // Every row is drawn, even past the list's bottom, unlike the game's list, which clips to
        // its own area and draws only the rows in view.
        for (E entry : children) entry.extractContent(guiGraphics, mouseX, mouseY, entry.isMouseOver(mouseX, mouseY), partialTick);
    }

    /**
     * The stock outline: the row in the outline colour, and black inset by 1 px.
     */
    protected void extractSelection(GuiGraphicsExtractor guiGraphics, E entry, int outlineColor) {
        int right = entry.x + entry.width;
        int bottom = entry.y + entry.height;
        guiGraphics.fill(entry.x, entry.y, right, bottom, outlineColor);
        guiGraphics.fill(entry.x + 1, entry.y + 1, right - 1, bottom - 1, 0xFF000000);
    }

    public abstract static class Entry<E extends Entry<E>> implements LayoutElement {
        int x;
        int y;
        int width;
        int height;

        public abstract void extractContent(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, boolean hovered, float partialTick);

        public boolean isMouseOver(double mouseX, double mouseY) {
            return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        }

        @Override
        public int getX() { return x; }

        @Override
        public int getY() { return y; }

        @Override
        public int getWidth() { return width; }

        @Override
        public int getHeight() { return height; }

        /**
         * The content sits 2 px inside the row.
         */
        public int getContentX() { return x + 2; }

        public int getContentY() { return y + 2; }
    }
}
