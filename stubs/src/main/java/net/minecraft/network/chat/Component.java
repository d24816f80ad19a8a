package net.minecraft.network.chat;

import net.minecraft.locale.Language;

/**
 * Stand-in for the game's text component: contents and a style.
 */
public record Component(ComponentContents contents, Style style) {
    public static Component literal(String text) {
        return new Component(new ComponentContents(text, false), Style.EMPTY);
    }

    public static Component translatable(String key) {
        return new Component(new ComponentContents(key, true), Style.EMPTY);
    }

    public ComponentContents getContents() {
        return contents;
    }

    public String getString() {
        return contents.translatable() ? Language.getOrDefault(contents.text()) : contents.text();
    }

    /**
     * toString gives the shown text here, unlike the game, whose components print their structure.
     */
    @Override
    public String toString() {
        return getString();
    }
}
