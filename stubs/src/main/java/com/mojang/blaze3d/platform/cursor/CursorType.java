package com.mojang.blaze3d.platform.cursor;

/**
 * Stand-in for the game's mouse cursor shape: only a name.
 */
public record CursorType(String name) {
}
