/*
 * Renders a 20 by 20 image button and compares each frame's full draw list. The state's base
 * sprite is always opaque, and its focused sprite is laid over it with a fading alpha while
 * hovered. JUnit makes a new instance, and so a new button, for each test.
 */
package io.github.calrino.smoothWidgets;

import static io.github.calrino.smoothWidgets.Game.frame;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor.Draw;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ImageButtonMixinTest {
    private final ImageButton button = new ImageButton(0, 0, 20, 20, new WidgetSprites(Identifier.withDefaultNamespace("on"),
            Identifier.withDefaultNamespace("off"), Identifier.withDefaultNamespace("on_focused"), Identifier.withDefaultNamespace("off_focused")));

    @BeforeAll
    static void start() throws Exception {
        Game.start(null);
    }

    private static Draw blit(String sprite, int color) {
        return new Draw("blit", "minecraft:" + sprite, 0, 0, 20, 20, color);
    }

    @Test
    void highlightFadesOverTheOpaqueBaseAndOutAgain() {
        // The overlay rises 0x66 then 0xA3, closing 40% of the gap to 255 each frame.
        assertEquals(List.of(blit("on", -1), blit("on_focused", 0x66FFFFFF)), frame(button, 10, 10));
        assertEquals(List.of(blit("on", -1), blit("on_focused", 0xA3FFFFFF)), frame(button, 10, 10));
        // Moving the mouse off the button keeps 60% a frame: 163 × 0.6 ≈ 97, which is 0x61.
        assertEquals(List.of(blit("on", -1), blit("on_focused", 0x61FFFFFF)), frame(button, 100, 10));
        for (int i = 0; i < 10; i++) frame(button, 100, 10);
        // Once faded out, the overlay is not drawn at all.
        assertEquals(List.of(blit("on", -1)), frame(button, 100, 10));
    }

    @Test
    void inactiveButtonFadesBetweenItsInactiveSprites() {
        button.active = false;
        // An inactive button fades between its off sprites in the same way.
        assertEquals(List.of(blit("off", -1), blit("off_focused", 0x66FFFFFF)), frame(button, 10, 10));
    }
}
