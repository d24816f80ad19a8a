package com.mojang.blaze3d.platform.cursor;

/**
 * Stand-in for the game's cursor shapes that a widget can request.
 */
public final class CursorTypes {
    public static final CursorType POINTING_HAND = new CursorType("pointing_hand");
}
