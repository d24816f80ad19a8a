package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSelectionList;

/**
 * Stand-in for the game's world list: rows that show the worlds' names.
 */
public class WorldSelectionList extends AbstractSelectionList<WorldSelectionList.WorldListEntry> {
    public WorldSelectionList(int x, int y, int width, int height) {
        super(x, y, width, height, 36);
    }

    public static class WorldListEntry extends AbstractSelectionList.Entry<WorldListEntry> {
        private final String name;

        public WorldListEntry(String name) {
            this.name = name;
        }

        @Override
        public void extractContent(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, boolean hovered, float partialTick) {
            // Draws only the name; the game's row also draws an icon and further lines.
            guiGraphics.text(Minecraft.getInstance().font, name, getContentX() + 35, getContentY() + 1, -1);
        }
    }
}
