/*
 * Renders a 150 by 20 slider starting at value 0 and checks its blit draws. The handle's grey
 * follows the value, and a highlight sprite over the handle fades in while hovered and out
 * afterwards. Settings reload before every test, so the one that turns dynamic brightness off does
 * not carry into the others. In each blit list the handle is at index 1 and the highlight, when
 * drawn, at index 2.
 */
package io.github.calrino.smoothWidgets;

import static io.github.calrino.smoothWidgets.Game.alpha;
import static io.github.calrino.smoothWidgets.Game.frame;
import static io.github.calrino.smoothWidgets.Game.only;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor.Draw;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AbstractSliderButtonMixinTest {
    private static final String HANDLE = "minecraft:widget/slider_handle";
    private static final String HIGHLIGHTED = "minecraft:widget/slider_handle_highlighted";

    private final AbstractSliderButton slider = new AbstractSliderButton(0, 0, 150, 20, Component.literal("Volume"), 0.0);

    @BeforeEach
    void start() throws Exception {
        Game.start(null);
    }

    /**
     * Mouse y 10 is mid-height, x 4 lies on the handle at value 0, and x 300 is off the slider.
     */
    private List<Draw> blits(int mouseX) {
        return only("blit", frame(slider, mouseX, 10));
    }

    @Test
    void handleStaysPlainAndTakesItsGreyFromTheValue() {
        Draw handle = blits(4).get(1);
        assertEquals(HANDLE, handle.what());
        assertEquals(0xFF737373, handle.color());
        // Clicking at the right end moves the handle to x 142, the width less its 8 px, and
        // lightens it from 0x73 to 0xF2.
        slider.onClick(150);
        assertEquals(new Draw("blit", HANDLE, 142, 0, 8, 20, 0xFFF2F2F2), blits(300).get(1));
    }

    @Test
    void highlightFadesInWhileHoveredAndOutAfter() {
        int[] alphas = new int[6];
        for (int i = 0; i < 6; i++) {
            Draw overlay = blits(i < 3 ? 4 : 300).get(2);
            assertEquals(HIGHLIGHTED, overlay.what());
            alphas[i] = alpha(overlay);
        }
        // Alpha closes 40% of the gap to its target each frame, truncated: 102, then 102 + 0.4 ×
        // 153 ≈ 163, then about 199. After the mouse leaves it keeps 60% a frame: 119, 71, 43.
        assertEquals(List.of(0x66, 0xA3, 0xC7, 0x77, 0x47, 0x2B), Arrays.stream(alphas).boxed().toList());
        for (int i = 0; i < 10; i++) blits(300);
        // Ten frames later the highlight is no longer drawn.
        assertEquals(2, blits(300).size());
    }

    @Test
    void withDynamicBrightnessOffTheHandleKeepsItsOwnColour() throws Exception {
        Game.start("{\"dynamicSliderBrightness\": false}");
        assertEquals(-1, blits(4).get(1).color());
        // Both sprites keep white, and the mask ignores only the highlight's alpha.
        assertEquals(-1, blits(4).get(2).color() | 0xFF000000);
    }

    @Test
    void inactiveSliderDrawsNoHighlight() {
        slider.active = false;
        assertEquals(2, blits(4).size());
    }
}
