/*
 * Renders a pack list and checks four behaviours of its rows. The first is a fill over the hovered
 * icon that fades in and out. The second is that only the transfer sprite under the mouse is drawn
 * highlighted. The third is the incompatible title shown while the overlay is up. The fourth is
 * text cut shorter when the list holds more rows than fit. packs builds the rows, and blits drops
 * the icon sprite so that only the transfer sprites remain in view.
 */
package io.github.calrino.smoothWidgets;

import static io.github.calrino.smoothWidgets.Game.frame;
import static io.github.calrino.smoothWidgets.Game.only;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor.Draw;
import net.minecraft.client.gui.screens.packs.PackSelectionModel.PlainEntry;
import net.minecraft.client.gui.screens.packs.TransferableSelectionList;
import net.minecraft.client.gui.screens.packs.TransferableSelectionList.PackEntry;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.repository.PackCompatibility;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Rows are 36 px high; each icon is 32 px at x 42, from y 2 down.
 */
class PackEntryMixinTest {
    private static final String LONG_TITLE = "A pack with a very long name indeed";

    @BeforeAll
    static void start() throws Exception {
        Game.start(null);
    }

    /**
     * A pack to select, a selected one that can move, an incompatible one, then plain ones.
     */
    private static TransferableSelectionList packs(int count) {
        TransferableSelectionList list = new TransferableSelectionList(0, 0, 300, 200);
        List<PlainEntry> packs = List.of(pack(LONG_TITLE, PackCompatibility.COMPATIBLE, false), pack("Moves", PackCompatibility.COMPATIBLE, true),
                pack("Old", PackCompatibility.TOO_OLD, false), pack("D", PackCompatibility.COMPATIBLE, false));
        // Math.min repeats the plain "D" pack past the fourth row. Seven rows need 252 px, more
        // than the list's 200, while three need only 108.
        for (int i = 0; i < count; i++) list.addEntry(new PackEntry(list, packs.get(Math.min(i, 3))));
        return list;
    }

    private static PlainEntry pack(String title, PackCompatibility compatibility, boolean selected) {
        // The single flag fills all three booleans of the entry.
        return new PlainEntry(Component.literal(title), Component.literal("About"), compatibility, selected, selected, selected);
    }

    private static List<String> blits(List<Draw> draws) {
        return only("blit", draws).stream().map(Draw::what).filter(sprite -> !sprite.endsWith("pack_icon")).toList();
    }

    @Test
    void overlayFadesInOnHoverAndOutAfterWhileTheEntryStaysHovered() {
        TransferableSelectionList list = packs(3);
        // (50, 10) lies on row 0's icon, which spans x 42 to 74 and y 2 to 34. Alphas 0x40, then
        // 0x66, then 0x3D after leaving fit a target of 0xA0 approached by 40% a frame: 64, 64 +
        // 0.4 × 96 ≈ 102, then 102 × 0.6 ≈ 61.
        assertEquals(new Draw("fill", "", 42, 2, 32, 32, 0x40909090), only("fill", frame(list, 50, 10)).get(0));
        assertEquals(0x66909090, only("fill", frame(list, 50, 10)).get(0).color());
        assertEquals(0x3D909090, only("fill", frame(list, 0, 300)).get(0).color());
        for (int i = 0; i < 10; i++) frame(list, 0, 300);
        // Ten frames away, one fill is still drawn but the overlay fill is gone.
        assertEquals(1, only("fill", frame(list, 0, 300)).size());
    }

    @Test
    void onlyTheSpriteUnderTheMouseIsHighlighted() {
        TransferableSelectionList list = packs(3);
        // Row 0 is not selected, so hovering its icon lights select.
        assertEquals(List.of("minecraft:transferable_list/select_highlighted"), blits(frame(list, 50, 10)));
        // (65, 42) is on row 1's icon, right of its middle x 58 and in its upper half, which
        // lights move_up. (50, 42), left of the middle, lights unselect.
        assertEquals(List.of("minecraft:transferable_list/unselect", "minecraft:transferable_list/move_up_highlighted", "minecraft:transferable_list/move_down"),
                blits(frame(list, 65, 42)).subList(1, 4));
        assertEquals(List.of("minecraft:transferable_list/unselect_highlighted", "minecraft:transferable_list/move_up", "minecraft:transferable_list/move_down"),
                blits(frame(list, 50, 42)).subList(1, 4));
    }

    @Test
    void incompatiblePackShowsTheIncompatibleTitleWhileTheOverlayShows() {
        TransferableSelectionList list = packs(3);
        // (50, 80) is on row 2, the too-old pack.
        assertTrue(only("text", frame(list, 50, 80)).stream().anyMatch(text -> text.what().equals("Incompatible")));
        for (int i = 0; i < 12; i++) frame(list, 0, 300);
        List<String> texts = only("text", frame(list, 0, 300)).stream().map(Draw::what).toList();
        // Once the overlay has faded, the row shows its own title "Old" again.
        assertTrue(texts.contains("Old") && !texts.contains("Incompatible"), texts.toString());
    }

    @Test
    void textNarrowsWhenTheListCanScroll() {
        // The 35-character title is cut to the widest prefix that fits at 6 px a character. 26
        // characters means a limit of 156 to 161 px, and with seven rows 25 characters means 150
        // to 155.
        assertEquals(LONG_TITLE.substring(0, 26), only("text", frame(packs(3), 50, 10)).get(0).what());
        assertEquals(LONG_TITLE.substring(0, 25), only("text", frame(packs(7), 50, 10)).get(0).what());
    }
}
