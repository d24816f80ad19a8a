package net.minecraft.client.gui;

/**
 * Stand-in for the game's font: every character is 6 px wide and a line 9 px high.
 */
public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }

    /**
     * The longest start of the text that fits, and at least one character.
     */
    public String plainSubstrByWidth(String text, int maxWidth) {
        return text.substring(0, Math.min(text.length(), Math.max(1, maxWidth / 6)));
    }
}
