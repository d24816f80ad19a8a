package net.minecraft.client.gui.screens.packs;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.repository.PackCompatibility;

/**
 * Stand-in for the game's pack screen model: what a pack list row knows of its pack.
 */
public class PackSelectionModel {
    public interface Entry {
        PackCompatibility getCompatibility();

        boolean canSelect();

        boolean canUnselect();

        boolean canMoveUp();

        boolean canMoveDown();

        Component getTitle();

        Component getExtendedDescription();
    }

    /**
     * A pack as the host's pack screen fills it: an unselected pack can be selected, a selected
     * one unselected and moved.
     */
    public record PlainEntry(Component title, Component description, PackCompatibility compatibility, boolean selected,
                             boolean canMoveUp, boolean canMoveDown) implements Entry {
        @Override
        public PackCompatibility getCompatibility() { return compatibility; }

        @Override
        public boolean canSelect() { return !selected; }

        @Override
        public boolean canUnselect() { return selected; }

        @Override
        public Component getTitle() { return title; }

        @Override
        public Component getExtendedDescription() { return description; }
    }
}
