package net.minecraft.client;

import net.minecraft.client.gui.Font;

/**
 * Stand-in for the game client: the font and the frame's delta tracker.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    private final DeltaTracker deltaTracker = new DeltaTracker();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public DeltaTracker getDeltaTracker() {
        return deltaTracker;
    }
}
