package net.minecraft.network.chat;

/**
 * Stand-in for the game's component contents: a literal text, or a translation key.
 */
public record ComponentContents(String text, boolean translatable) {
}
