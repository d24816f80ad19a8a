package net.minecraft.client;

/**
 * Stand-in for the game's frame timing. The host sets the real-time delta, and it stays the same
 * every frame until changed, so fades are reproducible.
 */
public class DeltaTracker {
    private float realtimeDeltaTicks;

    public float getRealtimeDeltaTicks() {
        return realtimeDeltaTicks;
    }

    public void setRealtimeDeltaTicks(float realtimeDeltaTicks) {
        this.realtimeDeltaTicks = realtimeDeltaTicks;
    }
}
