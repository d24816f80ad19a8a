package net.minecraft.client.gui.screens.packs;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentUtils;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;

/**
 * Stand-in for the game's pack list: rows of packs, each a 32 px icon with the pack's name and
 * description, and select, unselect and move sprites over the icon.
 */
public class TransferableSelectionList extends AbstractSelectionList<TransferableSelectionList.PackEntry> {
    private static final Identifier SELECT_HIGHLIGHTED_SPRITE = Identifier.withDefaultNamespace("transferable_list/select_highlighted");
    private static final Identifier SELECT_SPRITE = Identifier.withDefaultNamespace("transferable_list/select");
    private static final Identifier UNSELECT_HIGHLIGHTED_SPRITE = Identifier.withDefaultNamespace("transferable_list/unselect_highlighted");
    private static final Identifier UNSELECT_SPRITE = Identifier.withDefaultNamespace("transferable_list/unselect");
    private static final Identifier MOVE_UP_HIGHLIGHTED_SPRITE = Identifier.withDefaultNamespace("transferable_list/move_up_highlighted");
    private static final Identifier MOVE_UP_SPRITE = Identifier.withDefaultNamespace("transferable_list/move_up");
    private static final Identifier MOVE_DOWN_HIGHLIGHTED_SPRITE = Identifier.withDefaultNamespace("transferable_list/move_down_highlighted");
    private static final Identifier MOVE_DOWN_SPRITE = Identifier.withDefaultNamespace("transferable_list/move_down");
    private static final Component INCOMPATIBLE_TITLE = Component.literal("Incompatible");
    private static final Identifier ICON = Identifier.withDefaultNamespace("pack_icon");

    public TransferableSelectionList(int x, int y, int width, int height) {
        super(x, y, width, height, 36);
    }

    public static class PackEntry extends AbstractSelectionList.Entry<PackEntry> {
        private final TransferableSelectionList parent;
        private final PackSelectionModel.Entry pack;
        private final StringWidget nameWidget;
        private final MultiLineTextWidget descriptionWidget;

        public PackEntry(TransferableSelectionList parent, PackSelectionModel.Entry pack) {
            Font font = Minecraft.getInstance().font;
            this.parent = parent;
            this.pack = pack;
            this.nameWidget = new StringWidget(pack.getTitle(), font);
            this.descriptionWidget = new MultiLineTextWidget(ComponentUtils.mergeStyles(pack.getExtendedDescription(), Style.EMPTY.withColor(-8355712)), font);
        }

        /**
         * An overlay is shown only where there is something to click.
         */
        protected boolean showHoverOverlay() {
            return pack.canSelect() || pack.canUnselect();
        }

        @Override
        public void extractContent(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, boolean hovered, float partialTick) {
            int x = getContentX();
            int y = getContentY();
            if (!pack.getCompatibility().isCompatible()) guiGraphics.fill(getX(), getY(), getX() + getWidth(), getY() + getHeight(), 0xFF770000);
            guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, ICON, x, y, 32, 32, -1);
            if (showHoverOverlay() && (hovered || (parent.getSelected() == this && parent.isFocused()))) {
                guiGraphics.fill(x, y, x + 32, y + 32, 0xA0909090);
                int relX = mouseX - x;
                int relY = mouseY - y;
                if (pack.canSelect()) {
                    blitIconSprite(guiGraphics, mouseOverIcon(relX, relY, 32) ? SELECT_HIGHLIGHTED_SPRITE : SELECT_SPRITE);
                } else {
                    blitIconSprite(guiGraphics, mouseOverLeftHalf(relX, relY, 32) ? UNSELECT_HIGHLIGHTED_SPRITE : UNSELECT_SPRITE);
                    if (pack.canMoveUp()) blitIconSprite(guiGraphics, mouseOverTopRightQuarter(relX, relY, 32) ? MOVE_UP_HIGHLIGHTED_SPRITE : MOVE_UP_SPRITE);
                    if (pack.canMoveDown()) blitIconSprite(guiGraphics, mouseOverBottomRightQuarter(relX, relY, 32) ? MOVE_DOWN_HIGHLIGHTED_SPRITE : MOVE_DOWN_SPRITE);
                }
            }
            // The pack's own name and description are drawn even when the pack is incompatible.
            // INCOMPATIBLE_TITLE is never used, unlike the game, which shows an incompatible title
            // and the compatibility's own description for such a pack instead.
            nameWidget.setPosition(x + 34, y + 1);
            nameWidget.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
            descriptionWidget.setPosition(x + 34, y + 12);
            descriptionWidget.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
        }

        private void blitIconSprite(GuiGraphicsExtractor guiGraphics, Identifier sprite) {
            guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, sprite, getContentX(), getContentY(), 32, 32, -1);
        }

        public boolean mouseOverIcon(int relX, int relY, int size) {
            return relX >= 0 && relY >= 0 && relX < size && relY < size;
        }

        public boolean mouseOverLeftHalf(int relX, int relY, int size) {
            return mouseOverIcon(relX, relY, size) && relX < size / 2;
        }

        public boolean mouseOverTopRightQuarter(int relX, int relY, int size) {
            return mouseOverIcon(relX, relY, size) && relX >= size / 2 && relY < size / 2;
        }

        public boolean mouseOverBottomRightQuarter(int relX, int relY, int size) {
            return mouseOverIcon(relX, relY, size) && relX >= size / 2 && relY >= size / 2;
        }
    }
}
