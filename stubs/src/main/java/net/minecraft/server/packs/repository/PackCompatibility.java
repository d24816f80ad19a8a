package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.Component;

/**
 * Stand-in for the game's pack compatibility: compatible, or made for another version.
 */
public enum PackCompatibility {
    TOO_OLD(Component.literal("Made for an older version of the game")),
    COMPATIBLE(Component.literal(""));

    private final Component description;

    PackCompatibility(Component description) {
        this.description = description;
    }

    public boolean isCompatible() {
        return this == COMPATIBLE;
    }

    public Component getDescription() {
        return description;
    }
}
