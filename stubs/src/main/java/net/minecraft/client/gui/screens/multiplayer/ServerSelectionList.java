package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSelectionList;

/**
 * Stand-in for the game's server list: rows that show the servers' names.
 */
public class ServerSelectionList extends AbstractSelectionList<ServerSelectionList.ServerEntry> {
    public ServerSelectionList(int x, int y, int width, int height) {
        super(x, y, width, height, 36);
    }

    public static class ServerEntry extends AbstractSelectionList.Entry<ServerEntry> {
        private final String name;

        public ServerEntry(String name) {
            this.name = name;
        }

        @Override
        public void extractContent(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, boolean hovered, float partialTick) {
            // Draws only the name; the game's row also draws the icon, message and ping.
            guiGraphics.text(Minecraft.getInstance().font, name, getContentX() + 35, getContentY() + 1, -1);
        }
    }
}
