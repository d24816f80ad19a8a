/*
 * Renders a world list one frame at a time through Game.frame and checks the fill draws of its
 * selection outline. The tests cover the outline fading in on the selected row, sliding to a newly
 * selected row, taking its colour from focus, and vanishing once nothing is selected. Settings
 * load once before all tests, at one tick a frame. Each test builds its own list. An anonymous
 * plain list subclass is the case that must keep the stock outline.
 */
package io.github.calrino.smoothWidgets;

import static io.github.calrino.smoothWidgets.Game.frame;
import static io.github.calrino.smoothWidgets.Game.only;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor.Draw;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.screens.worldselection.WorldSelectionList;
import net.minecraft.client.gui.screens.worldselection.WorldSelectionList.WorldListEntry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AbstractSelectionListMixinTest {
    @BeforeAll
    static void start() throws Exception {
        Game.start(null);
    }

    /**
     * Three rows 36 px high, at x 40 and 220 wide, with the first selected.
     */
    private static <L extends AbstractSelectionList<WorldListEntry>> L rows(L list, boolean focused) {
        for (String name : List.of("A", "B", "C")) list.addEntry(new WorldListEntry(name));
        // Selecting before any frame is drawn matters, because the very first frame is expected to
        // carry the outline on row 0.
        list.setSelected(list.children().get(0));
        list.setFocused(focused);
        return list;
    }

    private static List<Draw> fills(AbstractSelectionList<?> list) {
        return only("fill", frame(list, 0, 0));
    }

    @Test
    void outlineFadesInOnTheSelectedRowInPlaceOfTheStockOne() {
        WorldSelectionList list = rows(new WorldSelectionList(0, 0, 300, 200), true);
        // These are the stock outline's rectangles from the last test: a border and a black inner
        // fill inset by 1 px. Here both are at alpha 0x66 on the first frame.
        assertEquals(List.of(new Draw("fill", "", 40, 0, 220, 36, 0x66FFFFFF), new Draw("fill", "", 41, 1, 218, 34, 0x66000000)), fills(list));
    }

    @Test
    void outlineSlidesDimmedToANewRowAndGoesWhenTheSelectionClears() {
        WorldSelectionList list = rows(new WorldSelectionList(0, 0, 300, 200), true);
        // Twenty frames let the outline settle fully on row 0 before the selection moves.
        for (int i = 0; i < 20; i++) fills(list);
        list.setSelected(list.children().get(2));
        // Row 2 sits at y 72, and one frame after the change the outline has covered 29 px of that
        // distance with its alpha dimmed to 0xC9.
        assertEquals(new Draw("fill", "", 40, 29, 220, 36, 0xC9FFFFFF), fills(list).get(0));
        // Thirty more frames bring it onto row 2 at nearly full opacity.
        for (int i = 0; i < 30; i++) fills(list);
        Draw settled = fills(list).get(0);
        assertEquals(72, settled.y());
        assertTrue(Game.alpha(settled) > 250);
        list.setSelected(null);
        assertEquals(List.of(), fills(list));
    }

    @Test
    void focusPicksTheOutlineColour() {
        WorldSelectionList list = rows(new WorldSelectionList(0, 0, 300, 200), false);
        // With the list unfocused, the border is grey 0x808080, still at the first frame's alpha
        // 0x66.
        assertEquals(0x66808080, fills(list).get(0).color());
    }

    @Test
    void otherListTypesKeepTheStockOutline() {
        AbstractSelectionList<WorldListEntry> list = rows(new AbstractSelectionList<WorldListEntry>(0, 0, 300, 200, 36) {}, true);
        // A list that is not a world list keeps the stock opaque white border and black fill from
        // its first frame.
        assertEquals(List.of(new Draw("fill", "", 40, 0, 220, 36, -1), new Draw("fill", "", 41, 1, 218, 34, 0xFF000000)), fills(list));
    }
}
