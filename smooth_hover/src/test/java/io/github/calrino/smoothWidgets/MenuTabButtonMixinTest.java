/*
 * Renders a two-tab bar whose first tab, Game, is selected and checks its draws. The tests cover
 * the highlight fading on the hovered unselected tab, and the one background fill and underline on
 * the selected tab. Tab labels and the hover cursor must still be drawn. JUnit's new instance per
 * test gives every test a fresh bar.
 */
package io.github.calrino.smoothWidgets;

import static io.github.calrino.smoothWidgets.Game.alpha;
import static io.github.calrino.smoothWidgets.Game.frame;
import static io.github.calrino.smoothWidgets.Game.only;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor.Draw;
import net.minecraft.client.gui.components.tabs.MenuTabBar;
import net.minecraft.client.gui.components.tabs.Tab;
import net.minecraft.client.gui.components.tabs.TabManager;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A bar of two 130 px tabs, the first selected.
 */
class MenuTabButtonMixinTest {
    private final MenuTabBar bar;

    MenuTabButtonMixinTest() {
        TabManager tabManager = new TabManager();
        Tab game = () -> Component.literal("Game");
        // The current tab is set before the bar is built, so the bar starts with Game selected.
        tabManager.setCurrentTab(game);
        bar = new MenuTabBar(tabManager, 0, 0, List.of(game, () -> Component.literal("World")));
    }

    @BeforeAll
    static void start() throws Exception {
        Game.start(null);
    }

    @Test
    void highlightFadesInOnHoverAndOutAfter() {
        // x 190 falls inside the second tab, which spans 130 to 260. Blit 0 is the selected tab,
        // blit 1 the plain second tab, and blit 2 its highlight.
        List<Draw> blits = only("blit", frame(bar, 190, 10));
        assertEquals(List.of(new Draw("blit", "minecraft:widget/tab", 130, 0, 130, 24, -1),
                new Draw("blit", "minecraft:widget/tab_highlighted", 130, 0, 130, 24, 0x66FFFFFF)), blits.subList(1, 3));
        assertEquals(0xA3, alpha(only("blit", frame(bar, 190, 10)).get(2)));
        // Same 40% steps as the image button: 0x66, 0xA3, then 163 × 0.6 ≈ 97 = 0x61 after the
        // mouse leaves.
        assertEquals(0x61, alpha(only("blit", frame(bar, 400, 10)).get(2)));
        for (int i = 0; i < 10; i++) frame(bar, 400, 10);
        // After fading, only the two tab sprites remain.
        assertEquals(List.of("minecraft:widget/tab_selected", "minecraft:widget/tab"), only("blit", frame(bar, 400, 10)).stream().map(Draw::what).toList());
    }

    @Test
    void onlyTheSelectedTabGetsBackgroundAndUnderlineAndLabelsAndCursorStillCome() {
        List<Draw> draws = frame(bar, 190, 10);
        // The background is inset 2 px in the first tab. The underline is centred under "Game",
        // which is 24 px wide at 6 px a character: (130 − 24) / 2 = 53.
        assertEquals(List.of(new Draw("fill", "", 2, 2, 126, 22, 0xFF303030), new Draw("fill", "", 53, 20, 24, 1, -1)), only("fill", draws));
        assertEquals(List.of("Game", "World"), only("text", draws).stream().map(Draw::what).toList());
        // One pointing-hand cursor is requested, for the hovered tab.
        assertEquals(List.of("pointing_hand"), only("cursor", draws).stream().map(Draw::what).toList());
    }
}
