package io.github.calrino.smoothWidgets;

/**
 * Holds the loaded settings that every mixin reads. The platform start hands them in once.
 */
public class SmoothWidgetsClient {
    public static ModConfig CONFIG;

    public static void init(ModConfig config) {
        CONFIG = config;
    }
}
